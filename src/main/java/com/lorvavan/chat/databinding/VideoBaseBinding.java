/*
 * Base for a video player layout holding a VideoView, a ProgressBar, a mask ImageView, a
 * FrameLayout layer and a TableLayout. Each is a public final field that the subclass constructor
 * supplies once.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import com.lorvavan.chat.ui.widgets.VideoView;

abstract public class VideoBaseBinding extends ViewDataBinding {
    public final TableLayout tableLayout;

    public final ImageView maskView;

    public final FrameLayout layerView;

    public final ProgressBar progressBar;

    public final VideoView videoView;

    /**
     * The parameter order differs from the layout's slot order, so subclasses map each slot
     * explicitly.
     */
    protected VideoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TableLayout tableLayout, ImageView maskView, FrameLayout layerView, ProgressBar progressBar, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.tableLayout = tableLayout;
        this.maskView = maskView;
        this.layerView = layerView;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

}
