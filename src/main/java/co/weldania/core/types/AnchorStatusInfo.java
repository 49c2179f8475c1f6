package co.weldania.core.types;

/** An anchor's status as the server tells it: the anchor's jid and status. */
public class AnchorStatusInfo {
    public String jid;
    public AnchorStatus status;

    public AnchorStatusInfo() {
    }

    public AnchorStatusInfo(String jid, AnchorStatus status) {
        this.jid = jid;
        this.status = status;
    }
}
