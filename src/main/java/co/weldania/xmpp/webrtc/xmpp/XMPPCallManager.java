package co.weldania.xmpp.webrtc.xmpp;

import android.os.Handler;
import android.os.Looper;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.jid.impl.JidCreate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.weldania.xmpp.XMPPManager;

/**
 * Call signalling over the chat server. Wire format: a "normal" message to the peer carrying
 * {@code <p2p-call xmlns="weldania:call" id="call id" from="caller jid" to="callee jid"
 * action="offer|accept|reject|hangup"/>} (see stanza(...) and read(...)). The caller sends "offer"
 * and may send "hangup"; the callee answers "accept", "reject" or "hangup". Listeners are called on
 * the main thread.
 */
public class XMPPCallManager {
    public static final String NAMESPACE = "weldania:call";
    public static final String ELEMENT = "p2p-call";

    public interface CallListener {
        void onCallOffer(XMPPCall call);

        void onCallAnswer(XMPPCall call, String action);
    }

    private static final XMPPCallManager instance = new XMPPCallManager();

    private final List<CallListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StanzaListener incoming = this::onStanza;
    private AbstractXMPPConnection listening;

    public static XMPPCallManager shared() {
        return instance;
    }

    /** Sends the call offer to the callee (call.getTo()). */
    public void sendP2pCall(XMPPCall call) {
        send(call, call.getTo(), "offer");
    }

    /** Sends accept, reject or hangup to the other party of the call. */
    public void answer(XMPPCall call, String action) {
        String me = XMPPManager.shared().getCurrentUserEntityID();
        send(call, me.equals(call.getTo()) ? call.getFrom() : call.getTo(), action);
    }

    public void addCallListener(CallListener listener) {
        listen();
        listeners.add(listener);
    }

    public void removeCallListener(CallListener listener) {
        listeners.remove(listener);
    }

    /** The call stanza to a peer. */
    public static Message stanza(XMPPCall call, String to, String action) throws Exception {
        Message message = new Message(JidCreate.entityBareFrom(to));
        message.addExtension(StandardExtensionElement.builder(ELEMENT, NAMESPACE)
                .addAttribute("id", call.getId())
                .addAttribute("from", call.getFrom())
                .addAttribute("to", call.getTo())
                .addAttribute("action", action)
                .build());
        return message;
    }

    /** The call a stanza tells of, or null when it is no call stanza. */
    public static XMPPCall read(Stanza stanza) {
        StandardExtensionElement element = stanza.getExtension(ELEMENT, NAMESPACE);
        return element == null ? null
                : new XMPPCall(element.getAttributeValue("id"), element.getAttributeValue("from"), element.getAttributeValue("to"));
    }

    /** The action of a call stanza. */
    public static String action(Stanza stanza) {
        StandardExtensionElement element = stanza.getExtension(ELEMENT, NAMESPACE);
        return element == null ? null : element.getAttributeValue("action");
    }

    private void send(XMPPCall call, String to, String action) {
        listen();
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        try {
            connection.sendStanza(stanza(call, to, action));
        } catch (Exception e) {
            // Not connected: the peer never hears of the call and the caller's timeout ends it.
            main.post(() -> {
                for (CallListener listener : listeners) {
                    listener.onCallAnswer(call, "hangup");
                }
            });
        }
    }

    /** Follows the current connection so that answers and offers reach the listeners. */
    private synchronized void listen() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection != null && connection != listening) {
            connection.addAsyncStanzaListener(incoming, new StanzaExtensionFilter(ELEMENT, NAMESPACE));
            listening = connection;
        }
    }

    private void onStanza(Stanza stanza) {
        final XMPPCall call = read(stanza);
        final String action = action(stanza);
        main.post(() -> {
            for (CallListener listener : listeners) {
                if ("offer".equals(action)) {
                    listener.onCallOffer(call);
                } else {
                    listener.onCallAnswer(call, action);
                }
            }
        });
    }
}
