/*
 * Loads ad settings and a VPN server list from Firebase Remote Config into app-wide holders,
 * falling back to bundled Base64 defaults when a key has no value, and records the device country
 * once. initData starts background coroutines on GlobalScope: one decodes the ad config into
 * AdDataProvider and handles the daily counter reset in ValueStore, one refills
 * ServerManager.serverList, and one tags analytics with the stored country. When isProduction is
 * false, the ad and server steps also run again after fetchAndActivate completes. Both parse
 * methods take Base64-encoded JSON.
 */
package com.android.best.trans.app

import android.content.pm.PackageManager
import android.util.Base64
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.parse.Board
import com.android.best.trans.ad.parse.Config
import com.android.best.trans.ad.parse.PositionConfig
import com.android.best.trans.plug.data.Server
import com.android.best.trans.plug.vpn.ServerManager
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.analytics
import com.android.best.trans.utils.log
import com.android.best.trans.utils.point
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Holds no state of its own apart from the lazy isProduction flag; every result is written into
 * AdDataProvider, ServerManager or ValueStore.
 */
object DataInitializer {

    /**
     * Returns at once, and all work happens later on IO threads, so callers cannot wait for the
     * config to be in place. Each call starts a fresh set of coroutines and repeats every step.
     */
    fun initData() {
        // Only non-production builds register the refetch listener, and it runs independently of
        // the block below. Whichever parse finishes last decides what AdDataProvider and the
        // server list hold.
        if (!isProduction) {
            // The completion listener fires whether the fetch succeeded or failed, so the block
            // always runs, reading the newly activated values or the previously active ones.
            Firebase.remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    // The child launches run in parallel under one parent job, so an exception
                    // thrown while parsing in one child also cancels its siblings.
                    GlobalScope.launch(Dispatchers.IO) {
                        launch {
                            // Reads the currently active value; an empty result means no remote
                            // value, so the bundled default is used instead.
                            val adConfig = Firebase.remoteConfig.getString("best_ad_new")
                            if (adConfig.isNotEmpty()) {
                                parseAdConfig(adConfig)
                            } else {
                                // Bundled fallback in the same Base64 JSON layout that
                                // parseAdConfig decodes.
                                val default = "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMCwKICAgICJkaXNwbGF5IjogNDAsCiAgICAiY2xpY2siOiA1CiAgfSwKICAiYXVkaXRfY29uZmlnIjogewogICAgIkxvYWRpbmdJIjogdHJ1ZSwKICAgICJJbmRleE4iOiB0cnVlLAogICAgIlRleHROIjogZmFsc2UsCiAgICAiVHJhbnNJIjogZmFsc2UsCiAgICAiT2NySSI6IGZhbHNlLAogICAgIkxhbmdOIjogdHJ1ZSwKICAgICJCYWNrVHJhbnNJIjogZmFsc2UsCiAgICAiQmFja0luZGV4SSI6IGZhbHNlLAogICAgIlZwbk4iOiB0cnVlLAogICAgIkNvbm5lY3RJIjogdHJ1ZSwKICAgICJSZXN1bHROIjogdHJ1ZSwKICAgICJUYWJOIjogZmFsc2UsCiAgICAiQ2xlYXJJIjogZmFsc2UsCiAgICAiVHJhbnNSZXN1bHROIjpmYWxzZSwKICAgICJUcmFuc0ZhaWxOIjpmYWxzZQogIH0sCiAgInJhZGljYWxfY29uZmlnIjogewogICAgIkxvYWRpbmdJIjogdHJ1ZSwKICAgICJJbmRleE4iOiB0cnVlLAogICAgIlRleHROIjogdHJ1ZSwKICAgICJUcmFuc0kiOiB0cnVlLAogICAgIk9jckkiOiB0cnVlLAogICAgIkxhbmdOIjogdHJ1ZSwKICAgICJCYWNrVHJhbnNJIjogdHJ1ZSwKICAgICJCYWNrSW5kZXhJIjogdHJ1ZSwKICAgICJWcG5OIjogdHJ1ZSwKICAgICJDb25uZWN0SSI6IHRydWUsCiAgICAiUmVzdWx0TiI6IHRydWUsCiAgICAiVGFiTiI6IHRydWUsCiAgICAiQ2xlYXJJIjogdHJ1ZSwKICAgICJUcmFuc1Jlc3VsdE4iOnRydWUsCiAgICAiVHJhbnNGYWlsTiI6dHJ1ZQogIH0sCiAgImJvYXJkcyI6IFsKICAgIHsKICAgICAgInRhZyI6ICJDb21tb25JIiwKICAgICAgImluc3RhbGwiOiAiIiwKICAgICAgImlkcyI6IFsKICAgICAgICB7CiAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi00MTIwMDMzMDczOTIxNzY1Lzc1OTIwNzcyNjgiLAogICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfSwKICAgIHsKICAgICAgInRhZyI6ICJDb21tb25OIiwKICAgICAgImluc3RhbGwiOiAib25seSIsCiAgICAgICJpZHMiOiBbCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNDEyMDAzMzA3MzkyMTc2NS8zNjUyODMyMjU0IiwKICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAicGxhdGZvcm0iOiAiQSIKICAgICAgICB9CiAgICAgIF0KICAgIH0KICBdCn0="
                                parseAdConfig(default)
                            }

                            // A stored time of zero means no window has started yet, so the first
                            // run only stamps the current time and leaves the counters untouched.
                            if (ValueStore.lastRefreshConfTime == 0L) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // Both the stored preference and the in-memory field are written
                                // so the two copies stay in step; apply() saves to disk
                                // asynchronously.
                                ValueStore.preferences.edit()
                                    .putLong("_last_refresh", currentTimeMillis)
                                    .apply()
                                ValueStore.lastRefreshConfTime = currentTimeMillis
                            } else {
                                // Reset the ad counters once a day has passed
                                if (System.currentTimeMillis() - ValueStore.lastRefreshConfTime >= 24 * 60 * 60 * 1000) {
                                    // The window is 86,400,000 ms. For example, with a stamp taken
                                    // at 08:00, a check at 07:59 the next day gives 86,340,000 ms
                                    // and nothing happens, while a check at 08:00 or later resets
                                    // both counters.
                                    ValueStore.adDisplay = 0
                                    ValueStore.adClick = 0
                                    // The new window starts from the time of this check, not from
                                    // the previous stamp plus one day, so it shifts to whenever
                                    // initData happens to run.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    ValueStore.preferences.edit()
                                        .putLong("_last_refresh", currentTimeMillis)
                                        .apply()
                                    ValueStore.lastRefreshConfTime = currentTimeMillis
                                }
                            }
                        }

                        launch {
                            // Server list from the same source, handled the same way: a non-empty
                            // remote value wins, otherwise the bundled list is used.
                            val serverConfig = Firebase.remoteConfig.getString("best_se")
                            if (serverConfig.isNotEmpty()) {
                                parseServerConfig(serverConfig)
                            } else {
                                // Bundled fallback list, Base64 JSON as parseServerConfig expects.
                                val default = "WwogIHsKICAgICJpcCI6ICI1LjI1Mi4xOTguMTU5IiwKICAgICJuYW1lIjogIkphcGFuIC0gVG9reW8iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9Cl0="
                                parseServerConfig(default)
                            }
                        }
                    }
                }
        }


        GlobalScope.launch(Dispatchers.IO) {
            launch {
                val adConfig = Firebase.remoteConfig.getString("best_ad_new")
                if (adConfig.isNotEmpty()) {
                    parseAdConfig(adConfig)
                } else {
                    val default = "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMCwKICAgICJkaXNwbGF5IjogNDAsCiAgICAiY2xpY2siOiA1CiAgfSwKICAiYXVkaXRfY29uZmlnIjogewogICAgIkxvYWRpbmdJIjogdHJ1ZSwKICAgICJJbmRleE4iOiB0cnVlLAogICAgIlRleHROIjogZmFsc2UsCiAgICAiVHJhbnNJIjogZmFsc2UsCiAgICAiT2NySSI6IGZhbHNlLAogICAgIkxhbmdOIjogdHJ1ZSwKICAgICJCYWNrVHJhbnNJIjogZmFsc2UsCiAgICAiQmFja0luZGV4SSI6IGZhbHNlLAogICAgIlZwbk4iOiB0cnVlLAogICAgIkNvbm5lY3RJIjogdHJ1ZSwKICAgICJSZXN1bHROIjogdHJ1ZSwKICAgICJUYWJOIjogZmFsc2UsCiAgICAiQ2xlYXJJIjogZmFsc2UsCiAgICAiVHJhbnNSZXN1bHROIjpmYWxzZSwKICAgICJUcmFuc0ZhaWxOIjpmYWxzZQogIH0sCiAgInJhZGljYWxfY29uZmlnIjogewogICAgIkxvYWRpbmdJIjogdHJ1ZSwKICAgICJJbmRleE4iOiB0cnVlLAogICAgIlRleHROIjogdHJ1ZSwKICAgICJUcmFuc0kiOiB0cnVlLAogICAgIk9jckkiOiB0cnVlLAogICAgIkxhbmdOIjogdHJ1ZSwKICAgICJCYWNrVHJhbnNJIjogdHJ1ZSwKICAgICJCYWNrSW5kZXhJIjogdHJ1ZSwKICAgICJWcG5OIjogdHJ1ZSwKICAgICJDb25uZWN0SSI6IHRydWUsCiAgICAiUmVzdWx0TiI6IHRydWUsCiAgICAiVGFiTiI6IHRydWUsCiAgICAiQ2xlYXJJIjogdHJ1ZSwKICAgICJUcmFuc1Jlc3VsdE4iOnRydWUsCiAgICAiVHJhbnNGYWlsTiI6dHJ1ZQogIH0sCiAgImJvYXJkcyI6IFsKICAgIHsKICAgICAgInRhZyI6ICJDb21tb25JIiwKICAgICAgImluc3RhbGwiOiAiIiwKICAgICAgImlkcyI6IFsKICAgICAgICB7CiAgICAgICAgICAiaWQiOiAiY2EtYXBwLXB1Yi00MTIwMDMzMDczOTIxNzY1Lzc1OTIwNzcyNjgiLAogICAgICAgICAgInByaW9yaXR5IjogMywKICAgICAgICAgICJwbGF0Zm9ybSI6ICJBIgogICAgICAgIH0KICAgICAgXQogICAgfSwKICAgIHsKICAgICAgInRhZyI6ICJDb21tb25OIiwKICAgICAgImluc3RhbGwiOiAib25seSIsCiAgICAgICJpZHMiOiBbCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNDEyMDAzMzA3MzkyMTc2NS8zNjUyODMyMjU0IiwKICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAicGxhdGZvcm0iOiAiQSIKICAgICAgICB9CiAgICAgIF0KICAgIH0KICBdCn0="
                    parseAdConfig(default)
                }

                // The same first-run and daily-reset logic as in the refetch path; it runs on
                // every call whatever the build mode.
                if (ValueStore.lastRefreshConfTime == 0L) {
                    val currentTimeMillis = System.currentTimeMillis()
                    ValueStore.preferences.edit().putLong("_last_refresh", currentTimeMillis).apply()
                    ValueStore.lastRefreshConfTime = currentTimeMillis
                } else {
                    // Reset the ad counters once a day has passed
                    if (System.currentTimeMillis() - ValueStore.lastRefreshConfTime >= 24*60*60*1000) {
                        ValueStore.adDisplay = 0
                        ValueStore.adClick = 0
                        val currentTimeMillis = System.currentTimeMillis()
                        ValueStore.preferences.edit().putLong("_last_refresh", currentTimeMillis).apply()
                        ValueStore.lastRefreshConfTime = currentTimeMillis
                    }
                }
            }

            // Refills the server list from the active remote value or the bundled list.
            launch {
                val serverConfig = Firebase.remoteConfig.getString("best_se")
                if (serverConfig.isNotEmpty()) {
                    parseServerConfig(serverConfig)
                } else {
                    val default = "WwogIHsKICAgICJpcCI6ICI1LjI1Mi4xOTguMTU5IiwKICAgICJuYW1lIjogIkphcGFuIC0gVG9reW8iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKICB7CiAgICAiaXAiOiAiMTYyLjI1MS42MC42MSIsCiAgICAibmFtZSI6ICJVUyAtIENoaWNhZ28iCiAgfSwKIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9LAogIHsKICAgICJpcCI6ICIxNzguMjA5LjUwLjIwMCIsCiAgICAibmFtZSI6ICJDSCAtIFp1cmljaCIKICB9Cl0="
                    parseServerConfig(default)
                }
            }

            launch {
                // The country is captured only the first time. Once it is saved, later locale
                // changes do not alter it, and the "newLa" event is sent only on that first save.
                if (ValueStore.country == null) {
                    val country =  Locale.getDefault().country
                    ValueStore.saveString("distributed", country)
                    ValueStore.country = country
                    point("newLa")
                }
                // Set on every call, so the analytics user property is re-applied on each start
                // even when the country was already stored.
                analytics.setUserProperty("distributed", ValueStore.country)
                "pointEvent".log("distributed ---> ${ValueStore.country}")
            }

        }
    }

    /**
     * Returns early on an empty string. Otherwise a bad Base64 string or invalid JSON throws here
     * and is not caught, and the error ends the calling coroutine.
     */
    fun parseAdConfig(adConfig: String) {
        if (adConfig.isEmpty()) return
        // NO_WRAP matches the single-line form of the bundled defaults; the bytes are turned into
        // a String with the platform's default charset before JSON parsing.
        val configJson = JSONObject(String((Base64.decode(adConfig, Base64.NO_WRAP))))
        val gson = Gson()
        // optString gives "" for a missing section, and Gson returns null for empty input, so an
        // absent "config" leaves this field null. The same holds for the other three sections.
        AdDataProvider.config = gson.fromJson(configJson.optString("config"), Config::class.java)
        val boards = gson.fromJson<List<Board>>(configJson.optString("boards"), object :
            TypeToken<List<Board>>() {}.type)
        // Each board is sorted with its own sort() before being published, so anyone reading
        // boardList sees only sorted boards. The safe call skips sorting when "boards" is missing
        // and the list is null.
        boards?.forEach { board -> board.sort() }
        AdDataProvider.boardList = boards


        // The "audit_config" and "radical_config" sections share the PositionConfig shape; each is
        // stored in its own field.
        AdDataProvider.auditConfigs  = gson.fromJson(configJson.optString("audit_config"), PositionConfig::class.java)
        AdDataProvider.radicalConfigs  = gson.fromJson(configJson.optString("radical_config"), PositionConfig::class.java)
    }

    /**
     * Returns early on an empty string. Otherwise the whole decoded text must be a JSON array of
     * servers.
     */
    fun parseServerConfig(serverConfig: String) {
        if (serverConfig.isEmpty()) return
        val servers: List<Server> = Gson().fromJson(String((Base64.decode(serverConfig, Base64.NO_WRAP))), object :
            TypeToken<List<Server>>() {}.type)
        // The existing list is cleared and refilled in place rather than replaced, so code that
        // already holds this ArrayList sees the new entries.
        val serverList: ArrayList<Server> = ServerManager.serverList
        serverList.clear()
        serverList.addAll(servers)
    }

    // Taken from the manifest's "app_mode" meta-data; any value other than "r" counts as production
    val isProduction: Boolean by lazy {
        // Computed once on first access and then cached. It needs the application to be available
        // and the manifest meta-data to contain "app_mode" as a String, otherwise the cast throws.
        val mode = App.getApp().packageManager
            .getApplicationInfo(App.getApp().packageName, PackageManager.GET_META_DATA)
            .metaData.get("app_mode") as String
        // Only the exact value "r" yields false, which turns on the refetch path in initData.
        mode != "r"
    }

}
