package co.weldania.xmpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jivesoftware.smackx.vcardtemp.provider.VCardProvider;
import org.joda.time.DateTime;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;
import org.xmlpull.v1.XmlPullParser;


import co.weldania.core.ChatConfig;
import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.media.ContextHolder;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.RankingResult;
import co.weldania.core.types.AnchorStatusInfo;
import co.weldania.core.types.TrumpetInfo;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The connection to the chat server (Smack over TCP, no TLS, to ChatConfig's host and port). Signs in and
 * out, keeps the signed-in user, stores incoming chat messages and posts them as MessageAdded, and
 * posts connection changes as the connection EventTypes.
 *
 * Wire format of a chat message: a "chat" message whose body is the message text, with an extension
 * {@code <data xmlns="weldania:message" id="entity id" type="store type"><meta>JSON of the
 * message's values</meta></data>}.
 *
 * Server notices are body-less messages with {@code <notice xmlns="weldania:notice" type="..."/>}:
 * type "anchor_status" (jid, status: an AnchorStatus name) is posted as AnchorStatusNotify,
 * "ranking" (role: charming or giver, period: 1 or 2) as RankingNotify, and "trumpet" (title,
 * content, icon: a url) as Trumpet. sendNotice(...) sends one.
 */
public class XMPPManager {
    public static final String MESSAGE_NAMESPACE = "weldania:message";
    public static final String NOTICE_NAMESPACE = "weldania:notice";
    private static final String PREFS = "weldania_core";
    private static final String KEY_CURRENT_USER = "current_user_entity_id";

    private static final XMPPManager instance = new XMPPManager();

    private volatile XMPPTCPConnection connection;
    private String currentUserEntityID = "";

    public static XMPPManager shared() {
        return instance;
    }

    /** The connection of the signed-in user, or null when no one is signed in. */
    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    /** The recharge help service's entity id. */
    public String getPayHelpServiceName() {
        return ChatConfig.getInstance().payHelpAccount;
    }

    public void disableReconnect() {
        if (connection != null) {
            ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
        }
    }

    /** Connects and signs in with the jid ("name@domain") and its password; runs on the io scheduler. */
    public Completable login(final String jid, final String password) {
        return Completable.fromAction(() -> {
            if (connection != null) {
                connection.disconnect();
            }
            XMPPTCPConnection conn = new XMPPTCPConnection(config(jid, password));
            conn.addConnectionListener(new ConnectionEvents());
            // Sync: chat messages are handled one at a time, in the order they arrive.
            conn.addSyncStanzaListener(new IncomingMessages(), new AndFilter(MessageTypeFilter.CHAT, MessageWithBodiesFilter.INSTANCE));
            conn.addAsyncStanzaListener(new Notices(), new StanzaExtensionFilter("notice", NOTICE_NAMESPACE));
            ReconnectionManager.getInstanceFor(conn).enableAutomaticReconnection();
            connection = conn;
            // Set before signing in: stored messages arrive right after it and belong to this user.
            setCurrentUserEntityID(jid.toLowerCase(java.util.Locale.ROOT));
            try {
                conn.connect().login();
            } catch (Exception e) {
                connection = null;
                setCurrentUserEntityID(null);
                conn.disconnect();
                throw e;
            }
            loadUserFromJid(getCurrentUserEntityID());
        }).subscribeOn(Schedulers.io());
    }

    /** Signs out and closes the connection; runs on the io scheduler. */
    public Completable logout() {
        return Completable.fromAction(() -> {
            XMPPTCPConnection conn = connection;
            connection = null;
            setCurrentUserEntityID(null);
            if (conn != null) {
                ReconnectionManager.getInstanceFor(conn).disableAutomaticReconnection();
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Connects and signs in again with the last credentials, in the background. */
    public void reconnect() {
        final XMPPTCPConnection conn = connection;
        if (conn == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            try {
                if (!conn.isConnected()) {
                    conn.connect();
                }
                if (!conn.isAuthenticated()) {
                    conn.login();
                }
            } catch (Exception e) {
                ChatCore.events().source().onNext(new Event(EventType.Disconnected));
            }
        });
    }

    /** The signed-in user's jid, empty when no one is signed in. */
    public String getCurrentUserEntityID() {
        SharedPreferences prefs = prefs();
        return prefs == null ? currentUserEntityID : prefs.getString(KEY_CURRENT_USER, "");
    }

    private void setCurrentUserEntityID(String entityID) {
        currentUserEntityID = entityID == null ? "" : entityID;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_CURRENT_USER, currentUserEntityID).apply();
        }
    }

    /** The signed-in user from the store, or null when no one is signed in. */
    public User currentUser() {
        String entityID = getCurrentUserEntityID();
        return TextUtils.isEmpty(entityID) || DaoCore.daoSession == null ? null : fetchOrCreateUser(entityID);
    }

    /**
     * The user with this jid, refreshed from the chat server's vCard when connected, else as stored;
     * null when neither knows it.
     */
    public User loadUserFromJid(String jid) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
        }
        User user = fetchOrCreateUser(jid);
        try {
            VCard vCard = VCardManager.getInstanceFor(conn).loadVCard(JidCreate.entityBareFrom(jid));
            fillFromVCard(user, vCard);
        } catch (XMPPException.XMPPErrorException e) {
            // The account has no vCard: the user stays as stored.
        } catch (Exception e) {
            return user;
        }
        DaoCore.updateEntity(user);
        return user;
    }

    public synchronized User fetchOrCreateUser(String jid) {
        User user = DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
        if (user == null) {
            user = new User();
            user.setEntityID(jid);
            DaoCore.createEntity(user);
        }
        return user;
    }

    /**
     * Sends a stored message to its thread's contact and marks it sent (status 2); one that cannot
     * go out is marked failed (status 3) and the error rethrown.
     */
    void send(Message message) throws Exception {
        try {
            sendStanza(message);
        } catch (Exception e) {
            message.setStatus(3);
            DaoCore.updateEntity(message);
            throw e;
        }
    }

    private void sendStanza(Message message) throws Exception {
        XMPPTCPConnection conn = connection;
        if (conn == null) {
            throw new SmackException.NotConnectedException();
        }
        org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(
                JidCreate.entityBareFrom(message.getThread().getEntityID()), org.jivesoftware.smack.packet.Message.Type.chat);
        stanza.setBody(message.getTextString() == null ? "" : message.getTextString());
        StandardExtensionElement.Builder data = StandardExtensionElement.builder("data", MESSAGE_NAMESPACE)
                .addAttribute("id", message.getEntityID())
                .addAttribute("type", String.valueOf(message.getType() == null ? 0 : message.getType()));
        if (message.getMetaValues() != null) {
            data.addElement("meta", message.getMetaValues());
        }
        stanza.addExtension(data.build());
        conn.sendStanza(stanza);
        message.setStatus(2);
        DaoCore.updateEntity(message);
    }

    /**
     * Creates the chat server account (in-band registration); an existing account counts as done.
     * A non-null profile (name, avatar url, country, birthday, albums) is published as its vCard.
     */
    public static void registerAccount(String jid, String password, User profile) throws Exception {
        XMPPTCPConnection conn = new XMPPTCPConnection(config(null, null));
        try {
            conn.connect();
            AccountManager accounts = AccountManager.getInstance(conn);
            accounts.sensitiveOperationOverInsecureConnection(true);
            try {
                accounts.createAccount(Localpart.from(jid.substring(0, jid.indexOf('@'))), password);
            } catch (XMPPException.XMPPErrorException e) {
                if (e.getXMPPError().getCondition() != org.jivesoftware.smack.packet.XMPPError.Condition.conflict) {
                    throw e;
                }
            }
            if (profile != null) {
                conn.disconnect();
                conn = new XMPPTCPConnection(config(jid, password, "profile"));
                conn.connect().login();
                VCard vCard = new VCard();
                vCard.setNickName(profile.getName());
                setField(vCard, "AVATAR_URL", profile.getAvatarURL());
                setField(vCard, "COUNTRY", profile.getCountryCode());
                setField(vCard, "BDAY", profile.getDateOfBirth());
                setField(vCard, "ALBUMS", profile.getAlbumsString());
                VCardManager.getInstanceFor(conn).saveVCard(vCard);
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Sends a server notice from the sender's account to a user; attributes are name, value pairs
     * (e.g. "jid", anchorJid, "status", "online").
     */
    public static void sendNotice(String senderJid, String senderPassword, String toJid, String type, String... attributes) throws Exception {
        XMPPTCPConnection conn = new XMPPTCPConnection(config(senderJid, senderPassword));
        try {
            conn.connect().login();
            StandardExtensionElement.Builder notice = StandardExtensionElement.builder("notice", NOTICE_NAMESPACE).addAttribute("type", type);
            for (int i = 0; i + 1 < attributes.length; i += 2) {
                notice.addAttribute(attributes[i], attributes[i + 1]);
            }
            org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(JidCreate.entityBareFrom(toJid));
            stanza.addExtension(notice.build());
            conn.sendStanza(stanza);
        } finally {
            conn.disconnect();
        }
    }

    /** A detached user filled from its vCard XML (a User's metadata), or null when it does not parse. */
    public static User userFromMetadata(String jid, String metadata) {
        if (TextUtils.isEmpty(metadata)) {
            return null;
        }
        try {
            XmlPullParser parser = PacketParserUtils.getParserFor(metadata);
            User user = new User();
            user.setEntityID(jid);
            fillFromVCard(user, new VCardProvider().parse(parser));
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    private static void setField(VCard vCard, String field, String value) {
        if (!TextUtils.isEmpty(value)) {
            vCard.setField(field, value);
        }
    }

    private static void fillFromVCard(User user, VCard vCard) {
        user.setName(vCard.getNickName());
        user.setAvatarURL(vCard.getField("AVATAR_URL"));
        user.setCountryCode(vCard.getField("COUNTRY"));
        user.setDateOfBirth(vCard.getField("BDAY"));
        user.setAlbumsString(vCard.getField("ALBUMS"));
        user.setMetadata(vCard.toXML().toString());
    }

    private static XMPPTCPConnectionConfiguration config(String jid, String password) throws Exception {
        return config(jid, password, "app");
    }

    /** With a resource of its own, a second connection leaves the app's session signed in. */
    private static XMPPTCPConnectionConfiguration config(String jid, String password, String resource) throws Exception {
        ChatConfig config = ChatConfig.getInstance();
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(config.xmppDomain)
                .setHost(config.xmppHost)
                .setPort(config.xmppPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (jid != null) {
            builder.setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), password).setResource(resource);
        }
        return builder.build();
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getInstance().context.get();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores a received chat message in the private thread with its sender and posts it. */
    private class IncomingMessages implements StanzaListener {
        @Override
        public void processStanza(Stanza packet) {
            long received = System.currentTimeMillis();
            synchronized (XMPPManager.this) {
                org.jivesoftware.smack.packet.Message stanza = (org.jivesoftware.smack.packet.Message) packet;
                String from = stanza.getFrom().asBareJid().toString();
                StandardExtensionElement data = stanza.getExtension("data", MESSAGE_NAMESPACE);
                Thread thread = ChatCore.threads().getPrivateThread(from);
                Message message = new Message();
                message.setEntityID(data != null && data.getAttributeValue("id") != null ? data.getAttributeValue("id") : stanza.getStanzaId());
                message.setType(data != null && data.getAttributeValue("type") != null ? Integer.valueOf(data.getAttributeValue("type")) : 0);
                if (data != null && data.getFirstElement("meta") != null) {
                    message.setMetaValues(data.getFirstElement("meta").getText());
                }
                message.setTextString(stanza.getBody());
                DelayInformation delay = DelayInformation.from(stanza);
                message.setDate(new DateTime(delay != null ? delay.getStamp().getTime() : received));
                message.setIsRead(false);
                message.setStatus(2);
                message.setDelivered(1);
                message.setSender(fetchOrCreateUser(from));
                thread.addMessage(message);
                ChatCore.events().source().onNext(Event.messageAdded(thread, message));
                ChatCore.events().source().onNext(Event.threadDetailsUpdated(thread));
            }
        }
    }

    /** Posts server notices as AnchorStatusNotify, RankingNotify and Trumpet events. */
    private static class Notices implements StanzaListener {
        @Override
        public void processStanza(Stanza packet) {
            StandardExtensionElement notice = packet.getExtension("notice", NOTICE_NAMESPACE);
            String type = notice.getAttributeValue("type");
            Event event;
            if ("anchor_status".equals(type)) {
                event = new Event(EventType.AnchorStatusNotify);
                event.anchorInfo = new AnchorStatusInfo(notice.getAttributeValue("jid"), AnchorStatus.valueOf(notice.getAttributeValue("status")));
            } else if ("ranking".equals(type)) {
                event = new Event(EventType.RankingNotify);
                event.rankingResult = new RankingResult();
                event.rankingResult.role = RankingResult.RoleType.valueOf(notice.getAttributeValue("role"));
                event.rankingResult.period = Integer.parseInt(notice.getAttributeValue("period"));
            } else if ("trumpet".equals(type)) {
                event = new Event(EventType.Trumpet);
                event.trumpet = new TrumpetInfo();
                event.trumpet.title = notice.getAttributeValue("title");
                event.trumpet.content = notice.getAttributeValue("content");
                event.trumpet.iconUrl = notice.getAttributeValue("icon");
            } else {
                return;
            }
            ChatCore.events().source().onNext(event);
        }
    }

    /** Posts connection changes as events. */
    private static class ConnectionEvents extends AbstractConnectionListener {
        @Override
        public void connected(XMPPConnection connection) {
            ChatCore.events().source().onNext(new Event(EventType.Connected));
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            ChatCore.events().source().onNext(new Event(EventType.Authenticated));
        }

        @Override
        public void connectionClosed() {
            ChatCore.events().source().onNext(new Event(EventType.connectionClosed));
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            boolean conflict = e instanceof XMPPException.StreamErrorException
                    && ((XMPPException.StreamErrorException) e).getStreamError().getCondition() == StreamError.Condition.conflict;
            ChatCore.events().source().onNext(new Event(conflict ? EventType.ConnectConflict : EventType.Disconnected));
        }

        @Override
        public void reconnectingIn(int seconds) {
            ChatCore.events().source().onNext(new Event(EventType.Reconnecting));
        }

        @Override
        public void reconnectionFailed(Exception e) {
            ChatCore.events().source().onNext(new Event(e instanceof SASLErrorException ? EventType.ReconnectNotAuthorized : EventType.Disconnected));
        }
    }
}
