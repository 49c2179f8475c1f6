package co.weldania.core.types;

/** An anchor's status as the server tells it: a is the anchor's jid, b its status. */
public class AnchorStatusInfo {
    public String a;
    public AnchorStatus b;

    public AnchorStatusInfo() {
    }

    public AnchorStatusInfo(String jid, AnchorStatus status) {
        a = jid;
        b = status;
    }
}
