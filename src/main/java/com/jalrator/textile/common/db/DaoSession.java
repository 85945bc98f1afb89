/*
 * Holds one greenDAO session with a DAO for AppLogs and a DAO for User. The constructor clones
 * each DAO's shared config from the map and gives the clone an identity scope of the requested
 * type. It then builds the DAO on that clone and registers it under its entity class, so each
 * session keeps its own entity cache. The map must hold entries for both AppLogsDao and UserDao,
 * or the clone call throws a NullPointerException.
 */
package com.jalrator.textile.common.db;

import com.jalrator.textile.common.model.AppLogs;
import com.jalrator.textile.common.model.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appLogsDaoConfig;
    private final DaoConfig userDaoConfig;

    private final AppLogsDao appLogsDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        appLogsDaoConfig = daoConfigMap.get(AppLogsDao.class).clone();
        appLogsDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);


        appLogsDao = new AppLogsDao(appLogsDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(AppLogs.class, appLogsDao);
        registerDao(User.class, userDao);
    }

    public AppLogsDao getAppLogsDao() {
        return appLogsDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
