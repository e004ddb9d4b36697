/*
 * Open helper for the database that keeps existing rows across schema version increases by handing
 * the upgrade to MigrationHelper.
 */
package com.belbeto.maya.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belbeto.maya.gen.DaoMaster;
import com.belbeto.maya.gen.FileInfoDao;
import com.belbeto.maya.gen.FileInfoHistoryDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {


    /**
     * Both constructors pass straight to DaoMaster.OpenHelper. DaoHelp.init uses the
     * three-argument form with a null factory, which selects the default cursor factory.
     */
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * A version increase is handed to MigrationHelper.migrate with callbacks that drop and create all tables through
     * DaoMaster, together with the two DAO classes.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 升级时迁移数据并重建所有表
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            // Forwards MigrationHelper's ifNotExists flag, so the tables are rebuilt with the
            // schema of the current DaoMaster.
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            // Forwards the ifExists flag unchanged to DaoMaster's drop of every table.
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, FileInfoDao.class, FileInfoHistoryDao.class);
    }
}
