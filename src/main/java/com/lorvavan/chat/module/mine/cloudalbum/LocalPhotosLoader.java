/*
 * Reads the file paths of all images in the device's external media store, newest by date taken
 * first, for CloudAlbumViewModel.loadLocalPhotos. The input value is ignored.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.database.Cursor;
import android.provider.MediaStore;

import com.lorvavan.chat.App;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class LocalPhotosLoader implements Function<Object, List<String>> {
    final CloudAlbumViewModel viewModel;

    LocalPhotosLoader(CloudAlbumViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public final List<String> apply(Object obj) throws Exception {
        List<String> localPhotos = new ArrayList<>();
        // _ID is requested, but only the DATA column is read below.
        String[] projImage = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };

        Cursor cursor = App.getInstance().getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projImage,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // Without a cursor the result is an empty list (an Rx map may not return null).
        if (cursor == null) {
            return localPhotos;
        }
        // Rows are visited by index, so the list keeps the query's DATE_TAKEN descending order.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // The column index is the same for each row; a row whose DATA is null adds null to the
            // list.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.getString(index);
            localPhotos.add(path);
        }
        cursor.close();
        return localPhotos;
    }
}
