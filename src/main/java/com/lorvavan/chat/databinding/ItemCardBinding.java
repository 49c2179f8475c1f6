/*
 * Concrete item-card binding that locates five slots and passes them to AbstractItemCardBinding.
 * Its one variable, a click listener, is applied to the button. Dirty bits set by setListener or
 * invalidateAll are read and cleared together in executeBindings, which then decides whether the
 * button needs the listener again.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;

public final class ItemCardBinding extends AbstractItemCardBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 records a new listener and bit 2 a full invalidation. The initial -1 has both set, so
	 * the first execution applies the listener.
	 */
	private long mDirtyFlags = -1;
	private final CardView cardView;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 4 are found by id. The button in slot 1 and the card in slot 0 come from
		// their binding tags, which the constructor clears.
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.iv_maintanance, 3);
		sViewsWithIds.put(R.id.desc, 4);
	}

	public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
	}

	private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super( bindingComponent, root, 0, (( Button ) bindings[ 1 ]), (( TextView ) bindings[ 4 ]), (( ImageView ) bindings[ 3 ]), (( TextView ) bindings[ 2 ]) );
		this.button.setTag( null );
		this.cardView = (( CardView ) bindings[ 0 ]);
		this.cardView.setTag( null );
		setRootTag( root );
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
		boolean variableSet = true;
		// Variable id 22 is routed to setListener. Any other id returns false, telling the caller
		// this binding does not own that variable.
		if (22 == variableId) {
			setListener( (android.view.View.OnClickListener) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setListener(View.OnClickListener Listener) {
		this.listener = Listener;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Property-change callbacks on this binding are told that variable 22 changed before the
		// rebind is queued.
		notifyPropertyChanged( 22 );
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener listener = this.listener;
		// The mask 3 covers both bits. A flag value of 1, 2 or 3 reapplies the listener, which may
		// be null, and 0 skips it.
		if ((dirtyFlags & 3) != 0) {
			this.button.setOnClickListener( listener );
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
