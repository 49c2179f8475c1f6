// Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves. It decodes nothing: it keeps
// the path, volume, looping and play state. prepareAsync reports "prepared" on the main thread
// afterwards, as the real one does; start reports "first frame", and a video that does not loop
// completes once it has played for LENGTH_MS (every video counts as that long).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    static final long LENGTH_MS = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean looping;
    private boolean playing;
    private long playedMs;
    private long startedAt;
    private float volume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        }
    };

    private final Runnable completed = new Runnable() {
        @Override
        public void run() {
            playing = false;
            playedMs = 0;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(prepared);
    }

    public void start() {
        if (dataSource == null || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!looping) {
            handler.postDelayed(completed, LENGTH_MS - playedMs);
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        if (playing) {
            playedMs += SystemClock.uptimeMillis() - startedAt;
        }
        playing = false;
        handler.removeCallbacks(completed);
    }

    public void stop() {
        pause();
        playedMs = 0;
    }

    public void release() {
        stop();
        handler.removeCallbacks(prepared);
        dataSource = null;
        onPreparedListener = null;
        onInfoListener = null;
        onCompletionListener = null;
    }

    @Override
    public void setVolume(float left, float right) {
        volume = Math.max(left, right);
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (looping) {
            handler.removeCallbacks(completed);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
