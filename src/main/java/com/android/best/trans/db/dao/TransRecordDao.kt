/*
 * Declares the TransRecord DAO, keyed by Int, with one added save operation.
 */
package com.android.best.trans.db.dao

import com.android.best.trans.db.bean.TransRecord
import com.j256.ormlite.dao.Dao

interface TransRecordDao : Dao<TransRecord, Int> {
    fun saveRecord(record: TransRecord)
}
