/*
 * Plays the new-user guide video and decides what follows it. The URL comes from the account's
 * main info. If none is cached, main info is requested, and onMainInfoUpdate sets the path when it
 * arrives. Loading stays visible until the player is prepared. When playback ends, the recharge
 * guide opens. When the user leaves by the close button or back, the activity broadcasts the guide
 * finish action and tracks the seconds watched.
 */
package com.lorvavan.chat.module.guide;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.GuideVideoBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.MainInfoListener;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GuideVideoActivity extends VideoChatActivity<GuideVideoBinding> implements
        MainInfoListener,
        tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener,
        tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener {
    /**
     * Holds the start time in milliseconds until onDestroy overwrites it with the elapsed seconds.
     */
    private long startTime;
    /**
     * 0 when no user exit was recorded (for example, after playback completes), 1 for the close
     * button, 2 for back.
     */
    private int exitType;
    /**
     * The last path given to the video view, kept so that an unchanged URL is not reloaded.
     */
    private String videoUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_gudie_video;
    }

    @Override
    public final void initView() {
        EventTracker.logEvent("event_new_user_guide_video_play");

        startTime = System.currentTimeMillis();
        super.showLoading(true);
        // Registered before main info is requested so the reply is not missed; onDestroy removes
        // it.
        AccountManager.getInstance().addMainInfoListener(this);
        final VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            videoUrl = mainInfo.guideVideoUrl;
            binding.videoView.setVideoPath(videoUrl);
        } else {
            AccountManager.getInstance().requestMainInfo(null);
        }
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);

        LiveManager.getInstance().attach(binding.liveContainer, true);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                exitType = 1;
                finish();
            }
        });
    }

    @Override
    public final void onMainInfoUpdate(VCProto.MainInfoResponse mainInfo) {
        if (mainInfo != null) {
            String url = mainInfo.guideVideoUrl;
            // TextUtils.equals accepts nulls, so the first URL after a null one loads, while a
            // repeated URL does not restart the video.
            if (!TextUtils.equals(videoUrl, url)) {
                videoUrl = url;
                binding.videoView.setVideoPath(videoUrl);
            }
        }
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
    public void onBackPressed() {
        exitType = 2;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveManager.getInstance().detach();
        binding.videoView.stopPlayback();
        AccountManager.getInstance().removeMainInfoListener(this);
        // Exit type 0 skips this block. On the completion path GuideRecharge is opened, and it
        // sends the same broadcast when it finishes.
        if (exitType != 0) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.jily.find.with.ACTION_GUIDE_RECHARGE_FINISH"));
            // Integer division truncates: a start at 10000 ms and a destroy at 25900 ms give 15900
            // / 1000 = 15 seconds.
            startTime = (System.currentTimeMillis() - startTime) / 1000L;
            EventTracker.trackGuideVideoExit(exitType == 1 ? "close" : "on_back", startTime);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // Looping is turned off so onCompletion fires and leads to the recharge screen.
        mediaPlayer.setLooping(false);
        hideLoading();
        binding.videoView.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // The recharge screen starts before this activity finishes; exitType stays 0 here.
        GuideRecharge.start(this);
        finish();
    }
}
