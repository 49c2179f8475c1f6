/*
 * Passes the outcome of a cloud album delete request into the view model's deleteResult: the
 * response on success and null on failure, so observers tell the two apart by null.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

final class DeleteCallback implements ApiCallback {
    final CloudAlbumViewModel viewModel;

    DeleteCallback(CloudAlbumViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object obj) {
        VCProto.CloudAlbumDeleteResponse response = (VCProto.CloudAlbumDeleteResponse) obj;
        viewModel.deleteResult.setValue(response);
    }

    @Override
    public void onFail(String error) {
        viewModel.deleteResult.setValue(null);
    }
}
