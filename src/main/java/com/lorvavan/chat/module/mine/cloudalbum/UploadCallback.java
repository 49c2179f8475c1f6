package com.lorvavan.chat.module.mine.cloudalbum;

import com.lorvavan.chat.module.api.ApiCallback;

/**
 * Ends an upload batch by posting 0 to uploadProgress when the album add request succeeds and -1
 * when it fails; CloudPickActivity treats both as the end of the upload.
 */
final class UploadCallback implements ApiCallback {
    final CloudAlbumViewModel viewModel;

    UploadCallback(CloudAlbumViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onFail(String error) {
        viewModel.uploadProgress.postValue(-1);
    }

    @Override
    public void onSuccess(Object obj) {
        viewModel.uploadProgress.postValue(0);
    }
}
