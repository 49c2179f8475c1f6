/*
 * Puts a coin-placement StoreScreen inside a DialogFragment on a plain FrameLayout and relays its
 * results to the opener's listener. Every result is passed on, and a successful one then closes
 * the dialog. Each dismissal, whether by the user or by a paid purchase, reaches the listener
 * through onDismiss. The StoreScreen is released along with the dialog's view.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.billing.CoinDialogListener;
import com.lorvavan.chat.module.billing.StoreScreen;
import com.lorvavan.chat.module.bi.SkuPlacement;

/**
 * The coin store over a screen (e.g. a call short of coins): a paid purchase closes it; the
 * opener's listener hears each result and the dismissal.
 */
public class CoinStoreDialog extends DialogFragment {
    public CoinDialogListener listener;
    private StoreScreen store;

    /** jid: whom the coins are for (the anchor being called). */
    public static CoinStoreDialog newInstance(String jid, String source) {
        // The values go into the arguments Bundle rather than into fields, so they survive the
        // system recreating the fragment.
        CoinStoreDialog dialog = new CoinStoreDialog();
        Bundle args = new Bundle();
        args.putString("jid", jid);
        args.putString("source", source);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        getDialog().setTitle(R.string.store_coins_title);
        store = new StoreScreen(getActivity(), getChildFragmentManager(), SkuPlacement.COINS_STORE,
                getArguments().getString("source"), root);
        // The opener's listener is read at each result rather than captured here, so it may be set
        // or changed after the view exists.
        store.listener = new CoinDialogListener() {
            @Override
            public void onRechargeResult(boolean success) {
                if (listener != null) {
                    listener.onRechargeResult(success);
                }
                if (success) {
                    // A purchase result can arrive after the host's state is saved, when plain
                    // dismiss() would throw IllegalStateException.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onDismissed() {
            }
        };
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        if (store != null) {
            store.release();
        }
        super.onDestroyView();
    }
}
