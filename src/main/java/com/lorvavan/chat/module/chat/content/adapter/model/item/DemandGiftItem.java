/*
 * Data for a gift request row; ChatMessageConverter sets giftId from the stored JSON, reading a
 * number such as 5 as "5".
 */
package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A gift request from an anchor.
 */
public class DemandGiftItem extends ChatMessageItem implements TrackedMessageItem {

    public String giftId;
    public String giftTitle;
    public int giftPrice;
    public boolean replied;
}
