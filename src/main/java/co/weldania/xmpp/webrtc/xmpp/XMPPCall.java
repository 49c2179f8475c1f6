/*
 * Holds the ids of one call: its id and the two jids. The public constructor makes a fresh random
 * UUID as the id, while the package constructor rebuilds a call from a received id. The start time
 * is the only mutable field and stays 0 until set.
 */
package co.weldania.xmpp.webrtc.xmpp;

import java.util.UUID;

/** One video call between two jids; the id names it in every call stanza. */
public class XMPPCall {
    private final String id;
    private final String from;
    private final String to;
    private long callStartTime;

    public XMPPCall(String fromJid, String toJid) {
        this(UUID.randomUUID().toString(), fromJid, toJid);
    }

    XMPPCall(String id, String fromJid, String toJid) {
        this.id = id;
        this.from = fromJid;
        this.to = toJid;
    }

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }
}
