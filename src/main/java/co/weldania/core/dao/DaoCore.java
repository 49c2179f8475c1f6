package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The chat store: one greenDAO session over the database opened through XMPPDevOpenHelper, so that
 * schema upgrades keep the stored data.
 */
public class DaoCore {
    public static final String DB_NAME = "weldania-chat-db";

    public static DaoSession daoSession;

    private static Context openedFor;

    /** Opens the store for this application (again only when the application changed). */
    public static synchronized void init(Context context) {
        if (daoSession == null || openedFor != context.getApplicationContext()) {
            openedFor = context.getApplicationContext();
            XMPPDevOpenHelper helper = new XMPPDevOpenHelper(openedFor, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static void createEntity(Object entity) {
        daoSession.insert(entity);
    }

    public static void updateEntity(Object entity) {
        daoSession.update(entity);
    }

    public static <T> T fetchEntityWithProperty(Class<T> c, org.greenrobot.greendao.Property property, Object value) {
        QueryBuilder<T> qb = daoSession.queryBuilder(c);
        return qb.where(property.eq(value)).limit(1).unique();
    }
}
