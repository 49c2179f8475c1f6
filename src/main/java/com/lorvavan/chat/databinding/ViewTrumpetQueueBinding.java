/*
 * Finds the views of a scrolling queue layout once, at construction, and exposes them as final
 * fields: the public constructor maps the view tree into a seven-slot array, and the private one
 * casts each slot to its view type.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class ViewTrumpetQueueBinding extends SimpleBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 has no id here and is filled
     * by mapBindings from the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hsv, 1);
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.text_layout, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }

    public final FrameLayout rootLayout;
    public final HorizontalScrollView hsv;
    public final LinearLayout scrollLayout;
    public final ImageView ivIcon;
    public final LinearLayout textLayout;
    public final TextView tvTitle;
    public final TextView tvContent;

    public ViewTrumpetQueueBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs as an argument of this(...) because the super call must come first in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewTrumpetQueueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout puts another view type behind that id.
        this.rootLayout = (FrameLayout) bindings[0];
        this.hsv = (HorizontalScrollView) bindings[1];
        this.scrollLayout = (LinearLayout) bindings[2];
        this.ivIcon = (ImageView) bindings[3];
        this.textLayout = (LinearLayout) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.tvContent = (TextView) bindings[6];
    }
}
