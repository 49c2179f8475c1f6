package com.lorvavan.chat.module.billing;

/** What the coin store dialog tells its opener. */
public interface CoinDialogListener {
    /** A purchase finished; success when the server credited it. */
    void onRechargeResult(boolean success);

    void onDismissed();
}
