package co.weldania.core.media;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The application context the chat core works with (set by ChatCore.init). */
public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();

    public WeakReference<Context> context = new WeakReference<>(null);

    public static ContextHolder getInstance() {
        return instance;
    }
}
