package com.lorvavan.chat.module.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that care about the app's dialogs: told when a restart is due (onReady) and when a
 * dialog closed (onDismiss).
 */
public class DialogManager {

    public interface DialogListener {
        default void onReady() {
        }

        default void onDismiss(String type) {
        }

        /** A dialog asks the screen behind it to close (the game screen finishes). */
        default void onFinishRequested() {
        }

        /** A dialog asks the running call to end (the call screen hangs up). */
        default void onHangUpRequested() {
        }
    }

    public final List<DialogListener> listeners = new ArrayList<>();

    public static final class Holder {
        public static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return Holder.INSTANCE;
    }

    /** A listener is kept once, however often it is added. */
    public void addListener(DialogListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DialogListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void notifyDismiss(String type) {
        for (DialogListener listener : new ArrayList<>(listeners)) {
            listener.onDismiss(type);
        }
    }
}
