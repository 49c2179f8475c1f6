/*
 * Sets up a tab strip and pager with one page per key in HomeTabManager.tabs, choosing a featured
 * page or a NewAnchorListFragment for each. setupTabs builds tabs in source order and pages in
 * pager order, reversed under right-to-left layout, and two listeners translate between them with
 * n - 1 - i so tab taps move the pager and swipes select the tab. Each page selection is logged
 * with its tab key. onPageShown refreshes the current page and arms a single follow-up refresh for
 * the next adjacent swipe.
 */
package com.lorvavan.chat.module.discovery;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.weldania.core.types.AnchorType;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.databinding.FragmentPagerBinding;
import com.lorvavan.chat.module.config.AppConfig;
import com.lorvavan.chat.module.home.tab.HomeTabManager;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.utility.RtlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewAnchorTabsFragment extends BaseBindingFragment<FragmentPagerBinding> {
   @Override
   public final int getLayoutId() { return R.layout.fragment_pager; }

   protected AnchorType anchorType;
   protected String source;

   /**
    * Typed as BaseBindingFragment so it can hold either child type; indexed by pager position.
    */
   private List<BaseBindingFragment> fragments;
   private boolean reverseOrder;
   /**
    * One-shot flag: armed by onPageShown, consumed by the next onPageSelected whether or not it
    * refreshes.
    */
   private boolean pendingRefresh;

   @Override
   public final void setupTabs() {
      // With no arguments, setupTabs builds nothing and fragments remains null.
      if (getArguments() == null)
         return;

      pendingRefresh = false;
      reverseOrder = RtlUtils.isRtl();

      anchorType = (AnchorType) getArguments().getSerializable("anchorType");
      source = getArguments().getString("source");

      fragments = new ArrayList<>();

      // HomeTabManager.tabs is read directly here, so it must already be non-null when setupTabs
      // runs.
      final String[] tabKeys = new String[HomeTabManager.tabs.length];
      final String[] tabNames = new String[HomeTabManager.tabs.length];
      for (int index = 0; index < HomeTabManager.tabs.length; index++) {
         tabNames[index] = HomeTabManager.tabs[index].title;
         tabKeys[index] = HomeTabManager.tabs[index].key;
      }


      binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(NewAnchorTabsFragment.this, tab, true);

            int index;
            if (reverseOrder) {
               // Converts a tab position to a pager position; with 5 tabs under RTL, tab 0 maps to
               // pager 4.
               index = tabNames.length - 1 - tab.getPosition();
            } else {
               index = tab.getPosition();
            }

            // The guard avoids a redundant page change when a swipe has already selected this tab.
            if (index != binding.viewPager.getCurrentItem()) {
               binding.viewPager.setCurrentItem(index);
            }
         }
         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(NewAnchorTabsFragment.this, tab, false);
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {

         }
      });


      for (int index = 0; index < tabNames.length; index++) {
         String tabName = tabNames[index];

         TabLayout.Tab tab = binding.tabLayout.newTab();

         final View view_tab_text = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
         TextView tab_text = view_tab_text.findViewById(R.id.tab_text);
         tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
         tab_text.setTextColor(getResources().getColor(R.color.homeSecondTabTextColor));
         tab_text.setText(tabName);
         tab.setCustomView(view_tab_text);
         // Setting the tab's own text matters because updateTabStyle rewrites the custom label
         // from tab.getText().
         tab.setText(tabName);

         binding.tabLayout.addTab(tab);

         final BaseBindingFragment fragment;
         // Both conditions must hold for the featured page; any other case passes anchorType, the
         // tab key under "language" and source through a Bundle.
         if (AppConfig.isFeaturedEnabled() && this.anchorType == AnchorType.featured) {
            fragment = FeaturedAnchorFragment.newInstance(anchorType, tabKeys[index], source);
         } else {
            final Bundle arguments = new Bundle();
            arguments.putSerializable("anchorType", anchorType);
            arguments.putSerializable("language", tabKeys[index]);
            arguments.putSerializable("source", source);
            fragment = new NewAnchorListFragment();
            fragment.setArguments(arguments);
         }
         fragments.add(fragment);
      }

      if (reverseOrder) {
         // The reversal makes pager position p hold the child of tab n - 1 - p.
         Collections.reverse(fragments);
      }

      binding.viewPager.setAdapter(new NewAnchorTabAdapter(getChildFragmentManager()));
      binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         int lastPosition = 0;
         @Override
         public void onPageScrollStateChanged(int state) {

         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            int index;
            if (reverseOrder) {
               index = tabNames.length - 1 - position;
            } else {
               index = position;
            }

            // Logging uses the mapped tab key, so the same page reports the same key in either
            // layout direction.
            EventTracker.trackDiscoveryTab(source, tabKeys[index]);

            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
            // Selecting only when needed leaves the tab listener's guard nothing to do on a swipe.
            if (tab != null && !tab.isSelected()) {
               tab.select();
            }

            if (pendingRefresh) {
               pendingRefresh = false;
               // A jump bigger than one, as from a tab tap, clears the flag without refreshing; a
               // move such as 1 to 2 refreshes the new page.
               if (Math.abs(position - lastPosition) == 1) {
                  // 扫一屏直接刷新
                  refreshCurrent();
               }
            }
            // Recorded after the check so the next comparison sees this page as the previous one.
            lastPosition = position;
         }
      });

      if (reverseOrder) {
         // Under RTL the pager starts at its last position, which holds tab 0's child, and the
         // resulting page change is tracked by onPageSelected; otherwise tab 0 is tracked here
         // because the pager already sits at position 0.
         binding.viewPager.setCurrentItem(tabNames.length - 1);
      } else {
         EventTracker.trackDiscoveryTab(source, tabKeys[0]);
      }
   }

   private void refreshCurrent() {
      if (binding != null && binding.viewPager != null && fragments != null) {
         // Safe to index by pager position because fragments holds children in pager order.
         final BaseBindingFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
         fragment.onPageShown();
      }
   }

   @Override
   public final void onPageShown() {
      // Refreshes now, then arms the flag so one adjacent swipe afterwards also refreshes its
      // page.
      refreshCurrent();
      pendingRefresh = true;
   }

   // Bold and highlighted text for the selected tab, normal text otherwise
   static void updateTabStyle(NewAnchorTabsFragment fragment, TabLayout.Tab tab, boolean selected) {
      final View customView = tab.getCustomView();
      if (customView != null) {
         final TextView textView = customView.findViewById(R.id.tab_text);
         if (textView != null) {
            if (selected) {
               textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
               textView.setTextColor(fragment.getResources().getColor(R.color.homeSecondTabTextColorSelected));
            } else {
               textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
               textView.setTextColor(fragment.getResources().getColor(R.color.homeSecondTabTextColor));
            }
            textView.setText(tab.getText());
         }
      }
   }

   final class NewAnchorTabAdapter extends FragmentPagerAdapter {

      public NewAnchorTabAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override
      public Fragment getItem(int position) {
         // The list order matches the pager, so no position mapping is needed here.
         return fragments.get(position);
      }

      @Override
      public int getCount() {
         return fragments.size();
      }

   }
}
