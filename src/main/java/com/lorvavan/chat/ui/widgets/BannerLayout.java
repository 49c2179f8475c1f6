/*
 * Hosts a ViewPager built in code whose adapter serves the views list directly. setViews replaces
 * the list and notifies the adapter, and instantiateItem and destroyItem add and remove those same
 * view objects. A tap on a page reaches the click listener with that page's index.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** A swipeable banner of views (a profile's video cover and photos); a tap reports its page. */
public class BannerLayout extends FrameLayout {
    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener itemClickListener;

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Each page's object is its own view, which is why isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // The listener is read at tap time, so one set after setViews still gets the taps.
                // position is the page's index in views.
                view.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                // A view can have only one parent, so each banner view must be detached when it is
                // given to setViews, or this addView throws.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setViews(List<View> banners) {
        views.clear();
        views.addAll(banners);
        // notifyDataSetChanged makes the pager read the new count.
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }
}
