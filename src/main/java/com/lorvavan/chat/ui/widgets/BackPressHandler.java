package com.lorvavan.chat.ui.widgets;

/**
 * A page that may use the back press itself (closing an overlay); true means it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
