// Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery), which no registry
// serves: a linear layout manager that snaps the nearest item to the centre and lets a transformer
// scale items by their distance from it. Only the members the app calls.
package github.hellocsl.layoutmanager.gallery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GalleryLayoutManager extends LinearLayoutManager {
    private ItemTransformer itemTransformer;
    private RecyclerView recyclerView;

    public interface ItemTransformer {
        /** fraction: the item's centre distance from the list's centre, in item widths (0 = centred). */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /** Lays out the list with this manager, centred on selectedPosition. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        itemTransformer = transformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (itemTransformer == null || recyclerView == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, child.getWidth());
            itemTransformer.transformItem(this, child, (childCenter - center) / width);
        }
    }
}
