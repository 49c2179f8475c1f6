package com.lorvavan.chat.module.chat.manager;

import co.weldania.core.ChatCore;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.chat.manager.download.MediaDownloader;

import org.jivesoftware.smack.AbstractXMPPConnection;

/**
 * App-side chat state: the running call, whether message notifications are wanted, and the chat
 * media downloader.
 */
public final class ChatManager {

    private static volatile ChatManager instance;

    /** The video call in progress, or null. */
    public volatile Object currentCall;

    /** Off while the messages tab shows, where new messages are seen anyway. */
    public volatile boolean notificationEnabled = true;

    private MediaDownloader mediaDownloader;

    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    public synchronized MediaDownloader getMediaDownloader() {
        if (mediaDownloader == null) {
            mediaDownloader = new MediaDownloader();
        }
        return mediaDownloader;
    }

    /**
     * Reconnects the chat connection when it has dropped; a missing connection is left to login.
     */
    public void connect() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection != null && !connection.isConnected()) {
            ChatCore.connection().reconnect();
        }
    }

    public void refresh() {
        connect();
    }
}
