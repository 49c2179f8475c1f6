/*
 * Exposes a share dialog's root view, three share icons and a cancel text, and wires their clicks
 * to a ShareDialog.ShareListener through setListener.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.ShareDialog;

public class DialogShareBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_button0, 1);
        sViewsWithIds.put(R.id.share_button1, 2);
        sViewsWithIds.put(R.id.share_button2, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    public final View rootView;
    public final ImageView shareButton0;
    public final ImageView shareButton1;
    public final ImageView shareButton2;
    public final TextView cancelButton;
    private ShareDialog.ShareListener mListener;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 fits slots 1 to 4; the root comes from the argument, not the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootView = root;
        this.shareButton0 = (ImageView) bindings[1];
        this.shareButton1 = (ImageView) bindings[2];
        this.shareButton2 = (ImageView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
    }

    /**
     * Each call replaces the click handlers the previous call set on all four views.
     */
    public void setListener(ShareDialog.ShareListener listener) {
        this.mListener = listener;
        // With a null listener all four views get a null click handler, so setListener(null)
        // clears earlier wiring; otherwise the three share icons all call onShare with the clicked
        // view, so the view passed is what tells the three apart, while cancel calls
        // onShareCancel.
        this.shareButton0.setOnClickListener(listener == null ? null : v -> listener.onShare(v));
        this.shareButton1.setOnClickListener(listener == null ? null : v -> listener.onShare(v));
        this.shareButton2.setOnClickListener(listener == null ? null : v -> listener.onShare(v));
        this.cancelButton.setOnClickListener(listener == null ? null : v -> listener.onShareCancel(v));
    }
}
