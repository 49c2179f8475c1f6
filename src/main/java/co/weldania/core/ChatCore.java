package co.weldania.core;

import android.content.Context;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.handlers.AnchorHandler;
import co.weldania.core.handlers.EventHandler;
import co.weldania.core.media.ContextHolder;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPThreadHandler;

/**
 * The chat core's entry: connection() the connection (reconnect, users), auth() sign in and out, threads()
 * threads and messages, events() events, currentUser() the signed-in user, anchors() anchor operations.
 * init(context) once at start.
 */
public class ChatCore {
    private static final EventHandler events = new EventHandler();
    private static final XMPPThreadHandler threads = new XMPPThreadHandler();
    private static AnchorHandler anchorHandler;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        ContextHolder.getInstance().context = new java.lang.ref.WeakReference<>(app);
        com.lbe.common.ContextHolder.appContext = app;
        DaoCore.init(app);
    }

    public static XMPPManager connection() {
        return XMPPManager.shared();
    }

    public static XMPPManager auth() {
        return XMPPManager.shared();
    }

    public static XMPPThreadHandler threads() {
        return threads;
    }

    public static EventHandler events() {
        return events;
    }

    /** The signed-in user, or null when no one has signed in. */
    public static User currentUser() {
        return XMPPManager.shared().currentUser();
    }

    public static AnchorHandler anchors() {
        return anchorHandler;
    }

    /** The app's anchor operations (they run on the app server). */
    public static void setAnchorHandler(AnchorHandler handler) {
        anchorHandler = handler;
    }
}
