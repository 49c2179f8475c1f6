/*
 * Computes grid cell sizes from the screen width and caches each one in a static field, with -1
 * meaning "not yet computed". A two-column width subtracts one divider and halves the rest, a
 * three-column width takes a third, and each height is a width times 1.33, truncated. Values are
 * computed from application resources on first request and then kept for the life of the process.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.content.res.Resources;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.EscapeProguard;

public class UserSizeProvider implements EscapeProguard {

    private static int USER_ITEM_WIDTH = -1;
    private static int USER_ITEM_HEIGHT = -1;
    private static int USER_ITEM_WIDTH_WITH_3SPAN = -1;
    private static int USER_ITEM_HEIGHT_WITH_3SPAN = -1;

    private static final float ASPECT_RATIO = 1.33f;
    private static UserSizeProvider sInstance;

    /**
     * Lazily creates the single instance, checking again inside the class lock so only one is
     * made.
     */
    public static UserSizeProvider getInstance() {
        if (sInstance == null) {
            synchronized (UserSizeProvider.class) {
                if (sInstance == null) {
                    sInstance = new UserSizeProvider();
                }
            }
        }
        return sInstance;
    }

    public int computerUserItemPhotoWidth() {
        if (USER_ITEM_WIDTH < 0) {
            Resources resources = App.getInstance().getResources();
            int horizontalSpace = resources.getDimensionPixelSize(R.dimen.home_item_divide_height);
            // Example: (1080 - 0 - 12) / 2 = 534 px.
            USER_ITEM_WIDTH = (resources.getDisplayMetrics().widthPixels
                    - 0
                    - horizontalSpace) / 2;
        }
        return USER_ITEM_WIDTH;
    }

    public int computerUserItemPhotoHeight() {
        return computerUserItemPhotoHeight(ASPECT_RATIO);
    }

    /**
     * The first call fixes the cached height, and later calls return it whatever ratio they pass;
     * 534 × 1.33 = 710.22, which truncates to 710.
     */
    public int computerUserItemPhotoHeight(float aspectRatio) {
        if (USER_ITEM_HEIGHT < 0) {
            USER_ITEM_HEIGHT = (int) (computerUserItemPhotoWidth() * aspectRatio);
        }
        return USER_ITEM_HEIGHT;
    }

    public int computerUserItemPhotoWidthWith3Span() {
        if (USER_ITEM_WIDTH_WITH_3SPAN < 0) {
            Resources resources = App.getInstance().getResources();
            int horizontalSpace = resources.getDimensionPixelSize(R.dimen.home_item_divide_height);
            // Example: (1080 - 0 - 12) / 3 = 356 px.
            USER_ITEM_WIDTH_WITH_3SPAN = (resources.getDisplayMetrics().widthPixels
                    - 0
                    - horizontalSpace) / 3;
        }
        return USER_ITEM_WIDTH_WITH_3SPAN;
    }

    public int computerUserItemPhotoHeightWith3Span() {
        if (USER_ITEM_HEIGHT_WITH_3SPAN < 0) {
            // Example: 356 × 1.33 = 473.48, which truncates to 473 px.
            USER_ITEM_HEIGHT_WITH_3SPAN = (int) (computerUserItemPhotoWidthWith3Span() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT_WITH_3SPAN;
    }
}
