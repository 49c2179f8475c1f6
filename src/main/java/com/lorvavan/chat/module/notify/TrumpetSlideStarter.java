package com.lorvavan.chat.module.notify;

/**
 * Starts the bar's slide once the new gift's views are laid out.
 */
final class TrumpetSlideStarter implements Runnable {
    final TrumpetIconTarget target;

    TrumpetSlideStarter(TrumpetIconTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.queueView.startOuterAnim();
    }
}
