/*
 * Static facade over one greenDAO session for the fileInfo and fileInfoHistory tables. init opens
 * maya.db through MySQLiteOpenHelper and must run first, because every other method reads the
 * shared static session. addFileInfo and addHistory upsert by file path. Each looks the row up
 * with qryFileInfo or qryFileInfoHistory, inserts or updates it, then posts a LoginEvent on the
 * default EventBus. The other methods are thin wrappers over the two DAOs.
 */
package com.belbeto.maya.db;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.belbeto.maya.gen.DaoMaster;
import com.belbeto.maya.gen.DaoSession;
import com.belbeto.maya.gen.FileInfoDao;
import com.belbeto.maya.gen.FileInfoHistoryDao;

import com.blankj.utilcode.util.TimeUtils;
import app.storage2.LogUtils;
import app.bus.event.LoginEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.greendao.DaoException;

public class DaoHelp {
    /**
     * Set only by init and null until then, so any DAO call made before init fails with a
     * NullPointerException.
     */
    private static DaoSession daoSession;

    private static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * getWritableDatabase creates the tables on first run and runs MySQLiteOpenHelper.onUpgrade
     * when the schema version has risen, so this call can take time and belongs at application
     * start.
     */
    public static void init(Application context) {
        //使用支持数据迁移的 MySQLiteOpenHelper 打开数据库
        SQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "maya.db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }


    /**
     * 增加最新，已存在就更新
     */
    public static void addFileInfo(FileInfo fileInfo) {
        // A null id means the caller does not know the row, so the path decides. With no match the
        // entity is inserted; with a match it takes the stored id and overwrites that row with
        // every field of fileInfo.
        if (fileInfo.getId() == null) {
            FileInfo existing = qryFileInfo(fileInfo.getFilePath());
            if (existing == null) {//insert
                insert(fileInfo);
            } else {
                fileInfo.setId(existing.getId());
                update(fileInfo);//update
            }
        } else {
            update(fileInfo);
        }
        //状态为 2、1、0 时发送通知事件
        if (fileInfo.getState() == 2 || fileInfo.getState() == 1 || fileInfo.getState() == 0) {
            // Only states 0, 1 and 2 are posted; any other state, for example 3, is written to the
            // table without an event.
            EventBus.getDefault().post(new LoginEvent(fileInfo.getState(), fileInfo.getFilePath()));
        }
    }


    /**
     * 更新历史纪录，添加最新，已存在就更新
     */
    public static void addHistory(FileInfo fileInfo) {
        LogUtils.silence("添加历史记录：" + fileInfo.getFilePath());
        FileInfoHistory fileInfoHistory = qryFileInfoHistory(fileInfo.getFilePath());
        if (fileInfoHistory == null) {
            // A new history row copies the file's fields. The id is null so insert assigns one,
            // and openTime comes from TimeUtils.getNowMills().
            fileInfoHistory = new FileInfoHistory(null, fileInfo.getFilePath(), fileInfo.getState(), fileInfo.getTransitionFileName(), fileInfo.getDownloadSavePath(), fileInfo.getTransitionUrls(), fileInfo.getTransitionSaveDir(), Long.valueOf(TimeUtils.getNowMills()), fileInfo.getMd5(), fileInfo.getCover());
        }
        // An existing history row keeps its stored fields and only openTime is refreshed to now.
        // Later changes to fileInfo, such as a new state or cover, therefore do not reach the
        // history row.
        if (fileInfoHistory.getId() == null) {
            insert(fileInfoHistory);
        } else {
            fileInfoHistory.setOpenTime(TimeUtils.getNowMills());
            update(fileInfoHistory);
        }
        // Posted after both insert and update, with the fixed code 8 and the history row's path.
        EventBus.getDefault().post(new LoginEvent(8, fileInfoHistory.getFilePath()));
    }

    /************************************************************ FileInfo ****************************************************************************/
    public static void insert(FileInfo fileInfo) {
        getDaoSession().getFileInfoDao().insert(fileInfo);
    }

    public static void update(FileInfo fileInfo) {
        getDaoSession().getFileInfoDao().update(fileInfo);
    }

    public static void delete(FileInfo fileInfo) {
        getDaoSession().getFileInfoDao().delete(fileInfo);
    }

    public static FileInfo qryFileInfo(String filePath) {
        try {
            // unique() throws DaoException when more than one row has this path. That case is
            // logged and mapped to null, the same result as no match, so addFileInfo would then
            // insert another row.
            return getDaoSession().getFileInfoDao().queryBuilder().where(FileInfoDao.Properties.FilePath.eq(filePath)).unique();
        } catch (DaoException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<FileInfo> qryFileInfoCollectList() {

        // Returns rows whose COLLECT column is 1, or an empty list when none match.
        return getDaoSession().getFileInfoDao().queryBuilder().where(FileInfoDao.Properties.Collect.eq(true)).list();
    }


    public static List<FileInfo> qryFileInfoList(int state) {
        // Matches the STATE column exactly, so rows with a NULL state are never returned.
        return getDaoSession().getFileInfoDao().queryBuilder().where(FileInfoDao.Properties.State.eq(state)).list();
    }

    /************************************************************ FileInfoHistory ****************************************************************************/

    public static void insert(FileInfoHistory fileInfoHistory) {
        getDaoSession().getFileInfoHistoryDao().insert(fileInfoHistory);
    }

    public static void update(FileInfoHistory fileInfoHistory) {
        getDaoSession().getFileInfoHistoryDao().update(fileInfoHistory);
    }

    public static void delete(FileInfoHistory fileInfoHistory) {
        getDaoSession().getFileInfoHistoryDao().delete(fileInfoHistory);
    }

    public static FileInfoHistory qryFileInfoHistory(String filePath) {
        try {
            // Same lookup as qryFileInfo but on the history table; more than one match is logged
            // and yields null.
            FileInfoHistory result = getDaoSession().getFileInfoHistoryDao().queryBuilder().where(FileInfoHistoryDao.Properties.FilePath.eq(filePath)).unique();
            return result;
        } catch (DaoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<FileInfoHistory> qryFileInfoHistoryList() {

        // loadAll applies no ORDER BY, so any ordering by openTime is left to the caller.
        return getDaoSession().getFileInfoHistoryDao().loadAll();
    }
}
