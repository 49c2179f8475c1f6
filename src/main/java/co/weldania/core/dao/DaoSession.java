/*
 * Holds one DAO per entity type for a single database connection, each with its own copy of the
 * DaoConfig from DaoMaster and its own identity scope. The constructor clones and scopes every
 * config, builds each DAO on its config, then registers it by entity class so that class-based
 * calls on the session, such as the insert and update calls DaoCore makes, reach the right DAO.
 * Getters return the typed DAOs, and clear empties the in-memory caches of all eight.
 */
package co.weldania.core.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig threadDaoConfig;
    private final DaoConfig userThreadLinkDaoConfig;
    private final DaoConfig contactLinkDaoConfig;
    private final DaoConfig followerLinkDaoConfig;
    private final DaoConfig linkedAccountDaoConfig;
    private final DaoConfig videoHistoryInfoDaoConfig;

    private final UserDao userDao;
    private final MessageDao messageDao;
    private final ThreadDao threadDao;
    private final UserThreadLinkDao userThreadLinkDao;
    private final ContactLinkDao contactLinkDao;
    private final FollowerLinkDao followerLinkDao;
    private final LinkedAccountDao linkedAccountDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope belongs only to it; scoping
        // the shared DaoMaster config would let two sessions hand out the same cached objects.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        threadDaoConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadDaoConfig.initIdentityScope(type);

        userThreadLinkDaoConfig = daoConfigMap.get(UserThreadLinkDao.class).clone();
        userThreadLinkDaoConfig.initIdentityScope(type);

        contactLinkDaoConfig = daoConfigMap.get(ContactLinkDao.class).clone();
        contactLinkDaoConfig.initIdentityScope(type);

        followerLinkDaoConfig = daoConfigMap.get(FollowerLinkDao.class).clone();
        followerLinkDaoConfig.initIdentityScope(type);

        linkedAccountDaoConfig = daoConfigMap.get(LinkedAccountDao.class).clone();
        linkedAccountDaoConfig.initIdentityScope(type);

        videoHistoryInfoDaoConfig = daoConfigMap.get(VideoHistoryInfoDao.class).clone();
        videoHistoryInfoDaoConfig.initIdentityScope(type);

        // Each DAO receives this session as well as its config, which is the two-argument
        // constructor every DAO file provides.
        userDao = new UserDao(userDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        threadDao = new ThreadDao(threadDaoConfig, this);
        userThreadLinkDao = new UserThreadLinkDao(userThreadLinkDaoConfig, this);
        contactLinkDao = new ContactLinkDao(contactLinkDaoConfig, this);
        followerLinkDao = new FollowerLinkDao(followerLinkDaoConfig, this);
        linkedAccountDao = new LinkedAccountDao(linkedAccountDaoConfig, this);
        videoHistoryInfoDao = new VideoHistoryInfoDao(videoHistoryInfoDaoConfig, this);

        // Maps each entity class to its DAO; a class missing from this list could not be passed to
        // the session's generic insert, update or queryBuilder calls.
        registerDao(User.class, userDao);
        registerDao(Message.class, messageDao);
        // Thread here is this package's entity class, which shadows java.lang.Thread inside the
        // package.
        registerDao(Thread.class, threadDao);
        registerDao(UserThreadLink.class, userThreadLinkDao);
        registerDao(ContactLink.class, contactLinkDao);
        registerDao(FollowerLink.class, followerLinkDao);
        registerDao(LinkedAccount.class, linkedAccountDao);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);
    }

    /**
     * Only empties the identity-scope caches; stored rows are untouched, and later loads build
     * fresh objects from the database instead of returning ones held from before.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        threadDaoConfig.clearIdentityScope();
        userThreadLinkDaoConfig.clearIdentityScope();
        contactLinkDaoConfig.clearIdentityScope();
        followerLinkDaoConfig.clearIdentityScope();
        linkedAccountDaoConfig.clearIdentityScope();
        videoHistoryInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; the session never replaces it, so callers can keep
     * the reference.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public UserThreadLinkDao getUserThreadLinkDao() {
        return userThreadLinkDao;
    }

    public ContactLinkDao getContactLinkDao() {
        return contactLinkDao;
    }

    public FollowerLinkDao getFollowerLinkDao() {
        return followerLinkDao;
    }

    public LinkedAccountDao getLinkedAccountDao() {
        return linkedAccountDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }

}
