/*
 * Feeds a pager one AnchorVideoFragment per entry of the public videos list, each built with the
 * anchor's jid and the star_video source.
 */
package com.lorvavan.chat.module.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;

import java.util.ArrayList;
import java.util.List;

/** One page per video of an anchor. */
public class AnchorVideosPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller fills this list. The pager only sees a changed count after notifyDataSetChanged
     * is called.
     */
    public final List<AnchorVideoInfo> videos = new ArrayList<>();
    private final String jid;

    public AnchorVideosPagerAdapter(FragmentManager fm, String jid) {
        super(fm);
        this.jid = jid;
    }

    @Override
    public Fragment getItem(int position) {
        return AnchorVideoFragment.newInstance(videos.get(position), jid, "star_video");
    }

    @Override
    public int getCount() {
        return videos.size();
    }
}
