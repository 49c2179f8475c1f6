/*
 * Shows queued trumpet items one at a time. The head of pending is the item on screen, and a
 * message with what 0 asks the view to show the current head.
 */
package com.lorvavan.chat.module.notify;

import android.os.Handler;
import android.os.Message;

import co.weldania.core.types.TrumpetInfo;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public final class TrumpetQueueHandler extends Handler {
    Queue<TrumpetInfo> pending;
    /**
     * Held weakly so queued messages do not keep a detached view alive; once it is collected,
     * messages are ignored.
     */
    private WeakReference<TrumpetQueueView> viewRef;

    public TrumpetQueueHandler(TrumpetQueueView queueView) {
        this.viewRef = new WeakReference<TrumpetQueueView>(queueView);
        this.pending = new LinkedList<TrumpetInfo>();
    }

    /**
     * Drops the item just shown and asks for the next. On an empty queue, the message finds
     * nothing and the view stays idle.
     */
    public final void advance() {
        pending.poll();
        sendEmptyMessage(0);
    }

    @Override
    public final void handleMessage(Message message) {
        TrumpetQueueView queueView = this.viewRef.get();
        if (queueView != null) {
            TrumpetInfo gift = pending.peek();
            if (gift != null) {
                queueView.setGift(gift);
            }
        }
    }
}
