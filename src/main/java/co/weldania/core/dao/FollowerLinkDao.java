/*
 * Maps FollowerLink objects to the FOLLOWER_LINK table for greenDAO. The field positions in
 * Properties are shared by the column list in createTable, the statement indexes in bindValues
 * (position plus one) and the cursor offsets in readEntity, so all three move together when a
 * column changes. New rows get their key from SQLite, which updateKeyAfterInsert writes back into
 * the entity. DaoMaster calls createTable and dropTable, and DaoSession builds the instance used
 * at run time.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FOLLOWER_LINK".
*/
public class FollowerLinkDao extends AbstractDao<FollowerLink, Long> {

    public static final String TABLENAME = "FOLLOWER_LINK";

    /**
     * Properties of entity FollowerLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the primary key column _id; the other three properties follow at positions
         * 1 to 3 in the same order as the table's columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property LinkOwnerUserDaoId = new Property(3, Long.class, "linkOwnerUserDaoId", false, "LINK_OWNER_USER_DAO_ID");
    }


    public FollowerLinkDao(DaoConfig config) {
        super(config);
    }
    
    public FollowerLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails when FOLLOWER_LINK is already there; true makes
        // it a no-op on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOWER_LINK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"LINK_OWNER_USER_DAO_ID\" INTEGER);"); // 3: linkOwnerUserDaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOWER_LINK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowerLink entity) {
        // Clearing first matters because greenDAO reuses the statement; any field that is null
        // below is skipped and so must not carry over a value bound for an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer type is widened to long for binding; SQLite stores both as INTEGER, and
            // readEntity narrows it back with getInt.
            stmt.bindLong(2, type);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Index 3 because userId is position 2 in Properties; indexes are always one past the
            // position.
            stmt.bindLong(3, userId);
        }
 
        Long linkOwnerUserDaoId = entity.getLinkOwnerUserDaoId();
        if (linkOwnerUserDaoId != null) {
            stmt.bindLong(4, linkOwnerUserDaoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowerLink entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // both have to change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Long linkOwnerUserDaoId = entity.getLinkOwnerUserDaoId();
        if (linkOwnerUserDaoId != null) {
            stmt.bindLong(4, linkOwnerUserDaoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at the start of this entity's columns in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowerLink readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their position, so the entity can be read from a row
        // where its columns do not begin at index 0; each isNull check keeps NULL as null instead
        // of 0.
        FollowerLink entity = new FollowerLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // linkOwnerUserDaoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowerLink entity, int offset) {
        // Refills an existing object, such as a cached one, from the cursor with the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLinkOwnerUserDaoId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FollowerLink entity, long rowId) {
        // Stores SQLite's row id in the entity so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowerLink entity) {
        // Gives null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowerLink entity) {
        // No null check here; an entity counts as stored when its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updating existing FOLLOWER_LINK rows as well as inserting new ones.
        return true;
    }
    
}
