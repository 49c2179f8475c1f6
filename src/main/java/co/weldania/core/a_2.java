package co.weldania.core;

/**
 * The chat core's configuration: the chat server's address and the official account. Each value
 * can be set with a system property of the same name.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public String xmppHost = System.getProperty("xmpp.host", "localhost");
    public int xmppPort = Integer.getInteger("xmpp.port", 5222);
    public String xmppDomain = System.getProperty("xmpp.domain", "localhost");
    public String officialAccount = System.getProperty("xmpp.official", "official@localhost");
    public String payHelpAccount = System.getProperty("xmpp.payhelp", "payhelp@localhost");

    public static a_2 a() {
        return instance;
    }

    /** The official (system) account's entity id. */
    public String c() {
        return officialAccount;
    }
}
