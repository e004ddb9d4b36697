/*
 * Maps FileInfoHistory objects to rows of the fileInfoHistory SQLite table for greenDAO's
 * AbstractDao, keyed by a Long row id. The same ten columns appear in the same order in four
 * places: the Properties ordinals, the CREATE TABLE column list, the bind indexes in both
 * bindValues overloads, and the cursor offsets in both readEntity methods. A column that is added
 * or moved must be changed in all four together. On insert, values are bound to the statement, the
 * row is written, and the new row id comes back through updateKeyAfterInsert so the entity carries
 * its key.
 */
package com.belbeto.maya.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belbeto.maya.db.FileInfoHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FileInfoHistoryDao extends AbstractDao<FileInfoHistory, Long> {

    /**
     * Table name the framework uses in its generated SQL; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "fileInfoHistory";

    /**
     * Properties of entity FileInfoHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column that readKey and readEntity read the key from, and true
         * marks "_id" as the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        /**
         * State is stored as INTEGER and read back with getInt, so it round-trips as a 32-bit
         * value even though bindValues binds it through bindLong.
         */
        public final static Property State = new Property(2, Integer.class, "state", false, "STATE");
        public final static Property TransitionFileName = new Property(3, String.class, "transitionFileName", false, "TRANSITION_FILE_NAME");
        public final static Property DownloadSavePath = new Property(4, String.class, "downloadSavePath", false, "DOWNLOAD_SAVE_PATH");
        public final static Property TransitionUrls = new Property(5, String.class, "transitionUrls", false, "TRANSITION_URLS");
        public final static Property TransitionSaveDir = new Property(6, String.class, "transitionSaveDir", false, "TRANSITION_SAVE_DIR");
        /**
         * openTime is bound with bindLong and read with getLong, so the full 64-bit value
         * round-trips.
         */
        public final static Property OpenTime = new Property(7, Long.class, "openTime", false, "OPEN_TIME");
        public final static Property Md5 = new Property(8, String.class, "md5", false, "MD5");
        public final static Property Cover = new Property(9, String.class, "cover", false, "COVER");
    }


    /**
     * This constructor ties the DAO to its configuration alone; the second one also attaches it to
     * a DaoSession.
     */
    public FileInfoHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing; with false,
        // SQLite rejects the CREATE because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column n in this list is Property ordinal n, cursor offset n and bind index n+1.
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"fileInfoHistory\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"STATE\" INTEGER," + // 2: state
                "\"TRANSITION_FILE_NAME\" TEXT," + // 3: transitionFileName
                "\"DOWNLOAD_SAVE_PATH\" TEXT," + // 4: downloadSavePath
                "\"TRANSITION_URLS\" TEXT," + // 5: transitionUrls
                "\"TRANSITION_SAVE_DIR\" TEXT," + // 6: transitionSaveDir
                "\"OPEN_TIME\" INTEGER," + // 7: openTime
                "\"MD5\" TEXT," + // 8: md5
                "\"COVER\" TEXT);"); // 9: cover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: dropTable(db, true) runs DROP TABLE IF EXISTS "fileInfoHistory"; with false, a
        // missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"fileInfoHistory\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FileInfoHistory entity) {
        // The compiled statement is reused across entities and null fields are skipped rather than
        // bound. Without clearing, a skipped parameter would keep the previous entity's value
        // instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the INTEGER
        // PRIMARY KEY column gets a fresh rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            // The Integer is widened to long for bindLong; SQLite stores it as INTEGER either way.
            stmt.bindLong(3, state);
        }
 
        String transitionFileName = entity.getTransitionFileName();
        if (transitionFileName != null) {
            stmt.bindString(4, transitionFileName);
        }
 
        String downloadSavePath = entity.getDownloadSavePath();
        if (downloadSavePath != null) {
            stmt.bindString(5, downloadSavePath);
        }
 
        String transitionUrls = entity.getTransitionUrls();
        if (transitionUrls != null) {
            stmt.bindString(6, transitionUrls);
        }
 
        String transitionSaveDir = entity.getTransitionSaveDir();
        if (transitionSaveDir != null) {
            stmt.bindString(7, transitionSaveDir);
        }
 
        Long openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(8, openTime);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            // Index 10 is the last placeholder; each bind index is one above the matching Property
            // ordinal because parameters are 1-based.
            stmt.bindString(10, cover);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FileInfoHistory entity) {
        // Binds the same fields as the DatabaseStatement overload above, but onto a raw Android
        // SQLiteStatement; the two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(3, state);
        }
 
        String transitionFileName = entity.getTransitionFileName();
        if (transitionFileName != null) {
            stmt.bindString(4, transitionFileName);
        }
 
        String downloadSavePath = entity.getDownloadSavePath();
        if (downloadSavePath != null) {
            stmt.bindString(5, downloadSavePath);
        }
 
        String transitionUrls = entity.getTransitionUrls();
        if (transitionUrls != null) {
            stmt.bindString(6, transitionUrls);
        }
 
        String transitionSaveDir = entity.getTransitionSaveDir();
        if (transitionSaveDir != null) {
            stmt.bindString(7, transitionSaveDir);
        }
 
        Long openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindLong(8, openTime);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(9, md5);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(10, cover);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index at which this table's ten columns begin in the cursor row; offset +
        // 0 is the _id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileInfoHistory readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the ten columns starting at offset, turning SQL NULL into Java
        // null for each field so no primitive default such as 0 is made up. The argument order
        // must match the FileInfoHistory constructor.
        FileInfoHistory entity = new FileInfoHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // transitionFileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadSavePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // transitionUrls
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // transitionSaveDir
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // openTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // md5
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // cover
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileInfoHistory entity, int offset) {
        // Refills an existing entity in place, overwriting every field, including with null where
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTransitionFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadSavePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTransitionUrls(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTransitionSaveDir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpenTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMd5(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCover(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FileInfoHistory entity, long rowId) {
        // In SQLite the rowid equals the INTEGER PRIMARY KEY value, so the returned rowId becomes
        // the entity's id after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileInfoHistory entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets update calls write entities of this table.
        return true;
    }
    
    @Override
    public boolean hasKey(FileInfoHistory entity) {
       // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
       return entity.getId() != null;
    }
    
}
