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
 * The chat core's entry: a() the connection (reconnect, users), b() sign in and out, c() threads and
 * messages, f() events, g() the signed-in user, j() anchor operations. init(context) once at start.
 */
public class b_2 {
    private static final EventHandler events = new EventHandler();
    private static final XMPPThreadHandler threads = new XMPPThreadHandler();
    private static AnchorHandler anchorHandler;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        ContextHolder.getInstance().context = new java.lang.ref.WeakReference<>(app);
        com.lbe.common.ContextHolder.appContext = app;
        DaoCore.init(app);
    }

    public static XMPPManager a() {
        return XMPPManager.shared();
    }

    public static XMPPManager b() {
        return XMPPManager.shared();
    }

    public static XMPPThreadHandler c() {
        return threads;
    }

    public static EventHandler f() {
        return events;
    }

    /** The signed-in user, or null when no one has signed in. */
    public static User g() {
        return XMPPManager.shared().currentUser();
    }

    public static AnchorHandler j() {
        return anchorHandler;
    }

    /** The app's anchor operations (they run on the app server). */
    public static void setAnchorHandler(AnchorHandler handler) {
        anchorHandler = handler;
    }
}
