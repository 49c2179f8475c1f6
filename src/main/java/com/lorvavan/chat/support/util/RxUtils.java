package com.lorvavan.chat.support.util;

/** The Rx helpers under this package's name (see support.rx.RxUtils). */
public final class RxUtils extends com.lorvavan.chat.support.rx.RxUtils {
    private RxUtils() {
    }
}
