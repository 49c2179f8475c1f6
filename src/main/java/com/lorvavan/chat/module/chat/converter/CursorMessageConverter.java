package com.lorvavan.chat.module.chat.converter;

import android.database.Cursor;

import co.weldania.core.dao.DaoCore;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Fills a conversation's last-message item from a message cursor row (columns SENDER, DATE and MESSAGE_ID
 * besides the ones ConversationUtils reads).
 */
public final class CursorMessageConverter {

    private CursorMessageConverter() {
    }

    public static void fill(Cursor c, int type, String text, long myId, ChatMessageItem item) {
        int sender = c.getColumnIndex("SENDER");
        int date = c.getColumnIndex("DATE");
        boolean mine = sender >= 0 && c.getLong(sender) == myId;
        ChatMessageConverter.fill(item, type, text, mine, date >= 0 ? c.getLong(date) : 0L);
        int messageId = c.getColumnIndex("MESSAGE_ID");
        if (messageId >= 0 && !c.isNull(messageId)) {
            item.setMessage(DaoCore.daoSession.getMessageDao().load(c.getLong(messageId)));
        }
    }
}
