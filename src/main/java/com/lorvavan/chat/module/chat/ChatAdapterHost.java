package com.lorvavan.chat.module.chat;

import android.view.View;

/**
 * The screen that shows chat rows; rows hand their taps to it.
 */
public interface ChatAdapterHost {

    void onItemClick(Object item, View view);

    void onItemLongClick(Object item, View view);
}
