/*
 * Wraps one IjkMediaPlayer. Each setVideoPath releases the current player and builds and prepares
 * a new one. Listeners are stored in fields and applied both to the current player and to every
 * later one, so they can be set before or after the path. start, pause, stop and release are
 * no-ops while no player exists.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a video path through an ijk media player (the waiting screen's intro video, the login and
 * guide videos and the anchor video pages).
 */
public class VideoView extends FrameLayout {
    /**
     * Null before the first setVideoPath and after stopPlayback or release.
     */
    private IjkMediaPlayer player;
    private String videoPath;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * Stored here so every new player created by setVideoPath gets the same listeners.
     */
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // Releases the old player first, so only one player exists at a time. The false argument
        // keeps the new path, which was just set.
        release(false);
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(onPreparedListener);
        player.setOnInfoListener(onInfoListener);
        player.setOnCompletionListener(onCompletionListener);
        player.setDataSource(path);
        // Preparation is asynchronous; the stored prepared listener is called when the player is
        // ready.
        player.prepareAsync();
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Stops, then releases and drops the player, but keeps videoPath, so getVideoPath still
     * returns it.
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * @param clearTargetState also forgets the path, so a later start() plays nothing
     */
    public void release(boolean clearTargetState) {
        // Releases without calling stop first.
        if (player != null) {
            player.release();
            player = null;
        }
        if (clearTargetState) {
            videoPath = null;
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
        // Also applies to a player that already exists, so setting the listener late still takes
        // effect.
        if (player != null) {
            player.setOnPreparedListener(listener);
        }
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
        if (player != null) {
            player.setOnInfoListener(listener);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }
}
