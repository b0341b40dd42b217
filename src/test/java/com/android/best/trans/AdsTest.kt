/*
 * Robolectric tests for the app's interstitial and native ads, run against the real activities.
 * Every test starts from the state that fresh sets up both before and after it. A test may replace
 * the ad config through adConfig, then drives screens by building activities and moving the clock
 * forward with idle. It checks ValueStore's display and click counters, the CommonI cache and load
 * jobs, and the messages logged under the FirebaseAnalytics tag.
 */
package com.android.best.trans

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.best.trans.activity.ClearAnimActivity
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.LanguageActivity
import com.android.best.trans.activity.SplashActivity
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.ad.google.AdmobI
import com.android.best.trans.app.App
import com.android.best.trans.app.DataInitializer
import com.android.best.trans.plug.vpn.ServerManager
import com.android.best.trans.utils.InstallReferHelper
import com.android.best.trans.utils.ValueStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.translate.bestocr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.Base64
import java.util.Locale

/** Jobs 9 and 10: interstitial and native ads, their caps and cache, remote config, analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AdsTest {
    /**
     * A getter, so each read fetches the CommonI cache entry again rather than keeping one
     * captured when the test object was made.
     */
    private val cacheI get() = AdDataProvider.getLocalAdCache(TAG.CommonI)

    /** A fresh install on the current version, no referrer, no ads yet, the shipped config. */
    @Before
    @After
    fun fresh() {
        freshProcess()
        ValueStore.adDisplay = 0
        ValueStore.adClick = 0
        ValueStore.versionName = 267
        ValueStore.isStickModel = "false"
        InstallReferHelper.referResult = false
        // A refresh time of now keeps the cold start's daily reset from clearing counters that a
        // test has set.
        ValueStore.lastRefreshConfTime = System.currentTimeMillis()
        // Every cached ad is dropped, so each test loads its own.
        AdDataProvider.localAdCacheMap.values.forEach { it.cache = null }
        // Re-reads the shipped remote ad config, undoing any adConfig call.
        DataInitializer.parseAdConfig(Firebase.remoteConfig.getString("best_ad_new"))
    }

    /** Feeds DataInitializer an ad config: audit config all off, radical config [radical] on. */
    private fun adConfig(
        limit: Int = 3000, display: Int = 40, click: Int = 5, radical: List<String> = emptyList(),
        ids: String = """{"id":"unit","priority":1,"platform":"A"}""",
    ) {
        // For radical listOf("BackTransI", "LangN") this yields "BackTransI":true,"LangN":true,
        // which turns on just those positions.
        val on = radical.joinToString(",") { "\"$it\":true" }
        val json = """{"config":{"limit":$limit,"display":$display,"click":$click},
            "audit_config":{},"radical_config":{$on},"boards":[{"tag":"CommonI","install":"","ids":[$ids]},
            {"tag":"CommonN","install":"","ids":[{"id":"native","priority":1,"platform":"A"}]}]}"""
        // parseAdConfig gets this JSON Base64-encoded, while fresh passes it the remote string
        // unchanged.
        DataInitializer.parseAdConfig(Base64.getEncoder().encodeToString(json.toByteArray()))
    }

    /**
     * Starts the splash screen with a MAIN intent, as a launcher would, and runs it through to
     * resumed.
     */
    private fun coldStart() =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    /**
     * The logged analytics messages, such as "event ccLa", that the assertions match against.
     */
    private fun analyticsLog() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun splashShowsLoadingInterstitialThenOpensHome() {
        val splash = coldStart()
        // The splash screen shows one interstitial on its way to the home screen, and adDisplay
        // counts it.
        assertEquals(1, ValueStore.adDisplay)
        follow(IndexActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun coldStartParsesRemoteConfigResetsDailyCountersAndLogsEvents() {
        // Sets up a stale day: no servers, five clicks, a last refresh 25 h ago and no stored
        // country, so the cold start must fetch everything again and reset the counters.
        ServerManager.serverList.clear()
        ValueStore.adClick = 5
        ValueStore.lastRefreshConfTime = System.currentTimeMillis() - 25 * 3600 * 1000L
        ValueStore.country = null
        coldStart()
        val home = follow(IndexActivity::class.java).get()
        val country = "user property distributed = ${Locale.getDefault().country}"
        // waitUntil polls until the background startup work has reset the clicks, sent the country
        // property and filled the server list.
        assertTrue(waitUntil { ValueStore.adClick == 0 && country in analyticsLog() && ServerManager.serverList.isNotEmpty() })
        assertTrue(System.currentTimeMillis() - ValueStore.lastRefreshConfTime < 60_000)
        // stubs/remote-config.properties: best_se lists 127.0.0.1 alone, best_ad_new has limit 3000.
        assertEquals(listOf("127.0.0.1"), ServerManager.serverList.map { it.ip })
        assertEquals(3000, AdDataProvider.config!!.limit)
        idle(300)
        // Clicking the first quick site logs the search-start events checked next.
        home.bind.rvWeb.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(analyticsLog().containsAll(listOf("event ccLa", "event newLa", country, "event startPage",
            "event ws_st Bundle[{sca=google}]", "event zxc_st")))

        // Within the day the counters stay and the stored country is only sent again.
        App.life.tasks.clear()
        ValueStore.adClick = 2
        // 23 h ago stays under the threshold that the 25 h case crossed.
        ValueStore.lastRefreshConfTime = System.currentTimeMillis() - 23 * 3600 * 1000L
        // Clearing radicalConfigs gives waitUntil a sign that this start has parsed the config
        // again.
        AdDataProvider.radicalConfigs = null
        coldStart()
        assertTrue(waitUntil { analyticsLog().count { it == country } == 2 && AdDataProvider.radicalConfigs != null })
        assertEquals(2, ValueStore.adClick)
        // newLa appears only once, so the second start did not log it.
        assertEquals(1, analyticsLog().count { it == "event newLa" })
    }

    @Test
    fun emptyRemoteValuesFallBackToTheBuiltInDefaults() {
        try {
            // With every remote value empty, the cold start must still end up with a config, a
            // CommonI board and a position config.
            withRemoteConfig("") {
                AdDataProvider.config = null
                ServerManager.serverList.clear()
                coldStart()
                assertTrue(waitUntil { AdDataProvider.config != null && ServerManager.serverList.isNotEmpty() })
                assertNotNull(AdDataProvider.getBoard("CommonI"))
                assertNotNull(AdDataProvider.getPositionConfig())
            }
        } finally {
            // The built-in servers are never pinged here: back to the shipped list.
            DataInitializer.parseServerConfig(Firebase.remoteConfig.getString("best_se"))
        }
    }

    @Test
    fun leavingLanguageListShowsInterstitialOnlyUnderRadicalConfig() {
        adConfig(radical = listOf("BackTransI"))
        // Opens the language list, waits until its CommonI interstitial is cached, then presses
        // back. The screen finishes at once unless an ad is shown first.
        fun leave(): LanguageActivity {
            val lang = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            idle()
            assertTrue(cacheI.hasCache)
            lang.onBackPressed()
            return lang
        }
        // Current version, no referrer: the audit config asks for no ad.
        assertTrue(leave().isFinishing)
        // A fresh install records the current version and counts as audit too.
        ValueStore.versionName = 0
        assertTrue(leave().isFinishing)
        assertEquals(267, ValueStore.versionName)
        assertEquals(0, ValueStore.adDisplay)
        // An older stored version, then a referrer: the radical config shows the ad first.
        ValueStore.versionName = 266
        var lang = leave()
        assertFalse(lang.isFinishing)
        // While the ad is showing, the screen stays open and a new CommonI load is already running
        // to refill the cache.
        assertTrue(TAG.CommonI.loadJob!!.isActive)
        // Once idle lets the ad run its course, the screen finishes and the display is counted.
        idle()
        assertTrue(lang.isFinishing)
        assertEquals(1, ValueStore.adDisplay)
        ValueStore.versionName = 267
        InstallReferHelper.referResult = true
        lang = leave()
        idle()
        assertTrue(lang.isFinishing)
        assertEquals(2, ValueStore.adDisplay)
    }

    @Test
    fun expiredCachedAdIsDroppedAndOneLoadRunsPerTag() {
        // limit = 60 lets a cached ad live 60 s, so moving createTime back by 61 000 ms makes it
        // stale.
        adConfig(limit = 60, radical = listOf("BackTransI"))
        InstallReferHelper.referResult = true
        val lang = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val first = TAG.CommonI.loadJob!!
        // A second loadAd while the first load is still running returns the same job, so each tag
        // runs one load at a time.
        assertSame(first, AdLoader.loadAd(TAG.CommonI))
        idle()
        cacheI.cache!!.createTime -= 61_000
        // The stale ad is dropped rather than shown, so the screen closes with no display and a
        // new load replaces the first job.
        lang.onBackPressed()
        assertTrue(lang.isFinishing)
        assertEquals(0, ValueStore.adDisplay)
        assertNotSame(first, TAG.CommonI.loadJob)
        assertTrue(TAG.CommonI.loadJob!!.isActive)
        idle()
        assertTrue(cacheI.hasCache)
    }

    @Test
    fun boardTriesItsIdsByPriority() {
        // The priorities are 1, 9 and 5. The empty id at 9 produces no ad, so the load falls to
        // the next one, "mid" at 5.
        adConfig(ids = """{"id":"low","priority":1,"platform":"A"},{"id":"","priority":9,"platform":"A"},
            {"id":"mid","priority":5,"platform":"A"}""")
        AdLoader.loadAd(TAG.CommonI)
        idle()
        assertEquals("mid", cacheI.cache!!.id)
    }

    @Test
    fun homeNativeAdFillsItsContainerOncePerRefreshInterval() {
        // Moving the clock a full refresh interval first lets the first resume show a native ad.
        idle(TAG.IndexN.refreshInterval)
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        idle(300)
        val box = home.get().bind.indexContainer
        val headline = box.findViewById<TextView>(R.id.ad_headline)
        assertTrue(headline.isShown && headline.text.isNotEmpty())
        assertTrue(box.findViewById<View>(R.id.headline_ctr).isVisible)
        assertEquals(1, ValueStore.adDisplay)
        // A resume inside the interval keeps the same ad view and counts no new display.
        home.pause().resume()
        idle(300)
        assertSame(headline, box.findViewById<TextView>(R.id.ad_headline))
        assertEquals(1, ValueStore.adDisplay)
        idle(TAG.IndexN.refreshInterval)
        home.pause().resume()
        idle(300)
        assertEquals(2, ValueStore.adDisplay)
    }

    @Test
    fun noAdShowsOnceDisplaysOrClicksReachTheirCaps() {
        // The caps are 3 displays and 1 click. Setting adDisplay to 3 hits the display cap before
        // any ad loads.
        adConfig(display = 3, click = 1, radical = listOf("BackTransI", "LangN"))
        InstallReferHelper.referResult = true
        idle(TAG.LangN.refreshInterval)
        ValueStore.adDisplay = 3
        val capped = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle(300)
        // At the cap the native container stays hidden and no interstitial is loaded at all.
        assertTrue(capped.bind.langContainer.isGone)
        assertFalse(cacheI.hasCache)
        capped.onBackPressed()
        assertTrue(capped.isFinishing)

        // Under the caps the list shows its native ad; one click on it reaches the click cap.
        ValueStore.adDisplay = 0
        val list = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        idle(300)
        list.pause().resume()
        idle(300)
        val box = list.get().bind.langContainer
        assertTrue(box.findViewById<TextView>(R.id.ad_headline).isShown)
        assertTrue(box.findViewById<View>(R.id.headline_ctr).isGone)
        assertEquals(1, ValueStore.adDisplay)
        // This click reaches the click cap, so the back press below finishes without showing the
        // cached interstitial and adDisplay stays 1.
        box.findViewById<View>(R.id.ad_call).performClick()
        assertEquals(1, ValueStore.adClick)
        assertTrue(cacheI.hasCache)
        list.get().onBackPressed()
        assertTrue(list.get().isFinishing)
        assertEquals(1, ValueStore.adDisplay)
    }

    @Test
    fun clearingShowsInterstitialBeforeClosing() {
        adConfig(radical = listOf("ClearI"))
        InstallReferHelper.referResult = true
        val clear = Robolectric.buildActivity(ClearAnimActivity::class.java).setup().get()
        // 3500 ms covers the clearing animation and the ad shown after it.
        idle(3500)
        assertEquals(1, ValueStore.adDisplay)
        assertTrue(clear.isFinishing)

        // A cached ad that fails to show (this one was shown already) lets the screen close too.
        (cacheI.cache as AdmobI).ad!!.show(clear)
        idle()
        val again = Robolectric.buildActivity(ClearAnimActivity::class.java).setup().get()
        idle(3500)
        // The failed show adds no display, and the screen still closes.
        assertEquals(1, ValueStore.adDisplay)
        assertTrue(again.isFinishing)
    }
}
