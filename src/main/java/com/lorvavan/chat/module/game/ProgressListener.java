/*
 * Receives page-load visibility changes, as View constants, and percentages from GameChromeClient.
 */
package com.lorvavan.chat.module.game;

interface ProgressListener {
    void setProgressVisibility(int visibility);

    void setProgress(int progress);
}
