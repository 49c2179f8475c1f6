/*
 * Wires a match success screen's clickable views to a MatchSuccessView. setSuccessView stores the
 * view and sets dirty bit 0, and invalidateAll sets bit 1. executeBindings takes and clears the
 * flags under the lock. If either bit was set, it attaches two cached listeners repointed at the
 * current view: SayHelloClickListener forwards to clickSayHello and CloseClickListener to
 * clickClosed. One object of each kind is kept for the life of the binding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.match.MatchSuccessView;
import com.lorvavan.chat.ui.widgets.MatchFloatLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public final class MatchSuccessBindingImpl extends MatchSuccessBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 come from view ids. Slots 0 to 3, which hold the root RelativeLayout, the
     * badge, the content row and the say-hello text, have no id entry and are found by binding
     * tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private SayHelloClickListener mSuccessViewClickSayHelloAndroidViewViewOnClickListener;
    private CloseClickListener mSuccessViewClickClosedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.iv_success_logo, 4);
        sViewsWithIds.put(R.id.tv_success_desc, 5);
        sViewsWithIds.put(R.id.rl_success_avatar, 6);
        sViewsWithIds.put(R.id.fl_my_avatar, 7);
        sViewsWithIds.put(R.id.iv_my_avatar, 8);
        sViewsWithIds.put(R.id.fl_anchor_avatar, 9);
        sViewsWithIds.put(R.id.iv_anchor_avatar, 10);
        sViewsWithIds.put(R.id.float_heart_success, 11);
    }

    public MatchSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MatchSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional; reordering two views of the same type, such as the
        // FrameLayouts or the RoundedImageViews, would still compile but put the views in the
        // wrong fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[9], (FrameLayout) bindings[7],
                (MatchFloatLayout) bindings[11], (RoundedImageView) bindings[10],
                (RoundedImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[5],
                (TextView) bindings[3]);
        this.successBadge.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sayHelloText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setSuccessView((MatchSuccessView) variable);
        return true;
    }

    @Override
    public final void setSuccessView(MatchSuccessView SuccessView) {
        this.mSuccessView = SuccessView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchSuccessView SuccessView = this.mSuccessView;
        CloseClickListener closeListener = null;
        // Example: after construction the flags are 2 and no view is set, so all three views
        // receive null listeners. After setSuccessView(v) the flags are 1, and the listeners
        // forward to v.
        long listenerFlags = dirtyFlags & 3;
        SayHelloClickListener sayHelloListener;
        if (listenerFlags == 0 || SuccessView == null) {
            sayHelloListener = null;
        } else {
            sayHelloListener = this.mSuccessViewClickSayHelloAndroidViewViewOnClickListener;
            if (sayHelloListener == null) {
                sayHelloListener = new SayHelloClickListener();
                this.mSuccessViewClickSayHelloAndroidViewViewOnClickListener = sayHelloListener;
            }
            // Updating the cached instance in place means each rebind redirects the same listener
            // object rather than creating a new one.
            sayHelloListener.successView = SuccessView;
            if (SuccessView == null) {
                sayHelloListener = null;
            }
            CloseClickListener cachedCloseListener = this.mSuccessViewClickClosedAndroidViewViewOnClickListener;
            if (cachedCloseListener == null) {
                cachedCloseListener = new CloseClickListener();
                this.mSuccessViewClickClosedAndroidViewViewOnClickListener = cachedCloseListener;
            }
            cachedCloseListener.successView = SuccessView;
            if (SuccessView != null) {
                closeListener = cachedCloseListener;
            }
        }
        // Listeners are reassigned only when bit 0 or bit 1 was dirty. As the code assigns them,
        // the badge and the say-hello text share the close listener, and the content row gets the
        // say-hello listener.
        if (listenerFlags != 0) {
            this.successBadge.setOnClickListener(closeListener);
            this.contentLayout.setOnClickListener(sayHelloListener);
            this.sayHelloText.setOnClickListener(closeListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to clickSayHello on the view assigned in executeBindings; it is attached
     * only while that view is non-null.
     */
    public static final class SayHelloClickListener implements View.OnClickListener {
        MatchSuccessView successView;

        @Override
        public final void onClick(View arg0) {
            this.successView.clickSayHello(arg0);
        }
    }

    /**
     * Forwards to clickClosed and follows the same attachment rule as SayHelloClickListener.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        MatchSuccessView successView;

        @Override
        public final void onClick(View arg0) {
            this.successView.clickClosed(arg0);
        }
    }
}
