package com.android.best.trans.activity.viewmodel

import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.TAG

/**
 * Runs alongside startConnect2 and only starts the CommonN ad load.
 */
internal fun VpnViewModel.startConnect1() {
    AdLoader.loadAd(TAG.CommonN)
}
