package com.lorvavan.chat.module.notify;

/**
 * Starts the bar's slide once the new gift's views are laid out.
 */
final class TrumpetQueueView$1$1 implements Runnable {
    final TrumpetQueueView$1 target;

    TrumpetQueueView$1$1(TrumpetQueueView$1 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.queueView.startOuterAnim();
    }
}
