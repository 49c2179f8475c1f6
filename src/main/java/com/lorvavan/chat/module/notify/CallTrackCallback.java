/*
 * Finishes a cached-user login started by a call push. Both outcomes clear the notifier's
 * connecting flag, so the next call push may start a login again, and both report the result
 * together with the push data.
 */
package com.lorvavan.chat.module.notify;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.track.EventTracker;

import java.util.Map;

final class CallTrackCallback implements ApiCallback {
    final ChatNotifier chatNotifier;
    final Map map;

    CallTrackCallback(ChatNotifier chatNotifier, Map map) {
        this.chatNotifier = chatNotifier;
        this.map = map;
    }

    @Override
    public void onSuccess(Object obj) {
        chatNotifier.connecting.set(false);
        EventTracker.trackLoginResult(map, "Success", null);
    }

    @Override
    public void onFail(String msg) {
        chatNotifier.connecting.set(false);
        EventTracker.trackLoginResult(map, "Failure", msg);
    }
}
