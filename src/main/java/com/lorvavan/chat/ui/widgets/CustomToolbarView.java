/*
 * A toolbar whose TabLayout comes from an inflated data-binding layout and follows a ViewPager. In
 * normal order, TabLayout's own setupWithViewPager keeps tabs and pages in step. In reversed
 * order, bindWithViewPager builds the tabs itself and adds a listener in each direction that maps
 * position p to count - 1 - p. setTabView then gives each existing tab a custom view with its
 * title and a hidden badge, so it must run after the tabs exist.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.CustomToolbarViewBinding;

import java.util.List;

/**
 * Title bar of the tabbed pages: its tabs follow a ViewPager, and each tab shows its title with a
 * badge dot (R.id.badge, hidden until a page shows it).
 */
public class CustomToolbarView extends FrameLayout {
    private final CustomToolbarViewBinding mBinding;

    public CustomToolbarView(Context context) {
        this(context, null);
    }

    public CustomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_toolbar_view, this, true);
    }

    public CustomToolbarViewBinding getmBinding() {
        return mBinding;
    }

    public void bindWithViewPager(ViewPager viewPager) {
        mBinding.tabs.setupWithViewPager(viewPager);
    }

    /**
     * With reversed set (titles given in reverse page order, as right-to-left pages do), tab i
     * stands for page n-1-i, both when a tab is tapped and when the pager turns.
     */
    public void bindWithViewPager(final ViewPager viewPager, boolean reversed) {
        if (!reversed) {
            bindWithViewPager(viewPager);
            return;
        }
        final TabLayout tabs = mBinding.tabs;
        // The count is read once; pages added to the adapter later get no tab, and the mapping
        // keeps the old count. Example: with 3 pages, tab 0 opens page 2, and page 0 selects tab
        // 2.
        final int count = viewPager.getAdapter().getCount();
        tabs.removeAllTabs();
        for (int i = 0; i < count; i++) {
            // Tabs are added without being selected, so no tab is selected until the final
            // setCurrentTab below.
            tabs.addTab(tabs.newTab().setText(viewPager.getAdapter().getPageTitle(i)), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(count - 1 - tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The two listeners feed each other, but the round trip ends: selecting the page
                // already shown does not fire onPageSelected again, and selecting the tab already
                // selected only calls onTabReselected, which is empty.
                setCurrentTab(count - 1 - position);
            }
        });
        // Matches the tab to the page shown at bind time; this selection goes through
        // onTabSelected and back to the same page.
        setCurrentTab(count - 1 - viewPager.getCurrentItem());
    }

    public void setTabView(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mBinding.tabs.getTabAt(i);
            // Titles beyond the tab count are skipped, since getTabAt returns null for them.
            if (tab != null) {
                tab.setCustomView(createTabView(titles.get(i)));
            }
        }
    }

    public void setCurrentTab(int index) {
        // An index out of range is ignored.
        TabLayout.Tab tab = mBinding.tabs.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    private View createTabView(String title) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        layout.addView(titleView);
        ImageView badge = new ImageView(getContext());
        // Every tab's badge has the id R.id.badge, which is unique within its own tab view, so a
        // page finds its dot by searching that tab's custom view.
        badge.setId(R.id.badge);
        badge.setImageResource(R.drawable.oval10pink);
        badge.setVisibility(View.GONE);
        // 6 dp in pixels, rounded: 18 px at density 3.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        layout.addView(badge, new LinearLayout.LayoutParams(size, size));
        return layout;
    }
}
