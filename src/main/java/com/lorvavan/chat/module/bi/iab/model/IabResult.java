package com.lorvavan.chat.module.bi.iab.model;

/** The outcome of a billing step: Play's response code, its message and what it produced. */
public class IabResult<T> {
    public final int response;
    public final String message;
    public final T data;

    public IabResult(int response, String message, T data) {
        this.response = response;
        this.message = message;
        this.data = data;
    }

    /** Play's response code 0 (OK). */
    public boolean isSuccess() {
        return response == 0;
    }
}
