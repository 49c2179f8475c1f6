// Stand-in for WebRTC's AudioTrack (org.webrtc), the microphone of a call: a device the build
// cannot serve. It keeps whether it is enabled and records nothing.
package org.webrtc;

public class AudioTrack {
    private final String id;
    private boolean enabled;

    public AudioTrack(String id) {
        this.id = id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() {
        enabled = false;
    }
}
