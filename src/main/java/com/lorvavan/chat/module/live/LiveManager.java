package com.lorvavan.chat.module.live;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.mine.UserDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.AudioTrack;
import org.webrtc.Camera1Capturer;
import org.webrtc.SurfaceViewRenderer;

/**
 * Owns the call's media devices: the camera with its local renderer, the renderer of the other
 * party and the microphone. Screens attach the renderers to their containers.
 * Also keeps the anchors recommended when a call does not come about (offline, busy, rejected, no
 * answer or cancelled): fetched once when a call starts, one of them offered when it fails.
 */
public final class LiveManager {
    private static final LiveManager INSTANCE = new LiveManager();

    private Camera1Capturer capturer;
    private AudioTrack audioTrack;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private String blurSource;

    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final List<AnchorStatusInfo> extraAnchors = new ArrayList<>();

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the own camera (local true) or the other party's video in the container; the camera
     * and microphone start with the first local attach.
     */
    public void attach(ViewGroup container, boolean local) {
        SurfaceViewRenderer renderer = local ? localRenderer : remoteRenderer;
        if (renderer == null) {
            renderer = new SurfaceViewRenderer(container.getContext().getApplicationContext());
            renderer.init();
            renderer.setMirror(local);
            if (local) {
                localRenderer = renderer;
            } else {
                remoteRenderer = renderer;
            }
        }
        ViewParent parent = renderer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(renderer);
        }
        container.addView(renderer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (local && capturer == null) {
            capturer = new Camera1Capturer("front");
            capturer.startCapture(640, 480, 15);
            audioTrack = new AudioTrack("audio");
            audioTrack.setEnabled(true);
        }
    }

    /** Takes the renderers off screen and stops the camera and microphone. */
    public void detach() {
        for (SurfaceViewRenderer renderer : new SurfaceViewRenderer[]{localRenderer, remoteRenderer}) {
            if (renderer != null) {
                if (renderer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) renderer.getParent()).removeView(renderer);
                }
                renderer.release();
            }
        }
        localRenderer = null;
        remoteRenderer = null;
        if (capturer != null) {
            capturer.stopCapture();
            capturer.dispose();
            capturer = null;
        }
        if (audioTrack != null) {
            audioTrack.dispose();
            audioTrack = null;
        }
    }

    /** Removes the blur pictures put over a container. */
    public void clearBlurContainer(ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof ImageView) {
                container.removeViewAt(i);
            }
        }
    }

    /** The picture the other party sees instead of the own camera while blur is on. */
    public void setBlurSource(String source) {
        blurSource = source;
    }

    /** The tracking source of a recommendation: the reason prefix followed by the call source. */
    public static String buildSource(String prefix, String source) {
        return prefix + (source == null ? "" : source);
    }

    /**
     * Opens the profile of the first recommended anchor other than jid that is not offline.
     * Returns false when there is none, so the caller shows its toast instead.
     */
    public boolean showRecommend(String source, String jid) {
        for (AnchorStatusInfo anchor : extraAnchors) {
            if (!TextUtils.equals(anchor.jid, jid) && anchor.status != AnchorStatus.offline) {
                UserDetailActivity.startFromNotification(App.getInstance(), anchor.jid, source);
                return true;
            }
        }
        return false;
    }

    /** As showRecommend, for a call the user cancelled after waiting waitMillis. */
    public boolean showRecommendWithTime(String source, String jid, long waitMillis) {
        return showRecommend(source + "_" + (waitMillis / 1000), jid);
    }

    /** The profile screen that owned the last recommendation is gone: fetch afresh next call. */
    public void release(FragmentManager fragmentManager) {
        extraAnchors.clear();
        loading.set(false);
    }

    public static final class ExtraAnchorsConsumer implements Consumer<List> {
        private final LiveManager manager;

        public ExtraAnchorsConsumer(LiveManager manager) {
            this.manager = manager;
        }

        @Override
        public void accept(List anchors) {
            manager.extraAnchors.clear();
            if (anchors != null) {
                manager.extraAnchors.addAll((List<AnchorStatusInfo>) anchors);
            }
            manager.loading.set(false);
        }
    }

    public static final class ExtraAnchorsErrorConsumer implements Consumer<Throwable> {
        private final LiveManager manager;

        public ExtraAnchorsErrorConsumer(LiveManager manager) {
            this.manager = manager;
        }

        @Override
        public void accept(Throwable throwable) {
            manager.loading.set(false);
        }
    }
}
