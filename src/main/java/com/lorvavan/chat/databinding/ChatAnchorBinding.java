/*
 * Concrete binding for the layout behind AbstractChatFooterBinding. It maps 21 view slots, one of
 * which holds an included status layout, and has no variables of its own. Its dirty tracking
 * concerns only that nested binding. invalidateAll and hasPendingBindings also reach the nested
 * binding, and a change it reports sets a local bit. executeBindings clears the local flags and
 * then executes the nested binding.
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
import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatAnchorFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public final class ChatAnchorBinding extends AbstractChatFooterBinding {
	/**
	 * The include table is sized for all 21 slots, and the static block registers one include in
	 * it.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts( 21 );
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	private final FrameLayout rootFrame;

	static {
		// The include sits inside slot 1, the RelativeLayout status container. Its binding lands
		// in slot 2, which the constructor casts to AnchorSmsStatusBinding.
		sIncludes.setIncludes( 1, new String[]{"layout_anchor_sms_status"}, new int[]{2}, new int[]{R.layout.layout_anchor_sms_status} );
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.root_content, 3 );
		sViewsWithIds.put( R.id.recycle_view, 4 );
		sViewsWithIds.put( R.id.chat_footer, 5 );
		sViewsWithIds.put( R.id.text_coin_count_anim, 6 );
		sViewsWithIds.put( R.id.float_layout, 7 );
		sViewsWithIds.put( R.id.chat_header, 8 );
		sViewsWithIds.put( R.id.gift_sticker_content, 9 );
		sViewsWithIds.put( R.id.chat_gift, 10 );
		sViewsWithIds.put( R.id.chat_sticker, 11 );
		sViewsWithIds.put( R.id.recording_state_view, 12 );
		sViewsWithIds.put( R.id.gesture_view, 13 );
		sViewsWithIds.put( R.id.recordIconIv, 14 );
		sViewsWithIds.put( R.id.recordPromptTv, 15 );
		sViewsWithIds.put( R.id.count_down_view, 16 );
		sViewsWithIds.put( R.id.count_down_time, 17 );
		sViewsWithIds.put( R.id.webp_anim_view, 18 );
		sViewsWithIds.put( R.id.hollow_layout, 19 );
		sViewsWithIds.put( R.id.hollow_send_image, 20 );
	}

	public ChatAnchorBinding(DataBindingComponent bindingComponent, View root) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 21, sIncludes, sViewsWithIds ) );
	}

	private ChatAnchorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves observed field 0 for the nested status binding, and
		// onFieldChange switches on that field.
		super( bindingComponent, root, 1, (( MessageChatAnchorFooter ) bindings[ 5 ]), (( MessageGiftsView ) bindings[ 10 ]), (( MessageChatHeader ) bindings[ 8 ]), (( EmojisView ) bindings[ 11 ]), (( RelativeLayout ) bindings[ 1 ]), (( TextView ) bindings[ 17 ]), (( LinearLayout ) bindings[ 16 ]), (( FloatLayout ) bindings[ 7 ]), (( LinearLayout ) bindings[ 13 ]), (( FrameLayout ) bindings[ 9 ]), (( HollowLayout ) bindings[ 19 ]), (( LinearLayout ) bindings[ 20 ]), (( AnchorSmsStatusBinding ) bindings[ 2 ]), (( ImageView ) bindings[ 14 ]), (( TextView ) bindings[ 15 ]), (( FrameLayout ) bindings[ 12 ]), (( MessageChatRecycleView ) bindings[ 4 ]), (( FrameLayout ) bindings[ 3 ]), (( TextView ) bindings[ 6 ]), (( ImageView ) bindings[ 18 ]) );
		this.smsStatusContainer.setTag( null );
		this.rootFrame = (( FrameLayout ) bindings[ 0 ]);
		this.rootFrame.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 is the full-invalidation flag. The nested binding is invalidated as well so
			// its views rebind on the same pass.
			mDirtyFlags = 2;
		}
		this.smsStatus.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the nested binding counts as pending here, so checking only this binding
		// still reveals the child's work.
		if (this.smsStatus.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeSmsStatus( (AnchorSmsStatusBinding) object, fieldId );
			}
		}
		return false;
	}

	private boolean onChangeSmsStatus(AnchorSmsStatusBinding SmsStatus, int fieldId) {
		// Only fieldId 0 sets bit 1 and returns true. Any other id returns false and leaves the
		// flags as they were.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing binds to this binding's own views, so the flags are only cleared before the
			// nested binding is executed.
			mDirtyFlags = 0;
		}
		executeBindingsOn( this.smsStatus );
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
