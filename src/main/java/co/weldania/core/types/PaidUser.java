package co.weldania.core.types;

/** A user who paid an anchor (for calls or gifts): jid, name and avatar url. */
public class PaidUser {
    public String jid;
    public String name;
    public String avatarUrl;
}
