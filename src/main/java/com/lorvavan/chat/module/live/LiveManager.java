package com.lorvavan.chat.module.live;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import org.webrtc.AudioTrack;
import org.webrtc.Camera1Capturer;
import org.webrtc.SurfaceViewRenderer;

/**
 * Owns the call's media devices: the camera with its local renderer, the renderer of the other
 * party and the microphone. Screens attach the renderers to their containers.
 */
public final class LiveManager {
    private static final LiveManager INSTANCE = new LiveManager();

    private Camera1Capturer capturer;
    private AudioTrack audioTrack;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private String blurSource;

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

}
