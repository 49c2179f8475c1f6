/*
 * Maps User entities to the USER table for greenDAO. createTable and dropTable manage the table,
 * the two bindValues overloads write the nine fields into statement slots 1 to 9, and the
 * readEntity methods read them back from cursor columns offset to offset + 8. Properties, the
 * CREATE statement, the bind slots and the cursor offsets all follow one column order, so a new
 * column must go at the same position in each. Inserted entities get their generated id back
 * through updateKeyAfterInsert, and attached entities receive the session this DAO was built with.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * createTable and dropTable spell out the quoted table name in their SQL rather than using
     * this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues uses ordinal + 1 as the statement
         * slot and readEntity uses offset + ordinal. For example, Lang is ordinal 5, slot 6 and
         * cursor column offset + 5. Only Id is marked as the primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property AvatarURL = new Property(3, String.class, "avatarURL", false, "AVATAR_URL");
        public final static Property CountryCode = new Property(4, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property Lang = new Property(5, String.class, "lang", false, "LANG");
        public final static Property DateOfBirth = new Property(6, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property Albums = new Property(7, String.class, "albums", false, "ALBUMS");
        public final static Property Metadata = new Property(8, String.class, "metadata", false, "METADATA");
    }

    /**
     * Session handed to every attached entity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER" (...), so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound gets the next
        // rowid; the other eight columns are TEXT and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"NAME\" TEXT," + // 2: name
                "\"AVATAR_URL\" TEXT," + // 3: avatarURL
                "\"COUNTRY_CODE\" TEXT," + // 4: countryCode
                "\"LANG\" TEXT," + // 5: lang
                "\"DATE_OF_BIRTH\" TEXT," + // 6: dateOfBirth
                "\"ALBUMS\" TEXT," + // 7: albums
                "\"METADATA\" TEXT);"); // 8: metadata
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Used when the database is greenDAO's Database wrapper. The SQLiteStatement overload below
     * does the same for Android's native statement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first means a slot skipped because its value is null is bound as NULL, instead
        // of keeping the previous entity's value when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(4, avatarURL);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(5, countryCode);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
 
        // Albums are stored as a single string through getAlbumsString, and readEntity restores
        // them with setAlbumsString.
        String albums = entity.getAlbumsString();
        if (albums != null) {
            stmt.bindString(8, albums);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(9, metadata);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avatarURL = entity.getAvatarURL();
        if (avatarURL != null) {
            stmt.bindString(4, avatarURL);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(5, countryCode);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(6, lang);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
 
        String albums = entity.getAlbumsString();
        if (albums != null) {
            stmt.bindString(8, albums);
        }
 
        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(9, metadata);
        }
    }

    /**
     * After the base class attaches the entity, this hands it the session this DAO was built with,
     * which is null with the one-argument constructor.
     */
    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the _id column. offset is where this table's columns begin in the cursor row, and
     * it is 0 for a plain query on USER.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new User from nine consecutive columns starting at offset. Each column is checked
     * with isNull, so a NULL column becomes a null field rather than whatever getLong or getString
     * would return for NULL.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatarURL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lang
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dateOfBirth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // albums
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // metadata
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, nulls included, in the same
     * column order as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarURL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLang(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateOfBirth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbumsString(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMetadata(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Writes the rowid SQLite assigned on insert back into the entity. Because _id is an INTEGER
     * PRIMARY KEY it is the rowid, so the first insert into a new table yields id 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False while the id is null; greenDAO's save() uses this to choose insert over update.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that User entities may be changed in place, as readEntity(cursor,
     * entity, offset) does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
