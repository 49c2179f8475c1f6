/*
 * Connects a DiscoverTabFragment to the tab bar layout. setMatch stores the fragment and marks bit
 * 0x1, invalidateAll marks 0x2, and executeBindings turns either bit into three click listeners
 * for the icon and the two text tabs. The listener objects are created once, kept in fields and
 * re-pointed at the current fragment on each pass, so rebinding swaps the target without new
 * allocations. Each listener reads the fragment's currentFragment at click time, so the result
 * depends on which child fragment is showing when the view is pressed.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.match.DiscoverTabFragment;
import com.lorvavan.chat.module.match.HotAnchorFragment;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.module.track.EventTracker;

/**
 * Binds a DiscoverTabFragment to click listeners on iconView, tvCut and tvHot. A null fragment
 * leaves all three without listeners.
 */
public final class MatchTabBinding extends MatchBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the frame content layout is id-mapped, at slot 4; slots 1 to 3 are located through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    /**
     * Listener caches. Each stays null until the first pass that runs with a non-null fragment.
     */
    private HotTabClickListener hotTabListener;
    private CutTabClickListener cutTabListener;
    private ActionClickListener actionListener;

    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means a full invalidation. The initial -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.content_layout, 4);
    }

    public MatchTabBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the icon and the two text tabs at 1 to 3, and the frame at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MatchTabBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Slots map as 4 container, 1 iconView, 2 tvCut, 3 tvHot; order follows the base
        // constructor.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // These views were found by their binding tags, so each tag is cleared after lookup.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCut.setTag(null);
        this.tvHot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 21 is accepted; any other id returns false and changes nothing.
        if (21 == variableId) {
            setMatch((DiscoverTabFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(DiscoverTabFragment Match) {
        // Null is accepted, and on the next pass it removes all three click listeners.
        this.match = Match;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 21 and schedules executeBindings. Several calls before
        // the next frame lead to a single pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setMatch that arrives during this
            // pass sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so one pass works with a single fragment value.
        DiscoverTabFragment Match = match;
        CutTabClickListener cutClick = null;
        HotTabClickListener hotClick = null;
        ActionClickListener actionClickListener = null;

        // listeners are cached and reused, and only set while a fragment is bound
        if ((dirtyFlags & 0x3L) != 0 && Match != null) {
            // The first pass with a fragment creates the listener; later passes reuse the same
            // object.
            if (this.hotTabListener == null) {
                hotClick = new HotTabClickListener();
                this.hotTabListener = hotClick;
            } else {
                hotClick = this.hotTabListener;
            }
            // Re-points the cached listener. Because the same object stays attached to tvHot, a
            // later click uses the new fragment.
            hotClick.match = Match;
            if (Match == null) {
                hotClick = null;
            }
            if (this.cutTabListener == null) {
                cutClick = new CutTabClickListener();
                this.cutTabListener = cutClick;
            } else {
                cutClick = this.cutTabListener;
            }
            cutClick.match = Match;
            if (Match == null) {
                cutClick = null;
            }
            ActionClickListener cachedAction;
            if (this.actionListener == null) {
                cachedAction = new ActionClickListener();
                this.actionListener = cachedAction;
            } else {
                cachedAction = this.actionListener;
            }
            cachedAction.match = Match;
            if (Match != null) {
                actionClickListener = cachedAction;
            }
        }
        // With a null fragment the three locals are still null here, so all three views lose their
        // listeners. The cached objects keep pointing at the last fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setOnClickListener(actionClickListener);
            // tvCut gets the CutTabClickListener and tvHot the HotTabClickListener.
            this.tvCut.setOnClickListener(cutClick);
            this.tvHot.setOnClickListener(hotClick);
        }
    }

    /**
     * Switches to the hot tab: logs event_hot_show, styles tvHot as selected and tvCut as
     * plain, then selects tv_hot. It is attached only while match is non-null.
     */
    public static final class HotTabClickListener implements View.OnClickListener {
        /**
         * Must be non-null before a click, because onClick reads its fields directly.
         */
        DiscoverTabFragment match;

        @Override
        public void onClick(View arg0) {
            DiscoverTabFragment fragment = match;
            // Clicking while HotAnchorFragment is already showing does nothing, so the event is
            // logged only when the tab actually switches.
            if (!(fragment.currentFragment instanceof HotAnchorFragment)) {
                EventTracker.logEvent("event_hot_show");
                fragment.binding.tvHot.setTextColor(fragment.getResources().getColor(R.color.red_fc6787));
                fragment.binding.tvHot.setBackgroundResource(R.drawable.tab_selector_bg);
                fragment.binding.tvCut.setTextColor(fragment.getResources().getColor(R.color.white));
                fragment.binding.tvCut.setBackground(null);
                fragment.switchChildFragment(R.id.tv_hot);
            }
        }
    }

    /**
     * Forwards the click, together with the clicked view, to the fragment's onCutTabClick. It
     * makes no check of its own here.
     */
    public static final class CutTabClickListener implements View.OnClickListener {
        DiscoverTabFragment match;

        @Override
        public void onClick(View arg0) {
            match.onCutTabClick(arg0);
        }
    }

    /**
     * Opens the filter of whichever child is showing: a MatchFragment gets showFilter and a
     * HotAnchorFragment gets showFilterView. Any other child, or a null currentFragment, leaves
     * the click without effect.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        DiscoverTabFragment match;

        @Override
        public void onClick(View arg0) {
            DiscoverTabFragment fragment = match;
            if (fragment.currentFragment instanceof MatchFragment) {
                ((MatchFragment) fragment.currentFragment).showFilter();
                return;
            }
            if (fragment.currentFragment instanceof HotAnchorFragment) {
                ((HotAnchorFragment) fragment.currentFragment).showFilterView();
            }
        }
    }
}
