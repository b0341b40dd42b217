package com.android.best.trans.activity.viewmodel

import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.TAG

/**
 * Runs alongside connect and only starts the CommonN ad load.
 */
internal fun VpnViewModel.preloadAd() {
    AdLoader.loadAd(TAG.CommonN)
}
