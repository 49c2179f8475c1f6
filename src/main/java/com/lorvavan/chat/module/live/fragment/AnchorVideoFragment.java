/*
 * Takes one video from its arguments, shows the cover and a progress bar, and hands the video URL
 * to the player. The first rendered frame hides both the cover and the progress bar. Playback
 * pauses and resumes with the fragment and stops when its view is destroyed.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.databinding.VideoPlayerBinding;
import com.lorvavan.chat.utility.ImageLoader;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one of an anchor's videos, looped, with its cover shown until the first frame.
 */
public class AnchorVideoFragment extends BaseTabFragment<VideoPlayerBinding>
        implements IMediaPlayer.OnInfoListener {

    /**
     * The video, jid and source travel in the arguments Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo videoInfo, String contactId, String source) {
        Bundle args = new Bundle();
        args.putParcelable("videoInfo", videoInfo);
        args.putString("EXTRA_CONTACT", contactId);
        args.putString("source", source);
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void initView() {
        AnchorVideoInfo videoInfo = getArguments() == null ? null : getArguments().getParcelable("videoInfo");
        // Without a video argument, no cover, listener or video path is set.
        if (videoInfo == null) {
            return;
        }
        ImageLoader.loadImage(binding.maskView, videoInfo.coverUrl);
        binding.maskView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.videoView.setOnInfoListener(this);
        // Restarting on completion replays the video from the start, in addition to the looping
        // set in onInfo.
        binding.videoView.setOnCompletionListener(mp -> binding.videoView.start());
        binding.videoView.setVideoPath(videoInfo.videoUrl);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Each info event applies looping again on the player that reported it.
        mp.setLooping(true);
        // binding can be null once the view is gone. Returning true marks only the first-frame
        // event as handled, and every other event returns false.
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && binding != null) {
            binding.maskView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onDestroyView() {
        // The player is stopped before the base class tears the view down, while binding still
        // refers to it.
        binding.videoView.stopPlayback();
        super.onDestroyView();
    }
}
