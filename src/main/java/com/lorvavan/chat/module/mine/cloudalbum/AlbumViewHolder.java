/*
 * Binds one cloud album cell in CloudPickActivity's grid. It sizes the cell, loads the photo,
 * sends a tap on the cell to the preview and a tap on the select view to single selection, and
 * shows either the select view or a status label. The selected state is read from the activity's
 * selectedPosition, which SelectClickListener changes before asking for a rebind.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemCloudAlbumBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.SingleItemViewHolder;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;

final class AlbumViewHolder extends SingleItemViewHolder {
    final AlbumAdapterFactory factory;

    AlbumViewHolder(AlbumAdapterFactory factory, ViewGroup parent, int layout) {
        super(parent, layout);
        this.factory = factory;
    }

    @Override
    public final void bind(int position, Object data) {
        final VCProto.CloudAlbum album = (VCProto.CloudAlbum) data;
        String imageUrl = album.url;

        ViewGroup.LayoutParams params = ((ItemCloudAlbumBinding) mBinding).itemRoot.getLayoutParams();
        // Cell height is a quarter of the screen width, matching the four-column grid; for
        // example, a 1080 px wide screen gives 270 px cells.
        params.height =  RtlUtils.getScreenWidth() / 4;
        ((ItemCloudAlbumBinding) mBinding).itemRoot.setLayoutParams(params);

        ImageLoader.loadImage(((ItemCloudAlbumBinding) mBinding).image, imageUrl);

        ((ItemCloudAlbumBinding) mBinding).itemRoot.setOnClickListener(new PickClickListener(this, album));
        ((ItemCloudAlbumBinding) mBinding).selectView.setOnClickListener(new SelectClickListener(this, position));
        ((ItemCloudAlbumBinding) mBinding).selectView.setSelected(factory.activity.selectedPosition == position);

        // Status 1 marks an album that may be picked, so only such a cell shows the select view.
        if (album.status == 1) {
            ((ItemCloudAlbumBinding) mBinding).selectView.setVisibility(View.VISIBLE);
            ((ItemCloudAlbumBinding) mBinding).statusText.setVisibility(View.GONE);
        } else {
            ((ItemCloudAlbumBinding) mBinding).selectView.setVisibility(View.GONE);
            ((ItemCloudAlbumBinding) mBinding).statusText.setVisibility(View.VISIBLE);
            // Status 0 uses the cloud_album_status_reviewed text in white; any other value uses
            // cloud_album_status_unapproved in red.
            if (album.status == 0) {
                ((ItemCloudAlbumBinding) mBinding).statusText.setText(R.string.cloud_album_status_reviewed);
                ((ItemCloudAlbumBinding) mBinding).statusText.setTextColor(
                        factory.activity.getResources().getColor(R.color.white));
            } else {
                ((ItemCloudAlbumBinding) mBinding).statusText.setText(R.string.cloud_album_status_unapproved);
                ((ItemCloudAlbumBinding) mBinding).statusText.setTextColor(Color.parseColor("#FF2C46"));
            }
        }
    }
}
