/*
 * Renders one WorkReport passed in the arguments as a vertical stack of rows inside the base
 * layout's container. newInstance packs the report into a Bundle, and initView unpacks it, builds
 * shared LayoutParams, clears the container and adds one child per report item. An item with
 * neither title nor value becomes a blank spacer; any other item becomes an inflated row whose
 * title is text or, for titles starting with "http", an image loaded from that URL.
 */
package com.lorvavan.chat.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.weldania.core.types.WorkReport;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.ItemDailyReportBinding;
import com.lorvavan.chat.databinding.LinearBaseBinding;
import com.lorvavan.chat.utility.ImageLoader;

public final class DailyReportFragment extends BaseTabFragment<LinearBaseBinding> {

    /**
     * Each of these params objects is shared by every child added with it, so changing a margin on
     * one changes it for all those children.
     */
    private LinearLayout.LayoutParams iconParams;
    private LinearLayout.LayoutParams contentParams;
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams spacerParams;
    private LinearLayout.LayoutParams textParams;

    public static DailyReportFragment newInstance(WorkReport data) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("workReport", data);
        final DailyReportFragment fragment = new DailyReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public final void initView() {

        // Without arguments or items nothing is added, and the container keeps whatever the layout
        // declares.
        if (getArguments() == null) {
            return;
        }

        WorkReport report = getArguments().getParcelable("workReport");
        if (report == null || report.items == null) {
            return;
        }

        iconParams = new LinearLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24));
        contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spacerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Top margins: normal titles get 12dp, spacers 30dp and icon-title rows 6dp, while
        // contentParams keeps no margin.
        int topMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12);
        int bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30);
        int spacerMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6);
        titleParams.topMargin = topMargin;
        spacerParams.topMargin = bottomMargin;
        textParams.topMargin = spacerMargin;
        binding.container.removeAllViews();

        for (WorkReport.ReportItem reportItem : report.items) {

            // An item with both fields empty becomes a plain View spacer; for example, items [A,
            // empty, B] produce row A, a spacer with a 30dp margin, then row B.
            if (TextUtils.isEmpty(reportItem.title) && TextUtils.isEmpty(reportItem.value)) {
                View view = new View(getActivity());
                binding.container.addView(view, spacerParams);
                continue;
            }

            ItemDailyReportBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_daily_report, null, false);

            LinearLayout.LayoutParams params = titleParams;
            if (!TextUtils.isEmpty(reportItem.title)) {
                // Inserting the icon at index 0 puts it ahead of the title layout's existing
                // children.
                if (reportItem.title.startsWith("http")) {
                    // the title is an icon url
                    ImageView iconView = new ImageView(getActivity());
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    iconView.setLayoutParams(iconParams);
                    ImageLoader.loadImage(iconView, reportItem.title);
                    itemBinding.titleLayout.addView(iconView, 0);
                    params = textParams;
                } else {
                    itemBinding.tvTitle.setText(reportItem.title);
                }
            }
            if (!TextUtils.isEmpty(reportItem.value)) {
                itemBinding.tvValue.setText(reportItem.value);
            }

            // The chosen margin is dropped for the first child and for any row that follows a
            // child which is not a LinearLayout, such as a spacer View, so those rows use
            // contentParams with no top margin.
            if (binding.container.getChildCount() != 0) {
                if (!(binding.container
                        .getChildAt(binding.container.getChildCount() - 1) instanceof LinearLayout)) {
                    params = contentParams;
                }
            } else {
                params = contentParams;
            }

            binding.container.addView(itemBinding.getRoot(), params);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_daily_report;
    }
}
