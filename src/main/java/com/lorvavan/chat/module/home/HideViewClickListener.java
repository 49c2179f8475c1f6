/*
 * Hides the home screen's guide overlay when clicked by setting the bound guide layout to GONE, so
 * it takes no space.
 */
package com.lorvavan.chat.module.home;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public HideViewClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.guideLayout.setVisibility(View.GONE);
    }
}
