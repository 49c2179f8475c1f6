/*
 * Concrete binding for the layout behind AbstractChatUserBinding. It locates 18 view slots and
 * hands them to the superclass, and otherwise keeps a single dirty flag. With no variables,
 * observed fields or nested bindings, invalidation only sets that flag and executing the bindings
 * only clears it.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public final class ChatUserBinding extends AbstractChatUserBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 is the only flag in use and marks a full rebind. Starting at -1 makes
	 * hasPendingBindings report pending work until the first execution.
	 */
	private long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		// The numbers are the array slots the constructor reads. Slot 0 is not listed here and is
		// cast to the root FrameLayout.
		sViewsWithIds.put(R.id.content, 1);
		sViewsWithIds.put(R.id.recycle_view, 2);
		sViewsWithIds.put(R.id.chat_footer, 3);
		sViewsWithIds.put(R.id.float_layout, 4);
		sViewsWithIds.put(R.id.chat_header, 5);
		sViewsWithIds.put(R.id.gift_sticker_content, 6);
		sViewsWithIds.put(R.id.chat_gift, 7);
		sViewsWithIds.put(R.id.chat_sticker, 8);
		sViewsWithIds.put(R.id.recording_state_view, 9);
		sViewsWithIds.put(R.id.gesture_view, 10);
		sViewsWithIds.put(R.id.recordIconIv, 11);
		sViewsWithIds.put(R.id.recordPromptTv, 12);
		sViewsWithIds.put(R.id.count_down_view, 13);
		sViewsWithIds.put(R.id.count_down_time, 14);
		sViewsWithIds.put(R.id.webp_anim_view, 15);
		sViewsWithIds.put(R.id.hollow_layout1, 16);
		sViewsWithIds.put(R.id.hollow_layout2, 17);
	}

	public ChatUserBinding(DataBindingComponent bindingComponent, View root) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 18, sIncludes, sViewsWithIds ) );
	}

	private ChatUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order must match the casts: a view of another type in a slot throws
		// ClassCastException, and one of the same type is silently wired to the wrong field.
		super( bindingComponent, root, 0, (( MessageChatUserFooter ) bindings[ 3 ]), (( MessageGiftsView ) bindings[ 7 ]), (( MessageChatHeader ) bindings[ 5 ]), (( EmojisView ) bindings[ 8 ]), (( LinearLayout ) bindings[ 1 ]), (( TextView ) bindings[ 14 ]), (( LinearLayout ) bindings[ 13 ]), (( FloatLayout ) bindings[ 4 ]), (( LinearLayout ) bindings[ 10 ]), (( FrameLayout ) bindings[ 6 ]), (( HollowLayout ) bindings[ 16 ]), (( HollowLayout ) bindings[ 17 ]), (( ImageView ) bindings[ 11 ]), (( TextView ) bindings[ 12 ]), (( FrameLayout ) bindings[ 9 ]), (( MessageChatRecycleView ) bindings[ 2 ]), (( FrameLayout ) bindings[ 0 ]), (( ImageView ) bindings[ 15 ]) );
		// The root frame is found through its binding tag rather than an id, so that tag is
		// cleared once mapping is done.
		this.rootFrame.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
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
	public final void executeBindings() {
		// Clearing the flag is the whole job, after which hasPendingBindings returns false until
		// invalidateAll runs again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
