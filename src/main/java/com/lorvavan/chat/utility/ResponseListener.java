package com.lorvavan.chat.utility;

/** Receives one result. */
public interface ResponseListener {
    void onResponse(Object object);
}
