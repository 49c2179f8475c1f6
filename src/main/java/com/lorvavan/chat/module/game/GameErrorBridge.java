/*
 * Relays the page's close and error calls to a GameListener; after release() clears the listener,
 * both calls are ignored.
 */
package com.lorvavan.chat.module.game;

import android.webkit.JavascriptInterface;

final class GameErrorBridge implements GameEventListener {
    private GameListener listener;

    GameErrorBridge(GameListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public final void close() {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * errorId and msg are passed through unchanged to onJsError.
     */
    @JavascriptInterface
    public final void onError(int errorId, String msg) {
        if (listener != null) {
            listener.onJsError(errorId, msg);
        }
    }

    @Override
    public final void release() {
        listener = null;
    }
}
