/*
 * Error callback for the status request started in AnchorStatusService. It ignores the error, so a
 * failed request saves nothing and tracks nothing.
 */
package com.lorvavan.chat.module.notify;

import co.weldania.core.types.AnchorStatus;

import io.reactivex.functions.Consumer;

final class StatusErrorConsumer implements Consumer {
    final AnchorStatusService service;
    final AnchorStatus status;

    StatusErrorConsumer(AnchorStatusService service, AnchorStatus status) {
        this.service = service;
        this.status = status;
    }

    @Override
    public final void accept(Object t) throws Exception {
        // if error happened, do nothing
    }
}
