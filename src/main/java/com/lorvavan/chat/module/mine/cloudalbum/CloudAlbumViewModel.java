/*
 * Holds the cloud album data for the album screens and runs their work: listing the server albums,
 * deleting some, reading device photo paths and uploading chosen photos. Each result goes into a
 * LiveData field that the screens observe, and failures are published as null. Upload progress is
 * a count of finished photos, with 0 and -1 as end markers. Each photo uploads as its own RxJava
 * chain on the io scheduler, and the last chain to finish sends the batch add request.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import co.weldania.core.types.SendResult;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.BitmapUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudAlbumViewModel extends ViewModel {
    /**
     * Local image paths, or null when loading fails.
     */
    final MutableLiveData<List<String>> localPhotos = new MutableLiveData<>();
    /**
     * Latest album list, or null when the request failed; the pick screen shows its empty view for
     * null.
     */
    final MutableLiveData<VCProto.CloudAlbumResponse> albums = new MutableLiveData<>();

    /**
     * Upload state: a value of 1 or more counts uploaded photos, 0 means the batch add succeeded,
     * and -1 means the add failed or no photo uploaded.
     */
    final MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();

    /**
     * Delete response, or null on failure.
     */
    final MutableLiveData<VCProto.CloudAlbumDeleteResponse> deleteResult = new MutableLiveData<>();

    public final void uploadAlbums(Set<String> paths) {
        // The cache folder is created first, so the compressed copies and thumbnails saved below
        // have a directory to go into.
        new File(App.getInstance().getExternalCacheDir(), "cloud_album").mkdirs();
        // Chains finish on different io threads and share this list, hence the synchronized list
        // and the atomic counter.
        final List<VCProto.CloudAlbum> uploaded =
                Collections.synchronizedList(new ArrayList<VCProto.CloudAlbum>());
        // Counts photos that ended, successfully or not; the chain that brings it to paths.size()
        // sends the batch.
        final AtomicInteger finished = new AtomicInteger(0);
        for (String path : paths) {
            final VCProto.CloudAlbum album = new VCProto.CloudAlbum();
            Observable.just(path).flatMap(new Function() {
                @Override
                public final Object apply(Object obj) throws Exception {
                    String filePath = (String) obj;
                    File file = new File(filePath);
                    // Files over 1 MiB (1,048,576 bytes) are re-encoded at quality 50 into the
                    // cache folder; if saving fails, the original file is uploaded instead.
                    if (file.exists() && file.length() > 1024 * 1024) {
                        Bitmap fullBitmap = BitmapFactory.decodeFile(filePath);
                        String compressPath = App.getInstance().getExternalCacheDir().getAbsolutePath()
                                + "/cloud_album/" + System.currentTimeMillis();
                        if (BitmapUtils.saveBitmap(fullBitmap, compressPath, 50)) {
                            filePath = compressPath;
                        }
                    }
                    file = new File(filePath);
                    return ApiHelper.uploadFile(file, null);
                }
            }, false).flatMap(new Function() {
                @Override
                public final Object apply(Object obj) throws Exception {
                    SendResult result = (SendResult) obj;
                    // The full image URL is set first; the album joins the batch only once the
                    // thumbnail URL arrives too.
                    album.url = result.url;

                    // The thumbnail is made from the original path, not from the compressed copy.
                    Bitmap fullBitmap = BitmapFactory.decodeFile(path);
                    String savePath = App.getInstance().getExternalCacheDir().getAbsolutePath() + "/cloud_album/";
                    // Each side is cut to a third, so a 3000 x 2400 photo gives a 1000 x 800
                    // thumbnail.
                    Bitmap thumbnail = ThumbnailUtils.extractThumbnail(fullBitmap, fullBitmap.getWidth() / 3,
                            fullBitmap.getHeight() / 3);
                    String thumbPath = savePath + "thumbnail_" + System.currentTimeMillis();
                    if (!BitmapUtils.saveBitmap(thumbnail, thumbPath, 100)) {
                        thumbPath = null;
                    }
                    if (thumbPath == null) {
                        // RxJava rejects a null from flatMap with an error, so this photo goes to
                        // the error consumer and is counted without being added.
                        return null;
                    }

                    return ApiHelper.uploadFile(new File(thumbPath), null);
                }
            }, false).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    SendResult result = (SendResult) obj;
                    album.thumbUrl = result.url;

                    uploaded.add(album);
                    // postValue is used because this runs on an io thread. The value is the number
                    // uploaded so far, such as 1, 2, 3 for three photos.
                    uploadProgress.postValue(uploaded.size());
                    // Example: three photos where one fails bring finished to 1, 2 and 3 in some
                    // order, and whichever consumer reaches 3 sends the two uploaded albums.
                    if (finished.incrementAndGet() == paths.size()) {
                        if (uploaded.isEmpty()) {
                            uploadProgress.postValue(-1);
                        } else {
                            ApiProvider.requestCloudAlbumAdd(null, uploaded.toArray(
                                    new VCProto.CloudAlbum[uploaded.size()]),
                                    null, new UploadCallback(CloudAlbumViewModel.this));
                        }
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) throws Exception {
                    // A failed photo counts as finished but adds nothing; if every photo failed,
                    // -1 is posted instead of sending.
                    if (finished.incrementAndGet() == paths.size()) {
                        if (uploaded.isEmpty()) {
                            uploadProgress.postValue(-1);
                        } else {
                            ApiProvider.requestCloudAlbumAdd(null, uploaded.toArray(
                                    new VCProto.CloudAlbum[uploaded.size()]),
                                    null, new UploadCallback(CloudAlbumViewModel.this));
                        }
                    }
                }
            });
        }
    }

    public final void loadAlbums() {
        ApiProvider.requestCloudAlbum(null, new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                VCProto.CloudAlbumResponse response = (VCProto.CloudAlbumResponse) obj;
                // Observers receive the whole response; CloudPickActivity reads its photos array.
                albums.setValue(response);
            }

            @Override
            public void onFail(String error) {
                albums.setValue(null);
            }
        });
    }

    /** The device's photos, newest first, for the uploader. */
    public final void loadLocalPhotos() {
        // LocalPhotosLoader queries the media store on an io thread and LocalPhotosConsumer posts
        // the list; any error posts null.
        Observable.just(0).map(new LocalPhotosLoader(this)).subscribeOn(Schedulers.io())
                .subscribe(new LocalPhotosConsumer(this), throwable -> localPhotos.postValue(null));
    }

    public final void deleteAlbums(List<VCProto.CloudAlbum> removed) {
        // The outcome arrives in deleteResult through DeleteCallback.
        ApiProvider.requestCloudAlbumDelete(null, removed.toArray(new VCProto.CloudAlbum[0]), new DeleteCallback(this));
    }

    public static void finishWithSelection(Activity activity, int resultCode, HashSet<String> paths) {
        Intent result = new Intent();
        ArrayList<String> selected = new ArrayList<>();
        // The set is copied into an ArrayList because the Intent extra takes one; the list follows
        // the set's iteration order. CloudPickActivity reads it back from the "selected" extra.
        selected.addAll(paths);
        result.putStringArrayListExtra("selected", selected);
        activity.setResult(resultCode, result);
        activity.finish();
    }
}
