/*
 * Opens the SQLite database through OrmLite and creates the TransRecord table when the database is
 * first created. It also hands out one DAO that is bound to this helper's connection source.
 */
package com.android.best.trans.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.android.best.trans.db.bean.TransRecord
import com.android.best.trans.db.dao.TransRecordDaoImp
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException

 class DatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(context, "trans.db", null, 1) {

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable(connectionSource, TransRecord::class.java)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * The schema version is fixed at 1 in the constructor, and no steps run on a version change.
     */
    override fun onUpgrade(database: SQLiteDatabase,
                           connectionSource: ConnectionSource,
                           oldVersion: Int,
                           newVersion: Int,) {
    }

    /**
     * Built on first access and then reused, so every caller of this helper shares one DAO.
     */
    val transRecordDao by lazy {
        TransRecordDaoImp(connectionSource)
    }
}
