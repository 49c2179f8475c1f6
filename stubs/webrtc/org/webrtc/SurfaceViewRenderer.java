// Stand-in for WebRTC's SurfaceViewRenderer (org.webrtc), the video renderer of a call: a device
// the build cannot serve. It is a plain SurfaceView that keeps its init and mirror state.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private boolean initialized;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init() {
        initialized = true;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        initialized = false;
    }
}
