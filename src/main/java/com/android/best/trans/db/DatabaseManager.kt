/*
 * Holds one process-wide DatabaseHelper, fetched from OpenHelperManager with the application
 * context on first access.
 */
package com.android.best.trans.db

import com.android.best.trans.app.App
import com.j256.ormlite.android.apptools.OpenHelperManager

object DatabaseManager {

    val databaseHelper by lazy {
        OpenHelperManager.getHelper(App.getApp().applicationContext, DatabaseHelper::class.java)
    }

}
