/*
 * Maps LinkedAccount objects to the LINKED_ACCOUNT table for greenDAO. Each column's position in
 * Properties is used three ways: as its place in createTable, as its bind index minus one in
 * bindValues, and as its cursor offset in readEntity. Because of this a new column must be added
 * at the same position in all of them. After an insert, updateKeyAfterInsert stores SQLite's row
 * id in the entity. DaoMaster creates and drops the table through the static methods, and
 * DaoSession builds the DAO.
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
 * DAO for table "LINKED_ACCOUNT".
*/
public class LinkedAccountDao extends AbstractDao<LinkedAccount, Long> {

    public static final String TABLENAME = "LINKED_ACCOUNT";

    /**
     * Properties of entity LinkedAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property positions 0 to 3 (id, type, token, userId) match the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
    }


    public LinkedAccountDao(DaoConfig config) {
        super(config);
    }
    
    public LinkedAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS, which leaves an existing table alone; false makes
        // an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"TOKEN\" TEXT," + // 2: token
                "\"USER_ID\" INTEGER);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKED_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkedAccount entity) {
        // The statement is reused, so bindings from the previous entity are cleared; fields that
        // are null are then left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer type is bound through bindLong; readEntity turns it back into an Integer
            // with getInt.
            stmt.bindLong(2, type);
        }
 
        String token = entity.getToken();
        if (token != null) {
            // The token is the one string field, so it is bound with bindString at index 3
            // (position 2 plus one).
            stmt.bindString(3, token);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkedAccount entity) {
        // Same bindings for the platform SQLiteStatement type; keep it matching the
        // DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, relative to offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LinkedAccount readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, so NULL becomes null rather than 0 or an
        // empty value; offsets follow the property positions, so token is read at offset + 2.
        LinkedAccount entity = new LinkedAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinkedAccount entity, int offset) {
        // Updates an existing object in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LinkedAccount entity, long rowId) {
        // Puts the row id SQLite assigned into the entity so that it has a key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinkedAccount entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LinkedAccount entity) {
        // Has no null check, unlike getKey; a set id means the row is already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update LINKED_ACCOUNT rows in place as well as insert them.
        return true;
    }
    
}
