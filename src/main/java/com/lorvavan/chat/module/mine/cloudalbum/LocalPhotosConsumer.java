/*
 * Publishes the photo paths built by LocalPhotosLoader into the view model's localPhotos;
 * postValue is used because the chain runs on an io thread.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LocalPhotosConsumer implements Consumer<List<String>> {
    final CloudAlbumViewModel viewModel;

    LocalPhotosConsumer(CloudAlbumViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(List<String> strings) throws Exception {
        viewModel.localPhotos.postValue(strings);
    }
}
