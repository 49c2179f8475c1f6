/*
 * A dialog fragment with one message, an upgrade button that opens the VIP billing screen and a
 * cancel button that only closes it.
 */
package com.lorvavan.chat.module.match;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jily.find.with.R;
import com.lorvavan.chat.module.billing.vip.BillingActivity;

/**
 * Tells a non-VIP that the feature needs VIP and offers the VIP store; source says which feature
 * asked.
 */
public class PurchaseVipDialog extends DialogFragment {
    /**
     * Set by the caller after newInstance; it only forms the source label passed to the billing
     * screen.
     */
    public int source;

    public static PurchaseVipDialog newInstance() {
        return new PurchaseVipDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.purchase_vip_desc)
                .setPositiveButton(R.string.purchase_vip_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For source 3 the billing screen gets "purchase_vip_3".
                        BillingActivity.start(getActivity(), "purchase_vip_" + source);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
