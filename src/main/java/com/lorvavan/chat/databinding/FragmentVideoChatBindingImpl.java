/*
 * Wires the video-chat layout to its fragment and keeps the included waiting and connecting
 * layouts in step. Views are found once through an id-to-slot table plus an include table, then
 * cast into the parent's fields. After that, invalidateAll(), setFragment() and changes in the
 * nested bindings set bits in mDirtyFlags and request a rebind. executeBindings() takes and clears
 * those bits under the lock, applies animators and sizes on a full rebind, points the status-bar
 * click at the fragment, and then runs both included bindings.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.view.CountDownView;
import com.lorvavan.chat.module.live.view.EmojisView;
import com.lorvavan.chat.module.live.view.GiftsView;
import com.lorvavan.chat.module.live.view.RechargeView;
import com.lorvavan.chat.module.live.view.SpecialBeautyView;
import com.lorvavan.chat.module.live.view.StickerView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.PrivateChatView;
import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.lorvavan.chat.utility.StateAnimators;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.utility.UIHelper;

public final class FragmentVideoChatBindingImpl extends FragmentVideoChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 46 slots are shared with mapBindings(). Slot 0 is the root, and slots 13 and 14 hold
        // the included bindings. Slots 15 to 45 come from the id table below. Slots 1 to 12 are
        // not in that table; they are exactly the views the constructor clears tags on and
        // executeBindings() writes to.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Parent index 0 puts both includes directly under the root. fragment_waiting lands in
        // slot 13 and fragment_connecting in slot 14, which match the FragmentWaitingBinding and
        // CardBaseBinding casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"fragment_waiting", "fragment_connecting"}, new int[]{13, 14}, new int[]{R.layout.fragment_waiting, R.layout.fragment_connecting});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.iv_recharge maps to slot 45, which becomes ivRecharge. The count 46
        // passed to mapBindings() must stay one above the largest slot.
        sViewsWithIds.put(R.id.video_full, 15);
        sViewsWithIds.put(R.id.vip_chat_view, 16);
        sViewsWithIds.put(R.id.video_full_mask, 17);
        sViewsWithIds.put(R.id.ask_gift_view, 18);
        sViewsWithIds.put(R.id.ask_gift_text_view, 19);
        sViewsWithIds.put(R.id.ask_gift_send_view, 20);
        sViewsWithIds.put(R.id.ask_gift_image_view, 21);
        sViewsWithIds.put(R.id.recycle_view, 22);
        sViewsWithIds.put(R.id.video_widget, 23);
        sViewsWithIds.put(R.id.tv_current_time, 24);
        sViewsWithIds.put(R.id.tv_blur, 25);
        sViewsWithIds.put(R.id.sb_blur, 26);
        sViewsWithIds.put(R.id.tv_blur_hint, 27);
        sViewsWithIds.put(R.id.view_space, 28);
        sViewsWithIds.put(R.id.tv_report_hint, 29);
        sViewsWithIds.put(R.id.widgets_content, 30);
        sViewsWithIds.put(R.id.anim_container, 31);
        sViewsWithIds.put(R.id.float_layout, 32);
        sViewsWithIds.put(R.id.count_down_view, 33);
        sViewsWithIds.put(R.id.gifts_view, 34);
        sViewsWithIds.put(R.id.sticker_view, 35);
        sViewsWithIds.put(R.id.special_beauty_view, 36);
        sViewsWithIds.put(R.id.input_view, 37);
        sViewsWithIds.put(R.id.emoji_view, 38);
        sViewsWithIds.put(R.id.recharge_view, 39);
        sViewsWithIds.put(R.id.fl_gift_animator, 40);
        sViewsWithIds.put(R.id.iv_gift_animator, 41);
        sViewsWithIds.put(R.id.cv_avatar, 42);
        sViewsWithIds.put(R.id.iv_avatar, 43);
        sViewsWithIds.put(R.id.iv_vip, 44);
        sViewsWithIds.put(R.id.iv_recharge, 45);
    }

    /**
     * Created on the first pass that has a fragment and then kept, so later passes only change its
     * target.
     */
    private OnClickListenerImpl mFragmentClickListener;
    /**
     * Bit 0x1 is a connectingLayout change, 0x2 a waitingLayout change, 0x4 a new fragment and 0x8
     * a full rebind requested by invalidateAll(). The initial -1 sets all of them.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentVideoChatBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    private FragmentVideoChatBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 2 matches the two local field ids, 0 and 1, that onFieldChange() routes to
        // connectingLayout and waitingLayout.
        super(bindingComponent, view, 2, (FrameLayout) os[31], (ImageView) os[21], (TextView) os[20], (TextView) os[19], (FrameLayout) os[18], (CardBaseBinding) os[14], (CountDownView) os[33], (RippleBackground) os[42], (EmojisView) os[38], (FrameLayout) os[40], (FloatLayout) os[32], (GiftsView) os[34], (VideoChatInputView) os[37], (RoundedImageView) os[43], (StateAnimatorImageView) os[3], (StateAnimatorImageView) os[5], (StateAnimatorImageView) os[7], (StateAnimatorImageView) os[10], (StateAnimatorImageView) os[6], (StateAnimatorImageView) os[41], (StateAnimatorImageView) os[9], (StateAnimatorImageView) os[4], (StateAnimatorImageView) os[8], (ImageView) os[44], (LinearLayout) os[1], (RechargeView) os[39], (MessageChatRecycleView) os[22], (SwitchBox) os[26], (SpecialBeautyView) os[36], (StickerView) os[35], (TextView) os[25], (TextView) os[27], (TextView) os[24], (TextView) os[12], (TextView) os[29], (View) os[2], (FrameLayout) os[15], (View) os[17], (FrameLayout) os[23], (Space) os[28], (ImageView) os[11], (PrivateChatView) os[16], (FragmentWaitingBinding) os[13], (LinearLayout) os[30]);
        // ivRecharge is not a parent constructor parameter, so it is assigned here after the super
        // call.
        ivRecharge = (ImageView) os[45];
        // Tags are cleared on the root and on exactly the views that executeBindings() writes to.
        ivCamera.setTag(null);
        ivChatGift.setTag(null);
        ivChatSticker.setTag(null);
        ivChatSticker2.setTag(null);
        ivEnd.setTag(null);
        ivMakeupSwitch.setTag(null);
        ivShare.setTag(null);
        ivSwitch.setTag(null);
        llBottom.setTag(null);
        mboundView0 = (ConstraintLayout) os[0];
        mboundView0.setTag(null);
        tvName.setTag(null);
        videoBottomMask.setTag(null);
        viewStatusBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A full invalidate replaces all flags with 0x8 alone, dropping any pending 0x4. The listener
     * is still rebuilt, because 0x8 lies inside mask 0xc. invalidateAll() is also called on both
     * included bindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        waitingLayout.invalidateAll();
        connectingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitingLayout.hasPendingBindings()) {
            return true;
        }
        if (connectingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setFragment((VideoChatFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFragment(VideoChatFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any bits already pending, so a fragment change queued together with a full
            // invalidate still gets the full pass.
            mDirtyFlags |= 0x4L;
        }
        // Property callbacks are notified even when the same fragment is set again, because
        // nothing compares it with the old value.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Only field id 0 of either nested binding sets a bit (0x1 or 0x2). Those bits are never
     * tested in executeBindings(); they keep hasPendingBindings() true until the next pass clears
     * them.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectingLayout((CardBaseBinding) object, fieldId);
            case 1 :
                return onChangeWaitingLayout((FragmentWaitingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectingLayout(CardBaseBinding ConnectingLayout, int fieldId) {
        // Any other field id returns false and sets no bit, so that change does not count as
        // pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingLayout(FragmentWaitingBinding WaitingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setFragment() that runs during this
        // pass therefore sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentClickListener = null;
        // The fragment is read once into a local, so both checks below see the same value.
        VideoChatFragment fragment = mFragment;

        // Example: after setFragment() on an already bound instance the flags are 0x4, and 0x4 &
        // 0xc = 0x4. The listener is therefore retargeted and the status bar reattached, while the
        // 0x8 block below is skipped. With no fragment this block is skipped, and
        // fragmentClickListener stays null.
        if (((dirtyFlags & 0xcL) != 0) && (fragment != null)) {
            OnClickListenerImpl cachedListener = mFragmentClickListener;
            mFragmentClickListener = (cachedListener == null) ? new OnClickListenerImpl() : cachedListener;
            fragmentClickListener = mFragmentClickListener;
            fragmentClickListener = fragmentClickListener.setValue(fragment);
        }
        // Runs only when 0x8 is set, that is, after invalidateAll() or from the initial -1.
        // Fragment changes alone never repeat the animator and size setup.
        if ((dirtyFlags & 0x8L) != 0) {
                // Each button gets the result of its own createStateListAnimator() call rather
                // than one shared value.
                this.ivCamera.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivChatGift.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivChatSticker.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivChatSticker2.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                ((StateAnimatorImageView) this.ivEnd).setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivMakeupSwitch.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivShare.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                this.ivSwitch.setStateListAnimatorCompat(StateAnimators.createStateListAnimator());
                // These sizes are read from UIHelper during the pass, not stored, so each full
                // rebind uses whatever UIHelper returns at that time.
                BindingAdapters.setLayoutHeight(this.llBottom, UIHelper.getScreenHeight(0.3f));
                BindingAdapters.setLayoutWidth(this.llBottom, UIHelper.getScreenWidth(0.8f));

                this.tvName.setMaxWidth(UIHelper.getScreenHalfWidth());
                BindingAdapters.setLayoutHeight(this.videoBottomMask, UIHelper.getVideoBottomMaskHeight());
        }
        // If the fragment is null, fragmentClickListener stays null here, so any earlier
        // listener is removed from the status bar.
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewStatusBar.setOnClickListener(fragmentClickListener);
        }
        // The included bindings are passed to executeBindingsOn() last, after this layout's own
        // views are updated.
        executeBindingsOn(waitingLayout);
        executeBindingsOn(connectingLayout);
    }

    /**
     * A single instance is reused across passes. setValue returns null for a null fragment, so a
     * listener without a target is never attached by executeBindings().
     */
    public static final class OnClickListenerImpl implements View.OnClickListener{
        private VideoChatFragment value;
        public OnClickListenerImpl setValue(VideoChatFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onViewClick(arg0);
        }
    }
}
