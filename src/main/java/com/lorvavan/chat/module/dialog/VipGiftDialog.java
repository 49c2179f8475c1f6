/*
 * Builds and shows a modal popup from an inflated data-binding layout. The close button only
 * dismisses it, and the upgrade button opens the billing screen tagged "vip_gift" before
 * dismissing. The dialog and its binding are local to the call, so each call creates a new dialog.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.DialogVipGiftBinding;
import com.lorvavan.chat.module.billing.vip.BillingActivity;

public final class VipGiftDialog {

    public static void showVipGiftDialog(final Context context) {
        final DialogVipGiftBinding giftBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vip_gift, null, false);
        final Dialog dialog = new AlertDialog.Builder(context).setView(giftBinding.rootView).create();
        // Makes the dialog window's default frame transparent so only the layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps don't dismiss it, so the two buttons are the only ways
        // out.
        dialog.setCancelable(false);
        giftBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        giftBinding.upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BillingActivity.start(context, "vip_gift");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
