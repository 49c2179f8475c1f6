/*
 * Builds a pager with one anchor list page per entry in the shared HomeTabManager.tabs array, plus
 * a matching TabLayout strip. setupTabs reads anchorType and source from the arguments, creates
 * one child per tab key, and adds two listeners that keep the selected tab and the pager page in
 * step. Under right-to-left layout the child list is reversed, so tab and pager positions are
 * mirrors and each crossing between them uses n - 1 - i. onPageShown refreshes the visible child
 * and arms one extra refresh for the next single swipe.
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

public final class DiscoveryTabsFragment extends BaseBindingFragment<FragmentPagerBinding> {
   @Override
   public final int getLayoutId() { return R.layout.fragment_pager; }

   protected AnchorType anchorType;
   protected String source;

   /**
    * Children in pager order: after the RTL reversal, index i is pager position i, not tab
    * position i.
    */
   private List<AnchorListFragment> fragments;
   private boolean reverseOrder;
   /**
    * Set by onPageShown and cleared by the next page selection, so each call allows at most one
    * extra refresh.
    */
   private boolean pendingRefresh;

   @Override
   public final void setupTabs() {
      // Without arguments nothing is built and fragments stays null, which refreshCurrent checks
      // for.
      if (getArguments() == null)
         return;

      pendingRefresh = false;
      reverseOrder = RtlUtils.isRtl();

      anchorType = (AnchorType) getArguments().getSerializable("anchorType");
      source = getArguments().getString("source");

      fragments = new ArrayList<>();
      // The shared tab array is loaded on demand while it is still null, before its length is
      // read.
      if (HomeTabManager.tabs == null) {
         HomeTabManager.loadTabs();
      }

      final String[] tabKeys = new String[HomeTabManager.tabs.length];
      final String[] tabNames = new String[HomeTabManager.tabs.length];
      for (int index = 0; index < HomeTabManager.tabs.length; index++) {
         tabNames[index] = HomeTabManager.tabs[index].title;
         tabKeys[index] = HomeTabManager.tabs[index].key;
      }


      binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(DiscoveryTabsFragment.this, tab, true);

            int index;
            if (reverseOrder) {
               // Tabs keep source order while pages are reversed: with 4 tabs under RTL, tapping
               // tab 1 moves the pager to 4 - 1 - 1 = 2, where the reversed list holds tab 1's
               // child.
               index = tabNames.length - 1 - tab.getPosition();
            } else {
               index = tab.getPosition();
            }

            // Skipping a move to the current page keeps the tab and page listeners from driving
            // each other again.
            if (index != binding.viewPager.getCurrentItem()) {
               binding.viewPager.setCurrentItem(index);
            }
         }
         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(DiscoveryTabsFragment.this, tab, false);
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
         // The plain tab text is needed too, because updateTabStyle copies tab.getText() into the
         // custom label on every selection change.
         tab.setText(tabName);

         binding.tabLayout.addTab(tab);

         final AnchorListFragment fragment;
         // The featured fragment is used only when the config flag is on and the type is featured;
         // otherwise a generic list fragment gets the same values, with the tab key under
         // "language".
         if (AppConfig.isFeaturedEnabled() && this.anchorType == AnchorType.featured) {
            fragment = FeaturedAnchorFragment.newInstance(anchorType, tabKeys[index], source);
         } else {
            final Bundle arguments = new Bundle();
            arguments.putSerializable("anchorType", anchorType);
            arguments.putSerializable("language", tabKeys[index]);
            arguments.putSerializable("source", source);
            fragment = new AnchorListFragment();
            fragment.setArguments(arguments);
         }
         fragments.add(fragment);
      }

      if (reverseOrder) {
         // Reversing after all tabs are added mirrors pages against tabs, which both listeners
         // undo.
         Collections.reverse(fragments);
      }

      binding.viewPager.setAdapter(new DiscoveryTabAdapter(getChildFragmentManager()));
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

            EventTracker.trackDiscoveryTab(source, tabKeys[index]);

            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
            // Only an unselected tab is selected, so the tab listener then finds the pager already
            // in place.
            if (tab != null && !tab.isSelected()) {
               tab.select();
            }

            if (pendingRefresh) {
               pendingRefresh = false;
               // A step of exactly one is a swipe to a neighbour, such as 2 to 3; a tab tap from 0
               // to 3 gives 3 and only clears the flag.
               if (Math.abs(position - lastPosition) == 1) {
                  // 扫一屏直接刷新
                  refreshCurrent();
               }
            }
            lastPosition = position;
         }
      });

      if (reverseOrder) {
         // Under RTL the first tab's child is at the last pager position, so the pager starts
         // there and onPageSelected tracks the move; otherwise the pager already shows position 0
         // and the first tab is tracked here.
         binding.viewPager.setCurrentItem(tabNames.length - 1);
      } else {
         EventTracker.trackDiscoveryTab(source, tabKeys[0]);
      }
   }

   private void refreshCurrent() {
      if (binding != null && binding.viewPager != null && fragments != null) {
         // The pager position indexes fragments directly because the list is already in pager
         // order.
         final AnchorListFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
         fragment.onPageShown();
      }
   }

   @Override
   public final void onPageShown() {
      // Refreshes the visible child now and arms pendingRefresh so the neighbour reached by the
      // next single swipe is refreshed as well.
      refreshCurrent();
      pendingRefresh = true;
   }

   // Bold and highlighted text for the selected tab, normal text otherwise
   static void updateTabStyle(DiscoveryTabsFragment fragment, TabLayout.Tab tab, boolean selected) {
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

   final class DiscoveryTabAdapter extends FragmentPagerAdapter {

      public DiscoveryTabAdapter(FragmentManager fm) {
         super(fm);
      }

      @Override
      public Fragment getItem(int position) {
         // Returns the prebuilt instance; the adapter never creates pages itself.
         return fragments.get(position);
      }

      @Override
      public int getCount() {
         return fragments.size();
      }

   }
}
