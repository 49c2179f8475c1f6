/*
 * A list row that shows one display-time string through a data-bound layout, inflated once in the
 * constructor and updated on each bind.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.TimeLineBinding;

public class TimeLineItemView extends FrameLayout {

    private TimeLineBinding mBinding;

    public TimeLineItemView(Context context) {
        super(context);
        init();
    }

    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_time_line, this, true);
    }

    /**
     * The string is handed to the binding as is; no formatting happens here.
     */
    public void bindData(String displayTime) {
        mBinding.setDisplayTime(displayTime);
    }
}
