// Stand-in for WebRTC's Camera1Capturer (org.webrtc), the camera of a call: a device the build
// cannot serve. It keeps the capture state and format and produces no frames.
package org.webrtc;

public class Camera1Capturer {
    private String cameraName;
    private boolean capturing;
    private int width;
    private int height;
    private int framerate;

    public Camera1Capturer(String cameraName) {
        this.cameraName = cameraName;
    }

    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public void dispose() {
        capturing = false;
    }
}
