/*
 * Data for a video row; the converter stores the message's stored text, the video's url, in url.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A video message (store type 4).
 */
public class VideoMessageItem extends ChatMessageItem {

    public String url;
    public String localPath;
}
