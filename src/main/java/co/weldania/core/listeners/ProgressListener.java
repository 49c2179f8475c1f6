package co.weldania.core.listeners;

/** Progress of a media message's upload, as ChatHandler's sends take it; no caller reports progress yet. */
public interface ProgressListener {
}
