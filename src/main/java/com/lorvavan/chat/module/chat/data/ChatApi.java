package com.lorvavan.chat.module.chat.data;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Thread;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat store access for screens.
 */
public final class ChatApi {

    private ChatApi() {
    }

    /**
     * Emits the private thread with the user of this jid, created on first use. Runs on the io
     * scheduler and emits on the main thread.
     */
    public static Observable<Thread> getThread(String jid) {
        return Observable.fromCallable(() -> ChatCore.threads().getPrivateThread(jid))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
