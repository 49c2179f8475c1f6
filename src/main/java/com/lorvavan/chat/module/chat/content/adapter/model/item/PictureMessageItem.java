package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A picture message. localPath is the downloaded file, resourcePath the sent original.
 */
public class PictureMessageItem extends ChatMessageItem {

    public String url;
    public String localPath;
    public String resourcePath;
}
