/*
 * Builds a database file by hand in the schema-1 layout and lets the DAO layer open and upgrade
 * it. Then it checks that the stored row was kept and that metadata written afterwards survives a
 * fresh read.
 */
package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreUpgradeTest {

    /** A schema-1 store (no META_VALUES) opened by the app keeps its messages and gains the new column. */
    @Test
    public void upgradeFromSchema1KeepsMessages() {
        Context app = RuntimeEnvironment.getApplication();
        // The app opened the current store at start: begin from a schema-1 file instead.
        if (DaoCore.daoSession != null) {
            // The open session holds the file, so it is closed and dropped before the file is
            // deleted and rebuilt.
            DaoCore.daoSession.getDatabase().close();
            DaoCore.daoSession = null;
        }
        app.deleteDatabase(DaoCore.DB_NAME);
        SQLiteDatabase v1 = app.openOrCreateDatabase(DaoCore.DB_NAME, 0, null);
        v1.execSQL("CREATE TABLE MESSAGE (_id INTEGER PRIMARY KEY AUTOINCREMENT, ENTITY_ID TEXT, DATE INTEGER, IS_READ INTEGER,"
                + " RESOURCES_PATH TEXT, THUMBNAIL_RESOURCES_PATH TEXT, TEXT TEXT, TYPE INTEGER, STATUS INTEGER, DELIVERED INTEGER,"
                + " SENDER_ID INTEGER, THREAD_ID INTEGER)");
        v1.execSQL("INSERT INTO MESSAGE (ENTITY_ID, DATE, TEXT, TYPE, THREAD_ID) VALUES ('m1', 1000, 'hello', 0, 7)");
        // SQLite's user_version of 1 is what makes the opening code run its upgrade from schema 1.
        v1.setVersion(1);
        v1.close();

        DaoCore.init(app);

        Message kept = DaoCore.daoSession.getMessageDao().queryBuilder().unique();
        assertEquals("hello", kept.getTextString());
        assertEquals(Long.valueOf(7), kept.getThreadId());
        kept.setValueForKey(true, "message-reply");
        DaoCore.updateEntity(kept);
        // Clearing the session's cache makes load read the row back from the database instead of
        // returning the cached object.
        DaoCore.daoSession.clear();
        assertEquals(true, DaoCore.daoSession.getMessageDao().load(kept.getId()).getValueForKey("message-reply"));
    }
}
