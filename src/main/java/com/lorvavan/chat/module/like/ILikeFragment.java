/*
 * List page for the like-mode view, requesting like type 1 from the base fragment. It reacts to
 * LikeManager events by reshaping the adapter's list through mergeWithExisting and setItems. A
 * liked anchor moves to the top, and an updated anchor is dropped from the list. When the page
 * becomes visible with at least one item, it shows a one-time guide over the video call button,
 * controlled by a flag in AppPrefs.
 */
package com.lorvavan.chat.module.like;

import com.jily.find.with.R;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.ui.widgets.guide.GuideView;
import com.lorvavan.chat.ui.widgets.guide.component.GuideComponent;
import com.lorvavan.chat.ui.widgets.guide.shape.RoundShape;
import com.lorvavan.chat.ui.widgets.guide.style.GuideTipStyle;

import java.util.List;

public final class ILikeFragment extends LikeListFragment implements LikeManager.LikeListener {

    private GuideView guideView;

    @Override
    public void onPageHidden() {
        super.onPageHidden();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        // The guide is attempted only once the page is visible and attached to an activity.
        if (isVisibleToUser) {
            showGuideIfNeeded();
        }
    }

    @Override
    protected int getLikeType() {
        return 1;
    }

    @Override
    public void onItemAdded(AnchorItem anchorItem) {

    }

    @Override
    public void onAnchorLiked(AnchorItem anchorItem) {
        // mergeWithExisting first removes any entry with the same jid, so liking an anchor already
        // listed moves it to the top instead of duplicating it.
        List<AnchorItem> anchorItemList = mergeWithExisting(anchorItem);
        anchorItemList.add(0, anchorItem);
        setItems(anchorItemList);
    }

    @Override
    public void onItemUpdated(int position, AnchorItem anchorItem) {
        // The anchor's existing entries are removed and the updated item is not re-added.
        setItems(mergeWithExisting(anchorItem));
    }

    @Override
    public void onLikeStateChanged(boolean liked) {

    }

    @Override
    protected boolean isLikeMode() {
        return true;
    }

    /**
     * Needs the adapter to hold at least one item. The flag "is_show_guide_i_like" is cleared
     * before the guide is built, so one set of the flag shows it at most once.
     */
    public void showGuideIfNeeded() {
        int itemCount = binding.recyclerView.getAdapter().getItemCount();
        if (itemCount <= 0) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (AppPrefs.getInstance().getBoolean("is_show_guide_i_like")) {
            AppPrefs.getInstance().putBoolean("is_show_guide_i_like", false);
            guideView = new GuideView(getActivity())
                    .addTarget(R.id.ivVideoCall, R.layout.i_like_video_guide_layout,
                            new RoundShape(30f),
                            new GuideTipStyle());
            guideView.cancelable = false;
            guideView.highlightClickable = true;
            // guideView is reassigned to the value setOnGuideClickListener returns. The click
            // handler clears it after dismissing so a later call starts fresh.
            guideView = guideView.setOnGuideClickListener(new GuideComponent.OnGuideClickListener() {
                @Override
                public void onClick() {
                    if (guideView != null) {
                        guideView.dismiss();
                        guideView = null;
                    }
                }
            });
            guideView.show();
        }
    }

}
