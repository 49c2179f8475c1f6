package com.lorvavan.chat.module.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values sent as the JSON body of a request; put returns this so calls chain. */
public class RequestParams {
    final Map<String, Object> values = new LinkedHashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public RequestParams put(String key, int value) {
        values.put(key, value);
        return this;
    }

    public RequestParams put(String key, String[] value) {
        values.put(key, value);
        return this;
    }
}
