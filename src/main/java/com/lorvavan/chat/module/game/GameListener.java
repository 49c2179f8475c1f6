/*
 * Receives the page's error reports and close requests through GameErrorBridge.
 */
package com.lorvavan.chat.module.game;

interface GameListener {
    void onJsError(int errorId, String msg);

    void onClose();
}
