/*
 * Concrete match-screen binding that maps four slots, two of them included layouts, and binds one
 * MatchFragment variable. Bits 1 and 2 record changes reported by the card and action nested
 * bindings, bit 4 a new view model, and bit 8 full invalidation. executeBindings gives the view
 * model to the action binding only for bit 4 or 8. It then executes both nested bindings every
 * time, so their own pending changes are flushed in the same pass.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.ui.widgets.swipecardview.SwipeFlingAdapterView;

public final class MatchBinding extends AbstractMatchBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts( 4 );
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;

	static {
		// Both includes live under slot 0, the root RelativeLayout. match_loading fills slot 1 and
		// match_no_data fills slot 2, and the constructor casts those to the card and action
		// binding types.
		sIncludes.setIncludes( 0, new String[]{"match_loading", "match_no_data"}, new int[]{1, 2}, new int[]{R.layout.match_loading, R.layout.match_no_data} );
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.swipe_view, 3 );
	}

	public MatchBinding(DataBindingComponent bindingComponent, View root) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
	}

	private MatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 2 gives observed fields 0 and 1 to the two nested bindings,
		// matching the cases in onFieldChange.
		super( bindingComponent, root, 2, (( MatchSearchingBindingBase ) bindings[ 1 ]), (( RelativeLayout ) bindings[ 0 ]), (( MatchHomeBindingBase ) bindings[ 2 ]), (( SwipeFlingAdapterView ) bindings[ 3 ]) );
		this.rootView.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		// The nested bindings are invalidated with this one, so a full rebind also refreshes their
		// views.
		this.cardBinding.invalidateAll();
		this.actionBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.cardBinding.hasPendingBindings()) {
			return true;
		}
		if (this.actionBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted, and it is cast to MatchFragment. Any other id returns
		// false.
		if (2 == variableId) {
			setViewModel( (com.lorvavan.chat.module.match.MatchFragment) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(MatchFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged( 2 );
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeMatchCard( (MatchSearchingBindingBase) object, fieldId );
			}
			case 1: {
				return onChangeMatchAction( (MatchHomeBindingBase) object, fieldId );
			}
		}
		return false;
	}

	private boolean onChangeMatchCard(MatchSearchingBindingBase MatchCard, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMatchAction(MatchHomeBindingBase MatchAction, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MatchFragment viewModel = this.viewModel;
		// The mask 12 is bits 4 and 8. After setViewModel the flags are 4, and 4 & 12 is 4, so
		// setItem runs. A change reported only by the card binding leaves 1, and 1 & 12 is 0, so
		// only the nested bindings execute.
		if ((dirtyFlags & 12) != 0) {
			this.actionBinding.setItem( viewModel );
		}
		executeBindingsOn( this.cardBinding );
		executeBindingsOn( this.actionBinding );
	}
}
