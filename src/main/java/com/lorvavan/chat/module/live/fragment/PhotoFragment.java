/*
 * Shows one album photo in a full-screen view: newInstance stores the url in the fragment's
 * arguments, and onCreateView builds a plain ImageView that fits the whole photo inside its bounds
 * and hands it to ImageLoader.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvavan.chat.utility.ImageLoader;

/** One photo of an anchor's album, full screen. */
public class PhotoFragment extends Fragment {

    /**
     * Create the fragment through this factory, because onCreateView reads the url from the
     * arguments and expects them to be set.
     */
    public static PhotoFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadImage(image, getArguments().getString("url"));
        return image;
    }
}
