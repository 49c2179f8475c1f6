/*
 * Routes lifecycle events from a LifecycleOwner to TrumpetQueueView. ON_START calls start and
 * ON_STOP calls stop; every other event is ignored.
 */
package com.lorvavan.chat.module.notify;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class TrumpetQueueView_LifecycleAdapter implements GeneratedAdapter {
    final TrumpetQueueView target;

    TrumpetQueueView_LifecycleAdapter(TrumpetQueueView target) {
        this.target = target;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass does nothing because the view declares no ON_ANY method; the matching
        // event arrives in a separate call with onAny false.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, start and stop run only when logger.approveCall returns true for their name;
            // without one they always run.
            if (!hasLogger || logger.approveCall("start", 1)) {
                target.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                target.stop();
            }
            return;
        }
    }
}
