package co.weldania.core;

import android.database.Cursor;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;

/**
 * Raw queries over the chat store for the conversation list. Message cursors (messageThreads(myId),
 * messageThread(myId, contactId)) give one row per thread of mine with messages: THREAD_ID, USER_ID (the
 * contact's jid), METADATA (the contact's vCard XML), UNREAD, and the newest message's MESSAGE_ID,
 * TYPE, TEXT, DATE (epoch ms) and SENDER (user id). Contact cursors (contactThreads(myId), contactThread(myId, contactId))
 * give THREAD_ID, USER_ID and METADATA of my threads without messages.
 */
public class ConversationQueries {
    private static final ConversationQueries instance = new ConversationQueries();

    private static final String THREADS = "FROM THREAD t JOIN USER_THREAD_LINK l ON l.THREAD_ID = t._id AND l.USER_ID = ? "
            + "LEFT JOIN USER u ON u.ENTITY_ID = t.ENTITY_ID ";
    private static final String MESSAGE_ROWS = "SELECT t._id AS THREAD_ID, t.ENTITY_ID AS USER_ID, u.METADATA AS METADATA, "
            + "(SELECT COUNT(*) FROM MESSAGE WHERE THREAD_ID = t._id AND (IS_READ IS NULL OR IS_READ = 0)) AS UNREAD, "
            + "m._id AS MESSAGE_ID, m.TYPE AS TYPE, m.TEXT AS TEXT, m.DATE AS DATE, m.SENDER_ID AS SENDER "
            + THREADS + "JOIN MESSAGE m ON m._id = (SELECT _id FROM MESSAGE WHERE THREAD_ID = t._id ORDER BY DATE DESC LIMIT 1) ";
    private static final String CONTACT_ROWS = "SELECT t._id AS THREAD_ID, t.ENTITY_ID AS USER_ID, u.METADATA AS METADATA "
            + THREADS + "WHERE NOT EXISTS (SELECT 1 FROM MESSAGE WHERE THREAD_ID = t._id) ";

    public static ConversationQueries getInstance() {
        return instance;
    }

    public Cursor messageThreads(long myId) {
        return query(MESSAGE_ROWS + "ORDER BY m.DATE DESC", String.valueOf(myId));
    }

    public Cursor contactThreads(long myId) {
        return query(CONTACT_ROWS + "ORDER BY t._id DESC", String.valueOf(myId));
    }

    public Cursor messageThread(long myId, long contactId) {
        return query(MESSAGE_ROWS + "WHERE u._id = ?", String.valueOf(myId), String.valueOf(contactId));
    }

    public Cursor contactThread(long myId, long contactId) {
        return query(CONTACT_ROWS + "AND u._id = ?", String.valueOf(myId), String.valueOf(contactId));
    }

    /** The stored user with this jid, or null. */
    public User userWithJid(String jid) {
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }

    private Cursor query(String sql, String... args) {
        return DaoCore.daoSession.getDatabase().rawQuery(sql, args);
    }
}
