/*
 * Shows a one-shot dialog after an unpaid purchase. It first reports the prompt-shown event to
 * BillingManager, then offers a retry that opens the coin store with source "billing_prompt";
 * cancel only closes the dialog. One shared instance serves all callers and holds no state.
 */
package com.lorvavan.chat.module.billing;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;

/** Asked after a purchase was begun and not paid: offers the coin store again. */
public final class BillingPrompt {
    private static final BillingPrompt INSTANCE = new BillingPrompt();

    private BillingPrompt() {
    }

    public static BillingPrompt getInstance() {
        return INSTANCE;
    }

    public void show(final Activity activity) {
        // A dialog can't be shown on a null or finishing Activity, so nothing happens and no event
        // is sent.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BillingManager.getInstance().dispatchEvent(BillingManager.EVENT_PROMPT_SHOWN);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.billing_prompt_message)
                .setPositiveButton(R.string.retry, (dialog, which) -> BuyCoinActivity.start(activity, "billing_prompt"))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
