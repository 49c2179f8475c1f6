/*
 * Concrete binding for a card layout that maps 16 slots and passes 15 of them to
 * ChatHeaderBaseBinding, keeping the root for itself. It binds no variables and observes nothing.
 * Its single dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;

public final class RewardCardBinding extends ChatHeaderBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	/**
	 * The root layout from slot 0 is kept here instead of being passed to the superclass. It is
	 * the only slot not listed in sViewsWithIds.
	 */
	private final ConstraintLayout rootLayout2;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_view, 1);
		sViewsWithIds.put(R.id.header, 2);
		sViewsWithIds.put(R.id.card_view, 3);
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.phone_number, 5);
		sViewsWithIds.put(R.id.btn_bind, 6);
		sViewsWithIds.put(R.id.iv_logo, 7);
		sViewsWithIds.put(R.id.tv_quick_match, 8);
		sViewsWithIds.put(R.id.divider, 9);
		sViewsWithIds.put(R.id.reward_title, 10);
		sViewsWithIds.put(R.id.reward_msg, 11);
		sViewsWithIds.put(R.id.reward_coupon, 12);
		sViewsWithIds.put(R.id.contact_us, 13);
		sViewsWithIds.put(R.id.tv_contact, 14);
		sViewsWithIds.put(R.id.reward_group, 15);
	}

	public RewardCardBinding(DataBindingComponent bindingComponent, View root) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 16, sIncludes, sViewsWithIds ) );
	}

	private RewardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: slot 6 comes first as a
		// ConstraintLayout and slot 1 is cast to Space. Each cast has to match the view type in
		// the layout, or construction throws ClassCastException.
		super( bindingComponent, root, 0, (( ConstraintLayout ) bindings[ 6 ]), (( CardView ) bindings[ 3 ]), (( TextView ) bindings[ 13 ]), (( View ) bindings[ 9 ]), (( Space ) bindings[ 1 ]), (( MessageChatHeader ) bindings[ 2 ]), (( ImageView ) bindings[ 7 ]), (( TextView ) bindings[ 5 ]), (( TextView ) bindings[ 12 ]), (( Group ) bindings[ 15 ]), (( TextView ) bindings[ 11 ]), (( TextView ) bindings[ 10 ]), (( TextView ) bindings[ 14 ]), (( TextView ) bindings[ 8 ]), (( TextView ) bindings[ 4 ]) );
		this.rootLayout2 = (( ConstraintLayout ) bindings[ 0 ]);
		// The root is found through its binding tag, so the tag is cleared after mapping.
		this.rootLayout2.setTag( null );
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
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final void executeBindings() {
		// With no bound expressions, execution only clears the flag. hasPendingBindings then
		// reports false until invalidateAll sets it again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
