/*
 * Wraps an Android Dialog whose content a subclass builds in onCreateView, which is called from
 * the constructor; the content is placed in a FrameLayout parent. The window gets no title, a
 * transparent background and full width with wrapped height.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog whose content comes from onCreateView, which runs in the constructor: subclasses can
 * use their views right after construction.
 */
public abstract class BaseDialog {
    protected Context context;
    private final Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout parent = new FrameLayout(context);
        // This runs inside the base constructor, before the subclass's own field initializers and
        // constructor body, so onCreateView must not rely on subclass fields.
        View content = onCreateView(parent);
        parent.addView(content);
        dialog.setContentView(parent);
        if (dialog.getWindow() != null) {
            // Transparent, so only the content's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract View onCreateView(ViewGroup parent);

    public void showDialog() {
        dialog.show();
    }

    public void show() {
        showDialog();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
