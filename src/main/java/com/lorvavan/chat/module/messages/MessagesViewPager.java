/*
 * A ViewPager with no behavior of its own; both constructors forward to ViewPager, one for code
 * and one for XML inflation.
 */
package com.lorvavan.chat.module.messages;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the messages tab's pages.
 */
public class MessagesViewPager extends ViewPager {

    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
