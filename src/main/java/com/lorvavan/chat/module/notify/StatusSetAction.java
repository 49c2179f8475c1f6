/*
 * Completion callback for the status request. Once the ChatCore call completes without error, it
 * stores the requested status through AccountManager and records a tracking event.
 */
package com.lorvavan.chat.module.notify;

import co.weldania.core.types.AnchorStatus;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.track.EventTracker;

final class StatusSetAction implements io.reactivex.functions.Action {
    final AnchorStatusService service;
    final AnchorStatus status;

    StatusSetAction(AnchorStatusService service, AnchorStatus status) {
        this.service = service;
        this.status = status;
    }

    @Override
    public final void run() throws Exception {
        AccountManager.saveAnchorStatus(status);
        // idle is reported as "online" and offline as "offline"; any other status is saved but not
        // tracked.
        if (status.equals(AnchorStatus.idle)) {
            EventTracker.trackAnchorStatus("online");
        } else if (status.equals(AnchorStatus.offline)) {
            EventTracker.trackAnchorStatus("offline");
        }
    }
}
