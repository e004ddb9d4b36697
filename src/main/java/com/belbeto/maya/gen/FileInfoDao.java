/*
 * Maps FileInfo objects to rows of the fileInfo table for greenDAO. Properties gives each column
 * an ordinal. That ordinal is the cursor position read by readKey and readEntity, and ordinal plus
 * one is the statement index written by bindValues. createTable and dropTable serve DaoMaster's
 * schema calls, including the migration in MySQLiteOpenHelper. After an insert,
 * updateKeyAfterInsert writes the new row id back, so DaoHelp later updates rather than inserts. A
 * new column must be added in the same order to Properties, the CREATE statement, both bindValues
 * and both readEntity methods.
 */
package com.belbeto.maya.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belbeto.maya.db.FileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "fileInfo".
*/
public class FileInfoDao extends AbstractDao<FileInfo, Long> {

    /**
     * Table name used in the SQL below and by greenDAO's generated statements.
     */
    public static final String TABLENAME = "fileInfo";

    /**
     * Properties of entity FileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property State = new Property(2, Integer.class, "state", false, "STATE");
        public final static Property TransitionFileName = new Property(3, String.class, "transitionFileName", false, "TRANSITION_FILE_NAME");
        public final static Property TransitionUrls = new Property(4, String.class, "transitionUrls", false, "TRANSITION_URLS");
        public final static Property DownloadSavePath = new Property(5, String.class, "downloadSavePath", false, "DOWNLOAD_SAVE_PATH");
        public final static Property TransitionSaveDir = new Property(6, String.class, "transitionSaveDir", false, "TRANSITION_SAVE_DIR");
        public final static Property Md5 = new Property(7, String.class, "md5", false, "MD5");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        public final static Property ErrorNumber = new Property(9, Integer.class, "errorNumber", false, "ERROR_NUMBER");
        public final static Property ErrorCount = new Property(10, Integer.class, "errorCount", false, "ERROR_COUNT");
        /**
         * The three primitive properties match NOT NULL columns, so bindValues always sets their
         * parameters.
         */
        public final static Property Example = new Property(11, boolean.class, "example", false, "EXAMPLE");
        public final static Property Collect = new Property(12, boolean.class, "collect", false, "COLLECT");
        public final static Property Progress = new Property(13, int.class, "progress", false, "PROGRESS");
    }


    /**
     * Config-only constructor with no session; DaoSession uses the two-argument form below.
     */
    public FileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists is a no-op instead of an SQL
        // error, so the call can repeat on a database that has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing ids of deleted rows. EXAMPLE, COLLECT and
        // PROGRESS are NOT NULL because their fields are primitives with no null state.
        db.execSQL("CREATE TABLE " + constraint + "\"fileInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"STATE\" INTEGER," + // 2: state
                "\"TRANSITION_FILE_NAME\" TEXT," + // 3: transitionFileName
                "\"TRANSITION_URLS\" TEXT," + // 4: transitionUrls
                "\"DOWNLOAD_SAVE_PATH\" TEXT," + // 5: downloadSavePath
                "\"TRANSITION_SAVE_DIR\" TEXT," + // 6: transitionSaveDir
                "\"MD5\" TEXT," + // 7: md5
                "\"COVER\" TEXT," + // 8: cover
                "\"ERROR_NUMBER\" INTEGER," + // 9: errorNumber
                "\"ERROR_COUNT\" INTEGER," + // 10: errorCount
                "\"EXAMPLE\" INTEGER NOT NULL ," + // 11: example
                "\"COLLECT\" INTEGER NOT NULL ," + // 12: collect
                "\"PROGRESS\" INTEGER NOT NULL );"); // 13: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"fileInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FileInfo entity) {
        // Statements are reused, so old values are cleared first. A null field is then skipped and
        // its parameter stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 holds the key; for a new entity it stays NULL, letting SQLite choose the row
            // id.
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
 
        String transitionUrls = entity.getTransitionUrls();
        if (transitionUrls != null) {
            stmt.bindString(5, transitionUrls);
        }
 
        String downloadSavePath = entity.getDownloadSavePath();
        if (downloadSavePath != null) {
            stmt.bindString(6, downloadSavePath);
        }
 
        String transitionSaveDir = entity.getTransitionSaveDir();
        if (transitionSaveDir != null) {
            stmt.bindString(7, transitionSaveDir);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(8, md5);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        // getErrorNumber never returns null, so this branch always runs and a null count is stored
        // as 0.
        Integer errorNumber = entity.getErrorNumber();
        if (errorNumber != null) {
            stmt.bindLong(10, errorNumber);
        }
 
        Integer errorCount = entity.getErrorCount();
        if (errorCount != null) {
            stmt.bindLong(11, errorCount);
        }
        // Booleans are stored as 1 or 0. Example: id null, filePath "/a.pdf", state 1, example
        // true and default counters bind NULL, "/a.pdf" and 1 at indexes 1 to 3, NULL at 4 to 9, 0
        // at 10, NULL at 11, then 1, 0 and 0 at 12 to 14.
        stmt.bindLong(12, entity.getExample() ? 1L: 0L);
        stmt.bindLong(13, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(14, entity.getProgress());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FileInfo entity) {
        // Same bindings for the platform SQLiteStatement; keep both overloads identical when
        // columns change.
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
 
        String transitionUrls = entity.getTransitionUrls();
        if (transitionUrls != null) {
            stmt.bindString(5, transitionUrls);
        }
 
        String downloadSavePath = entity.getDownloadSavePath();
        if (downloadSavePath != null) {
            stmt.bindString(6, downloadSavePath);
        }
 
        String transitionSaveDir = entity.getTransitionSaveDir();
        if (transitionSaveDir != null) {
            stmt.bindString(7, transitionSaveDir);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(8, md5);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        Integer errorNumber = entity.getErrorNumber();
        if (errorNumber != null) {
            stmt.bindLong(10, errorNumber);
        }
 
        Integer errorCount = entity.getErrorCount();
        if (errorCount != null) {
            stmt.bindLong(11, errorCount);
        }
        stmt.bindLong(12, entity.getExample() ? 1L: 0L);
        stmt.bindLong(13, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(14, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, which is enough to check the identity cache before
        // building a full entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, 0 for plain queries, and each
        // column is read at offset plus ordinal, so offset 5 puts filePath at 6. Nullable columns
        // become null objects rather than 0, and any nonzero EXAMPLE or COLLECT reads as true.
        FileInfo entity = new FileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // transitionFileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // transitionUrls
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadSavePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // transitionSaveDir
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // md5
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cover
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // errorNumber
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // errorCount
            cursor.getShort(offset + 11) != 0, // example
            cursor.getShort(offset + 12) != 0, // collect
            cursor.getInt(offset + 13) // progress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileInfo entity, int offset) {
        // Refills an existing object in place, as greenDAO does when refreshing an entity, in the
        // same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTransitionFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTransitionUrls(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownloadSavePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTransitionSaveDir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMd5(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setErrorNumber(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setErrorCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setExample(cursor.getShort(offset + 11) != 0);
        entity.setCollect(cursor.getShort(offset + 12) != 0);
        entity.setProgress(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FileInfo entity, long rowId) {
        // Stores the row id SQLite assigned, so a later DaoHelp.addFileInfo or update targets this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FileInfo entity) {
        // Unlike getKey, this requires a non-null entity; a null id means the entity is not yet
        // stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
    
}
