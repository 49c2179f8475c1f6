/*
 * Binding for the game web screen: mapBindings fills an eight-slot array from the id table, and
 * the private constructor casts slots 1 to 7 into typed fields, from the header area down to the
 * web content and its progress and error views.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jily.find.with.R;
import com.lorvavan.chat.module.game.GameTitleBar;
import com.lorvavan.chat.module.game.WebViewSwipeRefreshLayout;
import com.lorvavan.chat.ui.widgets.EmptyView;
import ren.yale.android.cachewebviewlib.CacheWebView;

public class ActivityGameBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot the constructor reads for that id, so the table and the casts
        // must change together.
        sViewsWithIds.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.error_view, 7);
    }

    public final View statusBarSpace;
    public final FrameLayout headerLayout;
    public final GameTitleBar titleBar;
    public final WebViewSwipeRefreshLayout refreshLayout;
    public final CacheWebView webView;
    public final ProgressBar progressBar;
    public final EmptyView errorView;

    public ActivityGameBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots for seven ids: the ids take slots 1 to 7, and slot 0 is never read by this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.statusBarSpace = (View) bindings[1];
        this.headerLayout = (FrameLayout) bindings[2];
        this.titleBar = (GameTitleBar) bindings[3];
        this.refreshLayout = (WebViewSwipeRefreshLayout) bindings[4];
        // Each cast relies on the layout: if the view with the web_view id is not a CacheWebView,
        // construction fails with a ClassCastException.
        this.webView = (CacheWebView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.errorView = (EmptyView) bindings[7];
    }
}
