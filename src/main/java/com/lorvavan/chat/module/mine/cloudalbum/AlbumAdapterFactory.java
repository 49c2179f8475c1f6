/*
 * Supplies the cloud album grid of CloudPickActivity with AlbumViewHolder instances built on the
 * item_cloud_album layout. Each holder gets this factory, so it can reach the activity's selection
 * and adapter data.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;

final class AlbumAdapterFactory implements OneRecyclerAdapterCallback {
    final CloudPickActivity activity;

    AlbumAdapterFactory(CloudPickActivity activity){
        this.activity = activity;
    }

    @Override
    public final OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new AlbumViewHolder(this, parent, R.layout.item_cloud_album).viewHolder;
    }

    @Override
    public final boolean accepts(int dataIndex, Object data) {
        // Every item is accepted, so every data item is bound by AlbumViewHolder, which casts it
        // to CloudAlbum.
        return true;
    }
}
