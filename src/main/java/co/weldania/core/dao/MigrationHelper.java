/*
 * Upgrades table schemas while keeping the data in columns that survive the change. migrate works
 * in three passes over the given DAO classes. First it copies each existing table into a temporary
 * "<TABLE>_TEMP" table. Then it drops and recreates every table through the DAO's static dropTable
 * and createTable, found by reflection. Finally it inserts back from each copy only the columns
 * that the old table and the DAO's new column list share, and drops the copy. Columns new in the
 * schema start as NULL, and columns no longer listed are lost.
 */
package co.weldania.core.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps data: each listed table is copied to a temporary table, all are dropped
 * and created again in the new schema, and the columns both versions share are copied back.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            // Removes any table already under the temporary name, so the CREATE ... AS SELECT
            // below does not fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
            // A table that does not exist yet gets no copy, and the restore pass skips it.
            if (tableExists(db, config.tablename)) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        invoke(daoClasses, "dropTable", db, true);
        invoke(daoClasses, "createTable", db, false);
        for (DaoConfig config : configs) {
            String tempTable = config.tablename + "_TEMP";
            if (!tableExists(db, tempTable)) {
                continue;
            }
            // Restores only the columns both versions have. For example, old columns _id, TEXT,
            // OLD against new _id, TEXT, NEW copy back _id and TEXT.
            List<String> kept = new ArrayList<>(columns(db, tempTable));
            kept.retainAll(Arrays.asList(config.allColumns));
            if (!kept.isEmpty()) {
                String cols = "\"" + android.text.TextUtils.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    private static void invoke(Class<? extends AbstractDao<?, ?>>[] daoClasses, String method, Database db, boolean checkExistence) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // Calls the static method with a null receiver. A DAO class without a static
                // (Database, boolean) method of that name ends the migration with
                // IllegalStateException.
                daoClass.getDeclaredMethod(method, Database.class, boolean.class).invoke(null, db, checkExistence);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(method + " failed for " + daoClass.getSimpleName(), e);
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        // Checks both the main and the temporary schema, because the _TEMP copies live in the
        // temporary one; the two counts are summed.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ? "
                + "UNION ALL SELECT count(*) FROM sqlite_temp_master WHERE type = 'table' AND name = ?", new String[]{table, table});
        try {
            int count = 0;
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
