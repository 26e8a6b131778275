/*
 * Holds one DAO per table for a single session. The constructor clones each config from
 * DaoMaster's map, so this session gets its own identity scope of the requested type. It then
 * builds the DAOs on those clones and registers each DAO by entity class. clear empties the three
 * caches.
 */
package com.tencent.tvgamehall.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appInfoDaoConfig;
    private final DaoConfig appSetDaoConfig;
    private final DaoConfig localAppInfoDaoConfig;

    private final AppInfoDao appInfoDao;
    private final AppSetDao appSetDao;
    private final LocalAppInfoDao localAppInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope local to this session; a DAO class missing from the map
        // would make get return null, and clone would throw here.
        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        appSetDaoConfig = daoConfigMap.get(AppSetDao.class).clone();
        appSetDaoConfig.initIdentityScope(type);

        localAppInfoDaoConfig = daoConfigMap.get(LocalAppInfoDao.class).clone();
        localAppInfoDaoConfig.initIdentityScope(type);

        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        appSetDao = new AppSetDao(appSetDaoConfig, this);
        localAppInfoDao = new LocalAppInfoDao(localAppInfoDaoConfig, this);

        // Registration lets the session's generic calls find the right DAO from an entity's class.
        registerDao(com.tencent.common.data.AppInfo.class, appInfoDao);
        registerDao(AppSet.class, appSetDao);
        registerDao(LocalAppInfo.class, localAppInfoDao);
    }

    /**
     * After clearing, later loads build new entity objects instead of returning cached ones.
     */
    public void clear() {
        appInfoDaoConfig.getIdentityScope().clear();
        appSetDaoConfig.getIdentityScope().clear();
        localAppInfoDaoConfig.getIdentityScope().clear();
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public AppSetDao getAppSetDao() {
        return appSetDao;
    }

    public LocalAppInfoDao getLocalAppInfoDao() {
        return localAppInfoDao;
    }
}
