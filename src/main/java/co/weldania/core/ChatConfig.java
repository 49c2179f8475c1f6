package co.weldania.core;

/**
 * The chat core's configuration: the chat server's address and the official account. Each value
 * can be set with a system property of the same name.
 */
public class ChatConfig {
    private static final ChatConfig instance = new ChatConfig();

    public String xmppHost = System.getProperty("xmpp.host", "localhost");
    public int xmppPort = Integer.getInteger("xmpp.port", 5222);
    public String xmppDomain = System.getProperty("xmpp.domain", "localhost");
    public String officialAccount = System.getProperty("xmpp.official", "official@localhost");
    public String payHelpAccount = System.getProperty("xmpp.payhelp", "payhelp@localhost");

    public static ChatConfig getInstance() {
        return instance;
    }

    /** The official (system) account's entity id. */
    public String getOfficialAccount() {
        return officialAccount;
    }
}
