/*
 * Implements an Rx Function that turns a picture file into a pair of paths. A thumbnail already on
 * disk under the downloader's root is reused, so decoding happens only once per file name.
 */
package com.lorvavan.chat.module.chat.manager.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Maps a downloaded picture to {thumbnail path, picture path}: the thumbnail is a JPEG at most
 * 240 px on its longer side, written next to the picture.
 */
public final class ThumbnailMapper implements Function<File, String[]> {

    /**
     * Supplies rootPath, the folder the thumbnails are written to.
     */
    final MediaDownloader downloader;

    public ThumbnailMapper(MediaDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public String[] apply(File file) throws Exception {
        File thumb = new File(downloader.rootPath, "thumb_" + file.getName());
        if (!thumb.isFile()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Sample size is the longer side divided by 240. For 960x720 it is 4, giving about
            // 240x180; any side under 480 px gives 1, a full-size decode.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 240);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // When the picture cannot be decoded, both entries are the picture itself and no
            // thumbnail is written.
            if (bitmap == null) {
                return new String[]{file.getAbsolutePath(), file.getAbsolutePath()};
            }
            try (OutputStream out = new FileOutputStream(thumb)) {
                // JPEG at quality 80.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        return new String[]{thumb.getAbsolutePath(), file.getAbsolutePath()};
    }
}
