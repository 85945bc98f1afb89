/*
 * Extends the DaoMaster open helper so that an upgrade also migrates the tables of the DAO classes
 * given at construction.
 */
package com.jalrator.textile.common.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * 在 {@link DaoMaster.OpenHelper} 基础上增加升级时的数据库迁移
 */
public class SQLiteOpenHelper extends DaoMaster.OpenHelper {

    private Class<? extends AbstractDao<?, ?>>[] daoClasses;

    public SQLiteOpenHelper(Context context, String name, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        super(context, name);
        this.daoClasses = daoClasses;
    }

    /**
     * 更新表结构
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Migrates only for a real version increase and only after the parent's upgrade step. A
        // constructor call with no DAO classes passes an empty array, not null, so migrate still
        // runs.
        if (oldVersion < newVersion) {
            if (daoClasses != null) {
                // 需数据库迁移
                SQLMigrationHelper.migrate(db, daoClasses);
            }
        }
    }
}
