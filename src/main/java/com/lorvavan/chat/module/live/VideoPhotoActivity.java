/*
 * Shows an anchor's media in a swipeable pager. start() packs the optional video, the photo URLs,
 * the anchor jid and the starting page into the intent, and initView() builds the pages from those
 * extras. When a video is present it takes page 0 and every photo page moves up by one. The close
 * button finishes the screen.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityVideoPhotoBinding;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.module.live.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * An anchor's media full screen: the intro video first (if any), then the photos; opens on the
 * page tapped in the profile banner.
 */
public class VideoPhotoActivity extends VideoChatActivity<ActivityVideoPhotoBinding> {

    public static void start(Context context, int position, AnchorVideoInfo video, ArrayList<String> albums, String jid) {
        Intent intent = new Intent(context, VideoPhotoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("videoInfo", video);
        intent.putStringArrayListExtra("albums", albums);
        intent.putExtra("EXTRA_CONTACT", jid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    @Override
    public void initView() {
        final AnchorVideoInfo video = getIntent().getParcelableExtra("videoInfo");
        final ArrayList<String> albums = getIntent().getStringArrayListExtra("albums");
        final String jid = getIntent().getStringExtra("EXTRA_CONTACT");
        // offset is the number of video pages, 0 or 1. Example: a video with 3 photos gives 4
        // pages, where page 0 is the video and page 2 shows albums.get(1).
        final int offset = video == null ? 0 : 1;
        binding.close.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position < offset) {
                    return AnchorVideoFragment.newInstance(video, jid, "details");
                }
                // Subtracting offset maps a pager page back to its index in the album list.
                return PhotoFragment.newInstance(albums.get(position - offset));
            }

            @Override
            public int getCount() {
                // A missing photo list counts as empty, so a video alone still gives one page and
                // no photos and no video give none.
                return offset + (albums == null ? 0 : albums.size());
            }
        });
        // The start position uses the same numbering, with the video first. ViewPager clamps a
        // value beyond the last page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        binding.close.setVisibility(View.VISIBLE);
    }
}
