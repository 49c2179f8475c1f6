package com.lorvavan.chat.module.chat.content.adapter.model.item;

/**
 * Marks items whose arrival is reported to BI.
 */
public interface TrackedMessageItem {
}
