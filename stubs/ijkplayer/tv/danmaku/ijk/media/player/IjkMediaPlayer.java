// Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves. It decodes nothing: it keeps
// the path, volume, looping and play state and reports "prepared" and "first frame" when started.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {
    private String dataSource;
    private boolean looping;
    private boolean playing;
    private float volume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void prepareAsync() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        if (dataSource == null || playing) {
            return;
        }
        playing = true;
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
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
