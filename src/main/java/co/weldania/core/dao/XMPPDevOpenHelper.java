/*
 * Opens the greenDAO database through the generated development helper but replaces its upgrade
 * step, so only a move from schema 1 to schema 2 runs, carrying the listed tables' data across
 * through MigrationHelper.
 */
package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class XMPPDevOpenHelper extends DaoMaster.DevOpenHelper {

    public XMPPDevOpenHelper(Context context, String name){
        super(context, name);
    }

    public XMPPDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
        super(context, name, factory);
}

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any other version pair leaves the tables as they are.
        if (oldVersion == 1 && newVersion == 2) {
            MigrationHelper.migrate(db, MessageDao.class, ContactLinkDao.class, UserDao.class, VideoHistoryInfoDao.class, UserThreadLinkDao.class, ThreadDao.class, FollowerLinkDao.class, LinkedAccountDao.class);
        }
    }
}
