/*
 * Handles a tap on a cloud album cell. An album that is not approved gets a toast. An approved one
 * opens PickPreviewActivity with request 97 over the urls of all approved albums, starting at the
 * tapped one.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.view.View;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;

final class PickClickListener implements View.OnClickListener {
    final AlbumViewHolder holder;
    final VCProto.CloudAlbum album;

    PickClickListener(AlbumViewHolder holder, VCProto.CloudAlbum album) {
        this.holder = holder;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        if (album.status != 1) {
            Toast.makeText(App.getInstance(),
                    holder.factory.activity.getString(R.string.cloud_album_cannot_pick),
                    Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        // Example: items [A approved, B pending, C approved] and a tap on C give urls [A, C] and
        // startIndex 1.
        int startIndex = 0;
        int index = 0;
        for (Object data : holder.factory.activity.binding.recyclerView.getAdapter().data) {
            if (data instanceof VCProto.CloudAlbum) {
                // This local shadows the field, so the tapped album is compared as this.album, by
                // identity.
                VCProto.CloudAlbum album = (VCProto.CloudAlbum) data;
                if (album.status == 1) {
                    urls.add(album.url);
                    if (data == this.album) {
                        startIndex = index;
                    }
                    index++;
                }
            }
        }
        // The preview's returned position is an index into this urls list, which CloudPickActivity
        // maps back to an adapter position.
        PickPreviewActivity.start(holder.factory.activity, 97, startIndex, urls);
    }
}
