package com.lorvavan.chat.utility;

/** Receives one result of type T. */
public interface ResponseCallback<T> {
    void onResponse(T result);
}
