package com.lorvavan.chat.module.live;

/** Told when a call-screen panel shows (targetVisionFree true) or hides. */
public interface OnVisionChangeListener {
    void onVisionChanged(boolean targetVisionFree, boolean currentVisionFree, int position);
}
