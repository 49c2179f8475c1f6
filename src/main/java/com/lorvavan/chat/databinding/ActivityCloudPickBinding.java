/*
 * Shared binding for the cloud album pick screens: its constructor maps nine slots from the root
 * using both an id table and an include table, then casts each slot into a typed field. Slot 4
 * holds the included empty layout's own binding, not a view, and is registered as a contained
 * binding.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class ActivityCloudPickBinding extends SimpleBinding {
    /**
     * Nine matches the slot count given to mapBindings, and every slot index used below must stay
     * under it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view in slot 2 contains an include of layout_cloud_album_empty whose binding goes to
        // slot 4; this is how contentPanel gets slot 2 without an entry in the id table.
        sIncludes.setIncludes(2, new String[]{"layout_cloud_album_empty"}, new int[]{4}, new int[]{R.layout.layout_cloud_album_empty});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.uploading_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
    }

    public final Toolbar toolbar;
    public final FrameLayout contentPanel;
    public final OneRecyclerView recyclerView;
    public final LayoutCloudAlbumEmptyBinding emptyLayout;
    public final TextView confirmButton;
    public final LinearLayout uploadingLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * Protected, so it can only be built through a subclass such as the upload screen's binding.
     */
    protected ActivityCloudPickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCloudPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (Toolbar) bindings[1];
        this.contentPanel = (FrameLayout) bindings[2];
        this.recyclerView = (OneRecyclerView) bindings[3];
        this.emptyLayout = (LayoutCloudAlbumEmptyBinding) bindings[4];
        // Links the included binding to this one, so the empty layout is handled as part of this
        // binding.
        setContainedBinding(this.emptyLayout);
        this.confirmButton = (TextView) bindings[5];
        this.uploadingLayout = (LinearLayout) bindings[6];
        this.progressBar = (ProgressBar) bindings[7];
        this.progressText = (TextView) bindings[8];
    }
}
