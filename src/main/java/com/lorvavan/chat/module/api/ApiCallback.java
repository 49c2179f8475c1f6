package com.lorvavan.chat.module.api;

/** Result of one call to the app's server: the answer on success, the reason otherwise. */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFail(String reason);
}
