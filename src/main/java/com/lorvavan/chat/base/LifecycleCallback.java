/*
 * Forwards a result only while the subject's latest event is not the end event; after that,
 * success and failure alike are dropped.
 */
package com.lorvavan.chat.base;

import com.lorvavan.chat.module.api.ApiCallback;

import io.reactivex.subjects.BehaviorSubject;

/** Hands results on to a screen's callback until the screen's lifecycle has reached its end event. */
final class LifecycleCallback<T, E> implements ApiCallback<T> {
    private final BehaviorSubject<E> lifecycle;
    private final E end;
    private final ApiCallback<T> callback;

    LifecycleCallback(BehaviorSubject<E> lifecycle, E end, ApiCallback<T> callback) {
        this.lifecycle = lifecycle;
        this.end = end;
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        // The current value is compared by reference, and before any event it is null, which still
        // passes; a null callback is skipped rather than called.
        if (lifecycle.getValue() != end && callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFail(String reason) {
        if (lifecycle.getValue() != end && callback != null) {
            callback.onFail(reason);
        }
    }
}
