/*
 * Disposes a CompositeDisposable only when it is non-null and not yet disposed, so callers may
 * pass null or call this repeatedly.
 */
package com.lorvavan.chat.module.live;

import io.reactivex.disposables.CompositeDisposable;

final class DisposableUtils {
    private DisposableUtils() {
    }

    static void dispose(CompositeDisposable disposables) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
