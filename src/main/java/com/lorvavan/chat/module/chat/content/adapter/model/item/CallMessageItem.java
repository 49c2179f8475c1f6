package com.lorvavan.chat.module.chat.content.adapter.model.item;


/**
 * Store type 12: a video call record; callStatus 2 is a missed call.
 */
public class CallMessageItem extends Type10MessageItem {

    public int callStatus;
}
