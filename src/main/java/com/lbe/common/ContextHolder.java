package com.lbe.common;

import android.content.Context;

/** The application context for code outside the chat core (set by co.weldania.core.ChatCore.init). */
public class ContextHolder {
    public static Context appContext;
}
