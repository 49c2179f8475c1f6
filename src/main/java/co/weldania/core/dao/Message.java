/*
 * Holds one MESSAGE row's column values, lazily loaded links to its sender User and its Thread,
 * and a JSON text of extra key/value pairs. MessageDao fills the fields through the 13-argument
 * constructor or the setters, and hands in a DaoSession through __setDaoSession; getSender and
 * getThread need that session before they can load anything. getValueForKey and setValueForKey
 * parse metaValues with Gson on every call, and setValueForKey rewrites the whole JSON string. A
 * change reaches the database only when the message is inserted or updated again.
 */
package co.weldania.core.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat message (entity of table MESSAGE). Extra values set with setValueForKey are kept as a JSON
 * object in META_VALUES.
 */
public class Message {

    private Long id;
    private String entityID;
    /**
     * MessageDao stores this as epoch milliseconds in DATE and reads it back as new
     * DateTime(millis).
     */
    private DateTime date;
    /**
     * May be null when the IS_READ column is NULL; wasRead treats that as unread.
     */
    private Boolean isRead;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    private String textString;
    private Integer type;
    private Integer status;
    private Integer delivered;
    private Long senderId;
    private Long threadId;
    /**
     * JSON object text, or null when no extra value was ever set.
     */
    private String metaValues;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cached sender object; sender__resolvedKey is the senderId it was last loaded for, and
     * getSender reloads whenever the two differ.
     */
    private User sender;
    private transient Long sender__resolvedKey;

    /**
     * Refers to this package's chat Thread entity, which shadows java.lang.Thread inside this
     * package.
     */
    private Thread thread;
    private transient Long thread__resolvedKey;

    public Message() {
    }

    /**
     * Parameter order matches the column order MessageDao.readEntity reads, offsets 0 to 12.
     */
    public Message(Long id, String entityID, DateTime date, Boolean isRead, String resourcesPath,
                   String thumbnailResourcesPath, String textString, Integer type, Integer status,
                   Integer delivered, Long senderId, Long threadId, String metaValues) {
        this.id = id;
        this.entityID = entityID;
        this.date = date;
        this.isRead = isRead;
        this.resourcesPath = resourcesPath;
        this.thumbnailResourcesPath = thumbnailResourcesPath;
        this.textString = textString;
        this.type = type;
        this.status = status;
        this.delivered = delivered;
        this.senderId = senderId;
        this.threadId = threadId;
        this.metaValues = metaValues;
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

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Null-safe form of getIsRead: a null isRead gives false, not a NullPointerException on
     * unboxing.
     */
    public boolean wasRead() {
        return isRead != null && isRead;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public String getMetaValues() {
        return metaValues;
    }

    public void setMetaValues(String metaValues) {
        this.metaValues = metaValues;
    }

    /**
     * Parses metaValues fresh on each call. A null metaValues, or JSON that parses to null, gives
     * a new empty HashMap, so callers can always put into the result. Malformed JSON makes Gson
     * throw. Gson reads JSON numbers into an Object map as Double, so a value stored as 5 comes
     * back as 5.0.
     */
    private Map<String, Object> values() {
        Map<String, Object> values = metaValues == null ? null
                : new Gson().<Map<String, Object>>fromJson(metaValues, new TypeToken<Map<String, Object>>() {}.getType());
        return values == null ? new HashMap<String, Object>() : values;
    }

    public Object getValueForKey(String key) {
        // Returns null for a key that was never set.
        return values().get(key);
    }

    /**
     * Note the argument order, value first. Reads the current map, adds or replaces the one key,
     * and serialises the whole map back into metaValues. Only the in-memory string changes; the
     * row needs a save to keep it.
     */
    public void setValueForKey(Object value, String key) {
        Map<String, Object> values = values();
        values.put(key, value);
        metaValues = new Gson().toJson(values);
    }

    /** To-one relationship, resolved on first access. */
    public User getSender() {
        // Reloads when the current senderId differs from the id last resolved. For example, after
        // setSenderId(7) on a message whose sender was loaded for 3, the next call loads user 7.
        // Without a session it returns whatever is cached, possibly null or stale. A null senderId
        // yields null without a query. The load runs outside the lock; only the paired assignment
        // is synchronized, so the object and its key change together.
        Long __key = this.senderId;
        if (sender__resolvedKey == null || !sender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                return sender;
            }
            User senderNew = __key == null ? null : daoSession.getUserDao().load(__key);
            synchronized (this) {
                sender = senderNew;
                sender__resolvedKey = __key;
            }
        }
        return sender;
    }

    /**
     * Sets the object, its id and the resolved key together, so a later getSender returns this
     * object without a query. A null sender clears senderId.
     */
    public void setSender(User sender) {
        synchronized (this) {
            this.sender = sender;
            senderId = sender == null ? null : sender.getId();
            sender__resolvedKey = senderId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Thread getThread() {
        // Same lazy pattern as getSender, keyed on threadId and loaded through the ThreadDao.
        Long __key = this.threadId;
        if (thread__resolvedKey == null || !thread__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                return thread;
            }
            Thread threadNew = __key == null ? null : daoSession.getThreadDao().load(__key);
            synchronized (this) {
                thread = threadNew;
                thread__resolvedKey = __key;
            }
        }
        return thread;
    }

    public void setThread(Thread thread) {
        synchronized (this) {
            this.thread = thread;
            threadId = thread == null ? null : thread.getId();
            thread__resolvedKey = threadId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
