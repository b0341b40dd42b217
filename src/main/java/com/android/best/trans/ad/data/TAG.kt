package com.android.best.trans.ad.data

import com.android.best.trans.utils.log
import kotlinx.coroutines.Job

/**
 * Entries are singletons, so loadJob and lastRefreshTime are app-wide state for each tag.
 */
enum class TAG(val preload: Boolean, val refreshInterval: Long = 0L) {

    LoadingI(true),//启动
    /**
     * 3 * 3600 gives 10800. Tags without a second argument default to 0.
     */
    IndexN(true, 3 * 3600),//首页
    //背翻  文本1/拍照4
    TextN(true, 3 * 3600),//文本框
    TransI(true),// 文本翻译 返回 ʼʼʼ
    OcrI(true),// 拍照 返回 ʼʼʼ

    //语种
    LangN(true, 3 * 3600), //列表广告
    //识屏 5
    BackTransI(false, 0), // 悬浮窗翻译 返回 ʼʼʼ
    //少的
    BackIndexI(false, 3 * 3600),// 悬浮窗 返回 ʼʼʼ

    VpnN(true, 3 * 3600), //选线路

    ConnectI(false),// 连接
    ResultN(false), // 连接页
    TabN(false, 3 * 3600),// 历史记录广告
    ClearI(false), // 清理
    TransResultN(false, 3 * 3600),//翻译结果页广告面板
    TransFailN(false, 3 * 3600),//翻译结果页广告面板
    //本地广告
    CommonI(true),
    CommonN(true);

    var loadJob: Job? = null

    var lastRefreshTime = 0L

    fun print(message: String) {
        name.log(message)
    }

}
