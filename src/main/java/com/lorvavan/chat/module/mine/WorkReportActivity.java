/*
 * Shows the user's work reports as a horizontal gallery of index items above a ViewPager of
 * DailyReportFragment pages, both starting at the last report. initView requests the reports and,
 * on the first successful response, builds the gallery, its adapter and the pager; later responses
 * only swap data into the existing adapters. Selecting a page highlights and scrolls to the
 * matching index item, and tapping an index item moves the pager, which in turn triggers that same
 * selection path.
 */
package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.types.WorkReport;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityWorkReportBinding;
import com.lorvavan.chat.databinding.WorkReportIndexItemBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.support.mvvm.utility.TextHelper;
import com.lorvavan.chat.ui.widgets.PagerLayoutManager;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.adapter.selection.Selectable;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WorkReportActivity extends VideoChatActivity<ActivityWorkReportBinding> {

    /**
     * Set up once in the first successful response and reused afterwards; reportAdapter's
     * selection is read when index items are bound.
     */
    GalleryLayoutManager galleryLayoutManager;
    com.lorvavan.chat.module.mine.adapter.SelectableAdapter reportAdapter;
    WorkReportPagerAdapter pagerAdapter;

    private String userJid;

    public static void start(Context context) {
        Intent intent = new Intent(context, WorkReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void initView() {
        EventTracker.trackEvent("event_me_income_show");

        binding.emptyView
                .setEmptyText(getString(R.string.work_report_empty_tips));
        binding.emptyView.hideRetry();

        // Optional jid extra; start does not put one.
        userJid = getIntent().getStringExtra("jid");
        showLoading(true);
        ApiHelper.requestWorkReport(bindUntilEvent(ActivityEvent.DESTROY),
                bindCallback(new ApiCallback<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> reports) {
                        hideLoading();
                        // An empty list and a failed request both end in the same empty view, with
                        // no retry.
                        if (reports.isEmpty()) {
                            binding.emptyView.showEmptyData();
                        } else {
                            List<Object> items = new ArrayList<>();
                            items.addAll(reports);

                            // Index of the last report, where the gallery, the selection and the
                            // pager all start; with three reports it is 2.
                            int lastIndex = items.size() - 1;
                            // A null adapter marks the first successful load, so the gallery
                            // manager, transformer and adapter are created only once.
                            if (binding.indexList.getAdapter() == null) {
                                galleryLayoutManager = new GalleryLayoutManager(0) {
                                    @Override
                                    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
                                        PagerLayoutManager.PagerSmoothScroller smoothScroller = new PagerLayoutManager.PagerSmoothScroller(recyclerView.getContext()) {
                                            @Override
                                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                                // smoothScrollToPosition on the index list goes
                                                // through this scroller, whose per-pixel value is
                                                // three times the base one.
                                                return super.calculateSpeedPerPixel(displayMetrics) * 3;
                                            }
                                        };
                                        smoothScroller.setTargetPosition(position);
                                        startSmoothScroll(smoothScroller);
                                    }
                                };
                                // attach the gallery to the index list, starting at the last report
                                galleryLayoutManager.attach(binding.indexList, Math.max(0, lastIndex));
                                galleryLayoutManager.setItemTransformer(new GalleryLayoutManager.ItemTransformer() {
                                    @Override
                                    public void transformItem(GalleryLayoutManager manager, View item, float value) {
                                        // The pivot is placed at the center so items shrink in
                                        // place; value 0 gives scale 1, 0.5 gives 0.88, and 1 or
                                        // -1 gives 0.76.
                                        item.setPivotX(item.getWidth() / 2f);
                                        item.setPivotY(item.getHeight() / 2f);
                                        float scale = 1 - Math.abs(value) * 0.24F;
                                        item.setScaleX(scale);
                                        item.setScaleY(scale);
                                    }
                                });

                                reportAdapter = new com.lorvavan.chat.module.mine.adapter.SelectableAdapter(items, 1, Selectable.Mode.Single) {
                                };
                                // WorkReport items are bound by ReportItemAdapter, which reads the
                                // selection set here to highlight the last report.
                                reportAdapter.register(WorkReport.class, new ReportItemAdapter());
                                reportAdapter.setSelected(lastIndex, true);
                                binding.indexList.setAdapter(reportAdapter);
                            } else {
                                reportAdapter.updateData(items);
                            }

                            if (binding.viewPager.getAdapter() == null) {
                                // The pager adapter gets its own copy of the list, which the
                                // later-load branch below clears and refills in place.
                                pagerAdapter = new WorkReportPagerAdapter(getSupportFragmentManager(), items);
                                UIHelper.setViewPagerScrollSmooth(binding.viewPager, 448);
                                binding.viewPager.setAdapter(pagerAdapter);
                                binding.viewPager.setCurrentItem(lastIndex);
                                // Each page change selects the matching index item, rebinds all
                                // items so the highlight moves, and scrolls the gallery to it.
                                binding.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        reportAdapter.setSelected(position, true);
                                        reportAdapter.notifyDataSetChanged();
                                        binding.indexList.smoothScrollToPosition(position);
                                    }
                                });
                            } else {
                                // Refilling the same list keeps getCount and getItem in step with
                                // the new data before notifyDataSetChanged.
                                pagerAdapter.reports.clear();
                                pagerAdapter.reports.addAll(items);
                                pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        binding.emptyView.showEmptyData();
                    }
                }));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_report;
    }

    /**
     * Binds one report as an index item; both bind entry points funnel into bindReport with the
     * WorkReportIndexItemBinding holder.
     */
    final class ReportItemAdapter extends com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
            bindReport((BindingViewHolder<WorkReportIndexItemBinding>) holder,
                    (WorkReport) data);
        }

        @Override
        public void bindItem(BindingViewHolder holder, Object data) {
            bindReport(holder, (WorkReport) data);
        }

        private void bindReport(BindingViewHolder<WorkReportIndexItemBinding> holder, WorkReport report) {
            // The position is captured at bind time, so a click uses the position the item had
            // when last bound; the highlight also depends on it, which is why page changes call
            // notifyDataSetChanged.
            final int position = holder.getAdapterPosition();
            final boolean selected = reportAdapter.selection.isSelected(position);
            holder.binding.setSelected(selected);
            super.bindItem(holder, report);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving the pager fires onPageSelected, which updates the selection, and the
                    // explicit scroll moves the index list to the tapped item.
                    binding.viewPager.setCurrentItem(position, true);
                    binding.indexList.smoothScrollToPosition(position);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.work_report_index_item;
        }
    }


    /**
     * Builds a fresh DailyReportFragment for each position from its own copy of the report list;
     * as a FragmentStatePagerAdapter it can destroy off-screen pages and recreate them through
     * getItem.
     */
    final class WorkReportPagerAdapter extends FragmentStatePagerAdapter {
        List<Object> reports = new ArrayList<>();

        public WorkReportPagerAdapter(FragmentManager fm, List<Object> reports) {
            super(fm);
            this.reports.addAll(reports);
        }

        @Override
        public Fragment getItem(int position) {
            return DailyReportFragment.newInstance((WorkReport) reports.get(position));
        }

        @Override
        public int getCount() {
            return reports.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the report's time, formatted by TextHelper.
            WorkReport report = (WorkReport) reports.get(position);
            return TextHelper.formatWorkReportTitleTime(report);
        }
    }
}
