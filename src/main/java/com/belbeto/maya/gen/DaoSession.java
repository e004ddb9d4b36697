/*
 * Holds one DAO per entity, each built from its own copy of the shared configuration, so identity
 * caches belong to this session alone.
 */
package com.belbeto.maya.gen;

import com.belbeto.maya.db.FileInfo;
import com.belbeto.maya.db.FileInfoHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of FileInfo and FileInfoHistory.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig fileInfoHistoryDaoConfig;

    private final FileInfoDao fileInfoDao;
    private final FileInfoHistoryDao fileInfoHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Because the config is cloned, initIdentityScope installs a cache only on this session's
        // copy, and sessions made from the same map never share cached entities.
        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        fileInfoHistoryDaoConfig = daoConfigMap.get(FileInfoHistoryDao.class).clone();
        fileInfoHistoryDaoConfig.initIdentityScope(type);

        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        fileInfoHistoryDao = new FileInfoHistoryDao(fileInfoHistoryDaoConfig, this);

        // Registering by entity class lets the generic AbstractDaoSession methods, such as
        // insert(Object), find the matching DAO.
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(FileInfoHistory.class, fileInfoHistoryDao);
    }

    /**
     * Empties both identity caches, so later loads build fresh objects from the table instead of
     * returning cached instances.
     */
    public void clear() {
        fileInfoDaoConfig.clearIdentityScope();
        fileInfoHistoryDaoConfig.clearIdentityScope();
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public FileInfoHistoryDao getFileInfoHistoryDao() {
        return fileInfoHistoryDao;
    }

}
