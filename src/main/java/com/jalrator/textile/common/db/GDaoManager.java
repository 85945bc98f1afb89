/*
 * Lazily creates a single process-wide holder for the app's greenDAO database, opened through
 * SQLiteOpenHelper with UserDao and AppLogsDao as the tables to migrate. getInstance uses
 * double-checked locking on a volatile field, so one instance is built and other threads see it
 * fully constructed. newSession opens a fresh session on each call and keeps the latest one.
 */
package com.jalrator.textile.common.db;

import android.content.Context;

import com.jalrator.android.framework.data.ZData;

public class GDaoManager {

    private static volatile GDaoManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    private GDaoManager(Context context) {
        if (instance == null) {
            SQLiteOpenHelper openHelper = new SQLiteOpenHelper(context, "zjf_app.db", UserDao.class, AppLogsDao.class);
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    public static GDaoManager getInstance() {
        if (instance == null) {
            synchronized (GDaoManager.class) {
                if (instance == null) {
                    instance = new GDaoManager(ZData.getContext());
                }
            }
        }
        return instance;
    }

    public DaoSession newSession() {
        daoSession = daoMaster.newSession();
        return daoSession;
    }
}
