/*
 * Implements the TransRecord DAO on OrmLite's BaseDaoImpl, routing saves through insert-or-update.
 */
package com.android.best.trans.db.dao

import com.android.best.trans.db.bean.TransRecord
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource

class TransRecordDaoImp(connectionSource: ConnectionSource) :
    BaseDaoImpl<TransRecord, Int>(connectionSource, TransRecord::class.java), TransRecordDao {

    override fun saveRecord(record: TransRecord) {
        // Updates the row whose id matches, else inserts the record.
        createOrUpdate(record)
    }
}
