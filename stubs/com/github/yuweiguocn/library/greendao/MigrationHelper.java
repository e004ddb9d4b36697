// Stand-in for GreenDaoUpgradeHelper (an AAR): migrates the tables of the given DAOs to a new
// schema and keeps the rows, copying every column the old and new tables share.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database database, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(database, daoClass));
        }
        List<String> saved = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(database, config.tablename)) {
                String temp = config.tablename + "_TEMP";
                database.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                database.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config.tablename);
            }
        }
        // A null listener throws here; the library, when given none, drops and recreates the
        // tables through each DAO class's own static dropTable and createTable.
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (DaoConfig config : configs) {
            if (!saved.contains(config.tablename)) continue;
            String temp = config.tablename + "_TEMP";
            List<String> old = columns(database, temp);
            List<String> into = new ArrayList<>();
            List<String> values = new ArrayList<>();
            try (Cursor info = database.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null)) {
                while (info.moveToNext()) {
                    String name = info.getString(1);
                    if (old.contains(name)) {
                        into.add("\"" + name + "\"");
                        values.add("\"" + name + "\"");
                    } else if (info.getInt(3) == 1 && info.isNull(4)) {
                        // A new NOT NULL column without a default gets 0 (or '' for text).
                        into.add("\"" + name + "\"");
                        values.add(info.getString(2).toUpperCase().contains("TEXT") ? "''" : "0");
                    }
                }
            }
            if (!into.isEmpty()) {
                database.execSQL("INSERT INTO \"" + config.tablename + "\" (" + String.join(",", into) + ") SELECT "
                        + String.join(",", values) + " FROM \"" + temp + "\"");
            }
            database.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }
}
