/*
 * Native ad entry built from a BoardId; its ad field stays null until NativeLoadListener fills it.
 */
package com.android.best.trans.ad.google

import com.android.best.trans.ad.data.BaseAd
import com.android.best.trans.ad.parse.BoardId
import com.google.android.gms.ads.nativead.NativeAd

class AdmobN(boardId: BoardId) : BaseAd(boardId.id, boardId.priority, boardId.platform) {

    var ad: NativeAd? = null
}
