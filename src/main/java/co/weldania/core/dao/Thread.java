/*
 * Holds one THREAD row and queries the related rows through the DaoSession that ThreadDao
 * attaches: users through UserThreadLink rows, and messages through MESSAGE.THREAD_ID. Nothing is
 * cached; each call to getUsers, getMessagesWithOrder or lastMessage runs new queries. New link
 * and message rows are keyed by this thread's id, so the thread needs an id and an attached
 * session before addUser or addMessage.
 */
package co.weldania.core.dao;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import co.weldania.core.dao.sorter.MessageSorter;

/**
 * A chat thread (entity of table THREAD). A private thread's entityID is the other user's jid; its
 * users are joined through USER_THREAD_LINK.
 */
public class Thread {

    private Long id;
    private String entityID;
    private Integer type;
    private String name;
    private Long creationDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public Thread() {
    }

    public Thread(Long id, String entityID, Integer type, String name, Long creationDate) {
        this.id = id;
        this.entityID = entityID;
        this.type = type;
        this.name = name;
        this.creationDate = creationDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Tests whether any bit of mask is set in type. For example, type 5 with mask 4 gives 5 & 4 =
     * 4, so true; with mask 2 it gives 0, so false. A null type is false.
     */
    public boolean typeIs(int mask) {
        return type != null && (type & mask) > 0;
    }

    /**
     * Runs one query for the links, then one load per link. Links whose user row no longer exists
     * are skipped.
     */
    public List<User> getUsers() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        List<User> users = new ArrayList<>();
        for (UserThreadLink link : daoSession.getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(id)).list()) {
            User user = daoSession.getUserDao().load(link.getUserId());
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    public void addUser(User user) {
        // Inserts a link only when none exists for this thread and user, so repeated calls add no
        // duplicate rows.
        if (daoSession.getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(id), UserThreadLinkDao.Properties.UserId.eq(user.getId()))
                .count() == 0) {
            daoSession.getUserThreadLinkDao().insert(new UserThreadLink(null, user.getId(), id));
        }
    }

    /** Messages sorted by date; order is MessageSorter.ORDER_TYPE_ASC or ORDER_TYPE_DESC. */
    public List<Message> getMessagesWithOrder(int order) {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        List<Message> messages = daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id)).list();
        // The query has no ORDER BY, so the returned order comes entirely from MessageSorter.
        Collections.sort(messages, new MessageSorter(order));
        return messages;
    }

    /** The newest message, or null when the thread has none. */
    public Message lastMessage() {
        // Lets SQLite pick the newest with ORDER BY DATE DESC LIMIT 1. Messages with a NULL DATE
        // sort last there, so they are returned only when no dated message exists.
        List<Message> messages = daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id))
                .orderDesc(MessageDao.Properties.Date).limit(1).list();
        return messages.isEmpty() ? null : messages.get(0);
    }

    public void addMessage(Message message) {
        // setThread sets the message's threadId to this thread's id before the write, so the
        // stored row points here.
        message.setThread(this);
        // A message without an id is new and is inserted; one with an id already has a row and is
        // updated.
        if (message.getId() == null) {
            daoSession.getMessageDao().insert(message);
        } else {
            daoSession.getMessageDao().update(message);
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
