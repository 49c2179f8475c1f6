package com.lorvavan.chat.ui.widgets.guide.style;

/** Where a guide's tip sits: under its target, or above it when there is no room below. */
public class GuideTipStyle {
    public int marginDp = 8;
}
