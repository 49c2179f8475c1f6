/*
 * Sets a view's layout width or height in pixels by editing its existing layout params and setting
 * them back, which makes the view lay out again.
 */
package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

/** Layout-size setters the bindings call for layout_width/layout_height expressions. */
public class BindingAdapters {

    public static void setLayoutWidth(View view, int width) {
        // The view must already have layout params, as it does once it is inflated into a parent
        // or added to one.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
