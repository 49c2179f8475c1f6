/*
 * Builds the call screen's purchase-success dialog and supplies click listeners for its other
 * dialogs. Most button listeners are thin subclasses of one private base that dismisses the dialog
 * first and then runs an optional action. So the close, recharge, reminder and subscribe buttons
 * differ only in which action, if any, they pass. One separate listener opens the terms page in a
 * viewer app, and an item binder turns each subscription offer into a tappable row.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.bi.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

/** The call screen's small dialogs and the click listeners of their buttons. */
public final class LiveDialogs {
    /**
     * Holds only static members and nested classes, so it is never instantiated.
     */
    private LiveDialogs() {
    }

    /** Told once the user has just become VIP during a call. */
    public static AlertDialog createSubscribedDialog(Activity activity) {
        // A null positive-button listener lets the OK button simply close the dialog.
        return new AlertDialog.Builder(activity, R.style.BaseDialog)
                .setMessage(R.string.purchase_success)
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    /** Dismisses the dialog, then runs the action. */
    private static class DismissThenRun implements View.OnClickListener {
        /**
         * The dialog this listener dismisses before running its action.
         */
        private final AlertDialog dialog;
        /**
         * May be null, in which case the tap only dismisses the dialog.
         */
        private final Runnable action;

        DismissThenRun(AlertDialog dialog, Runnable action) {
            this.dialog = dialog;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // The dismiss comes first, so an action that opens another dialog or finishes the
            // screen runs after this one is gone.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        }
    }

    public static final class CloseConfirmListener extends DismissThenRun {
        public CloseConfirmListener(AlertDialog dialog, Runnable onConfirm) {
            super(dialog, onConfirm);
        }
    }

    /**
     * Cancel variants pass no action, so the tap only dismisses.
     */
    public static final class CloseCancelListener extends DismissThenRun {
        public CloseCancelListener(AlertDialog dialog) {
            super(dialog, null);
        }
    }

    public static final class RechargeConfirmListener extends DismissThenRun {
        public RechargeConfirmListener(AlertDialog dialog, Runnable onRecharge) {
            super(dialog, onRecharge);
        }
    }

    public static final class RechargeCancelListener extends DismissThenRun {
        public RechargeCancelListener(AlertDialog dialog) {
            super(dialog, null);
        }
    }

    public static final class ReminderConfirmListener extends DismissThenRun {
        public ReminderConfirmListener(AlertDialog dialog, Runnable onConfirm) {
            super(dialog, onConfirm);
        }
    }

    /**
     * Unlike the other cancel listeners, the reminder's cancel also runs a caller-supplied action
     * after dismissing.
     */
    public static final class ReminderCancelListener extends DismissThenRun {
        public ReminderCancelListener(AlertDialog dialog, Runnable onCancel) {
            super(dialog, onCancel);
        }
    }

    public static final class SubscribeCloseListener extends DismissThenRun {
        public SubscribeCloseListener(AlertDialog dialog) {
            super(dialog, null);
        }
    }

    /** Opens the subscription terms page. */
    public static final class SubscribeLinkListener implements View.OnClickListener {
        private final Activity activity;

        public SubscribeLinkListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The address comes from the service_url string resource, which ApiHelper turns into
            // an absolute URL before it is parsed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.lorvavan.chat.module.api.ApiHelper.absoluteUrl(activity.getString(R.string.service_url))));
            // resolveActivity returns null when no installed app can view the URL. startActivity
            // would then throw ActivityNotFoundException, so in that case the tap does nothing.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }

    /** A subscription offer row of the VIP dialog; a tap buys it. */
    public static final class SkuItemBinder extends BindingItemAdapter<SkuItem, ViewDataBinding> {
        /**
         * Receives the tapped offer. It is called without a null check, so the binder must be
         * built with a listener.
         */
        private final OnItemClickListener<SkuItem> listener;

        public SkuItemBinder(OnItemClickListener<SkuItem> listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.video_vip_subscribe_item_view;
        }

        @Override
        public void bindItem(BindingViewHolder<ViewDataBinding> holder, SkuItem item) {
            // The base class binds the row first. The title is then set directly only when the
            // row's root view is itself a TextView.
            super.bindItem(holder, item);
            if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(item.getTitle());
            }
            // A new listener is created on each bind and captures this bind's item, so a recycled
            // row reports the offer it currently shows.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
