package com.lorvavan.chat.ui.widgets.guide.position;

/**
 * Places a highlight's tip the given number of dp below its target.
 */
public class OffsetPosition {
    public final int offset;

    public OffsetPosition(int offset) {
        this.offset = offset;
    }
}
