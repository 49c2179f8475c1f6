/*
 * Maps VideoHistoryInfo entities to the VIDEO_HISTORY_INFO table for greenDAO. createTable and
 * dropTable manage the table, bindValues fills statement slots 1 to 5, and readEntity reads cursor
 * columns offset to offset + 4 in the same order. The id and jid are optional and handled with
 * null checks. The video type and both times come from primitive fields, are declared NOT NULL,
 * and are always bound and read directly.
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
 * DAO for table "VIDEO_HISTORY_INFO".
*/
public class VideoHistoryInfoDao extends AbstractDao<VideoHistoryInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY_INFO";

    /**
     * Properties of entity VideoHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal gives the bind slot (ordinal + 1) and the cursor column (offset + ordinal);
         * VideoEndTime, ordinal 4, is slot 5 and column offset + 4. The int and long property
         * types match the entity's primitive fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jid = new Property(1, String.class, "jid", false, "JID");
        public final static Property VideoType = new Property(2, int.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoStartTime = new Property(3, long.class, "videoStartTime", false, "VIDEO_START_TIME");
        public final static Property VideoEndTime = new Property(4, long.class, "videoEndTime", false, "VIDEO_END_TIME");
    }


    public VideoHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL INTEGER columns match primitive fields that always carry a value, so
        // every insert supplies them.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"JID\" TEXT," + // 1: jid
                "\"VIDEO_TYPE\" INTEGER NOT NULL," + // 2: videoType
                "\"VIDEO_START_TIME\" INTEGER NOT NULL," + // 3: videoStartTime
                "\"VIDEO_END_TIME\" INTEGER NOT NULL);"); // 4: videoEndTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoHistoryInfo entity) {
        // After clearBindings, a null id or jid stays NULL in slots 1 and 2, while slots 3 to 5
        // are bound every time.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        // getVideoType returns an int, which is widened to long for bindLong; the start and end
        // times are already long.
        stmt.bindLong(3, entity.getVideoType());
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
    }

    /**
     * Same bindings for Android's native SQLiteStatement; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistoryInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        stmt.bindLong(3, entity.getVideoType());
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Only id and jid are checked with isNull. The other three columns are read directly because
     * the schema forbids NULL there.
     */
    @Override
    public VideoHistoryInfo readEntity(Cursor cursor, int offset) {
        VideoHistoryInfo entity = new VideoHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.getInt(offset + 2), // videoType
            cursor.getLong(offset + 3), // videoStartTime
            cursor.getLong(offset + 4) // videoEndTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoHistoryInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoType(cursor.getInt(offset + 2));
        entity.setVideoStartTime(cursor.getLong(offset + 3));
        entity.setVideoEndTime(cursor.getLong(offset + 4));
     }
    
    /**
     * Stores the generated rowid, which is the _id value, in the entity after an insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoHistoryInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoHistoryInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False for an entity that has not been inserted yet.
     */
    @Override
    public boolean hasKey(VideoHistoryInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
