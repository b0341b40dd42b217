/*
 * Exercises VpnActivity and the screens that lead to it, from a click to the resulting page. Core
 * and VpnCore keep their state from one test to the next, so @Before stops any running tunnel and
 * resets the consent result, the referrer flag and the process before each test. Core reports each
 * state change in its own posted main-looper step, so assertions poll with waitUntil instead of
 * reading a value once. loopback loads the remote-config server list into ServerManager, and
 * openVpn builds the screen. record, started and texts observe what the screen does, and
 * connectFails holds the path shared by both failing connects.
 */
package com.android.best.trans

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import com.android.best.trans.activity.ClearAnimActivity
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.ResultActivity
import com.android.best.trans.activity.TransFailedActivity
import com.android.best.trans.activity.TransResultActivity
import com.android.best.trans.activity.VpnActivity
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import com.android.best.trans.app.DataInitializer
import com.android.best.trans.db.bean.TransRecord
import com.android.best.trans.dialog.ClearDialog
import com.android.best.trans.dialog.VpnGuideDialog
import com.android.best.trans.plug.data.Server
import com.android.best.trans.plug.data.WebTab
import com.android.best.trans.plug.data.getWebTabs
import com.android.best.trans.plug.vpn.ServerManager
import com.android.best.trans.plug.vpn.VpnCore
import com.android.best.trans.utils.InstallReferHelper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.translate.bestocr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.util.Base64

/**
 * The VPN screen: consent, connect (servers pinged, the first reachable saved as the profile and
 * the service started), the result page, disconnect, the two ends without a server, and the VPN
 * guides of home and the translation pages. The only server ever pinged is this machine.
 */
@RunWith(RobolectricTestRunner::class)
class VpnTest {

    @Before
    fun stopped() {
        // Animation frames only as the clock is advanced (the progress runs for 15.8 s).
        ShadowChoreographer.setPaused(true)
        stopVpn()
        // A null prepare result means VpnService.prepare needs no consent, so a click connects
        // straight away; only the first test sets an Intent to force the consent step.
        ShadowVpnService.setPrepareResult(null)
        // The guide test sets this to true, which makes home show its guide layout; it is reset
        // here so that value does not carry into the next test.
        InstallReferHelper.referResult = false
        freshProcess() // connecting waits for the CommonI ad load
    }

    /** The service and VpnCore outlive a test: each starts from a stopped VPN. */
    private fun stopVpn() {
        // stopService posts its work and acts only when the state can stop. From Idle or Stopped
        // it changes nothing, so the wait below passes at once. From a connected tunnel it goes to
        // Stopping and then Stopped, one posted step each.
        Core.stopService()
        // A tunnel that was never started is Idle and one that was stopped is Stopped, so either
        // state counts as a stopped VPN.
        assertTrue(waitUntil { VpnCore.lastState == State.Idle || VpnCore.lastState == State.Stopped })
    }

    /** The server list as the remote config sends it: this machine only. */
    private fun loopback(): Server {
        // single() below fails unless exactly one server is listed, so entries left by an earlier
        // test are removed before parsing.
        ServerManager.serverList.clear()
        DataInitializer.parseServerConfig(Firebase.remoteConfig.getString("best_se"))
        return ServerManager.serverList.single().also { assertEquals("127.0.0.1", it.ip) }
    }

    private fun openVpn(): VpnActivity = Robolectric.buildActivity(VpnActivity::class.java).setup().get()

    private fun VpnActivity.state() = bind.vpnState.text.toString()

    private fun Activity.texts() = visibleTexts(window.decorView)

    /** Every state the screen is handed from now on, with the state text it showed for it. */
    private fun VpnActivity.record() = mutableListOf<String>().also { seen ->
        model.stateData.observeForever { seen += "$it ${state()}" }
        // observeForever delivers the current value at once if the LiveData holds one; clearing
        // that entry leaves only the states handed over after this call.
        seen.clear()
    }

    /** Drains the activities started so far and tells whether one of [cls] was among them. */
    private fun started(cls: Class<*>): Boolean {
        var found = false
        // The loop keeps draining after a match, so the queue is empty on return and the next call
        // sees only activities started after this one.
        while (true) {
            val next = nextStarted() ?: return found
            found = found || next.component?.className == cls.name
        }
    }

    @Test
    fun connectAsksConsentPingsAndShowsTheServer() {
        val server = loopback()
        // With a non-null prepare result, the click starts this intent for a result rather than
        // connecting, and receiveResult below plays the user's OK.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val vpn = openVpn()
        assertEquals(vpn.getString(R.string.disconnected), vpn.state())

        vpn.bind.vpnBtn.performClick()
        val consent = shadowOf(vpn).nextStartedActivityForResult
        assertEquals("android.net.vpn.PREPARE", consent.intent.action)
        // The test expects skipLoading to be set while the consent screen is out and cleared once
        // the OK result is handled.
        assertTrue(App.life.skipLoading)
        shadowOf(vpn).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(waitUntil { !App.life.skipLoading })

        assertTrue(waitUntil { vpn.state() == vpn.getString(R.string.connecting) })
        assertEquals(View.VISIBLE, vpn.bind.vpnProgress.visibility)
        assertTrue(waitUntil { vpn.bind.vpnProgress.text.endsWith("%") })
        assertFalse(vpn.bind.vpnBtn.isEnabled)
        // This empties the started queue, so the check after back sees only what back itself
        // starts.
        started(IndexActivity::class.java)
        vpn.onBackPressed()
        assertFalse("back while connecting is ignored", started(IndexActivity::class.java))

        assertTrue(waitUntil { vpn.state() == vpn.getString(R.string.connected) })
        assertEquals(State.Connected, VpnCore.lastState)
        assertEquals(server, ServerManager.currentServer)
        // The profile saved by the connect is read back through the id stored in DataStore, and
        // its host must be the pinged server's address.
        assertEquals("127.0.0.1", PrivateDatabase.profileDao.getById(DataStore.profileId)?.host)
        assertEquals(server.name, vpn.bind.vpnServer.text.toString())

        val result = follow(ResultActivity::class.java).get()
        assertTrue(result.texts().containsAll(listOf("VPN connected", server.name)))
    }

    @Test
    fun disconnectStopsAndShowsTheResultPage() {
        loopback()
        val vpn = openVpn()
        vpn.bind.vpnBtn.performClick()
        assertTrue(waitUntil { VpnCore.lastState == State.Connected })
        // The connect opens a result page too; it is followed here so that the page checked below
        // is the one the disconnect opens.
        follow(ResultActivity::class.java)

        val seen = vpn.record()
        vpn.bind.vpnBtn.performClick()
        // Exactly two states are expected: Stopping, then Stopped, each from its own posted step
        // in Core.stopService.
        assertTrue(waitUntil { seen.size == 2 })
        assertEquals(
            listOf("Stopping ${vpn.getString(R.string.disconnecting)}", "Stopped ${vpn.getString(R.string.disconnected)}"),
            seen
        )
        assertEquals(vpn.getString(R.string.smart), vpn.bind.vpnServer.text.toString())
        val result = follow(ResultActivity::class.java).get()
        assertTrue(result.texts().contains("VPN disconnected"))
        vpn.onBackPressed()
        assertTrue("back when stopped returns home", started(IndexActivity::class.java))
        assertEquals("the one home, with the screens above it closed", ActivityInfo.LAUNCH_SINGLE_TASK,
            vpn.packageManager.getActivityInfo(ComponentName(vpn, IndexActivity::class.java), 0).launchMode)

        // The result page: "Clear data" asks, then leaves one blank tab and plays the clear
        // animation; the VPN tile goes back to the VPN screen and closes the page.
        getWebTabs().add(WebTab("https://example.com", null))
        result.bind.resultTranslator.performClick()
        // This gives the dialog time to show before it is looked up by its "clear" tag.
        idle(50)
        val dialog = result.supportFragmentManager.findFragmentByTag("clear") as ClearDialog
        (dialog.bind.btnConfirm as View).performClick()
        idle(50)
        assertEquals(listOf(""), getWebTabs().map { it.url })
        assertTrue(started(ClearAnimActivity::class.java))
        result.bind.resultOcr.performClick()
        assertTrue(started(VpnActivity::class.java))
        assertTrue(result.isFinishing)
    }

    @Test
    fun leavingWhileConnectingCancelsTheConnect() {
        loopback()
        val screen = Robolectric.buildActivity(VpnActivity::class.java).setup()
        val vpn = screen.get()
        vpn.bind.vpnBtn.performClick()
        assertTrue(waitUntil { vpn.state() == vpn.getString(R.string.connecting) })
        // The screen is stopped in the middle of connecting. The connect job must then finish,
        // post no result code and leave the tunnel neither Connecting nor Connected, which is what
        // canStop false covers.
        screen.pause().stop()
        assertTrue(waitUntil { VpnCore.connectJob?.isCompleted == true })
        idle(100)
        assertNull(vpn.model.codeData.value)
        assertFalse(VpnCore.lastState.canStop)

        // Back in front, the screen must show the disconnected text and not the connecting text of
        // the connect that was dropped.
        screen.start().resume()
        idle(200)
        assertEquals(vpn.getString(R.string.disconnected), vpn.state())
    }

    /** A connect that fails with [code]: Connecting then Stopped, [message] and the result page. */
    private fun connectFails(code: Int, message: Int) {
        val vpn = openVpn()
        val seen = vpn.record()
        vpn.bind.vpnBtn.performClick()
        // The two states are Connecting from the click and then Stopped when the connect gives up;
        // a Connected in between would fail the list check below.
        assertTrue(waitUntil { seen.size == 2 })
        // The failing connect posts its code to codeData: 5 for an empty server list and 6 for a
        // list with no reachable server, as the two tests below pass them.
        assertEquals(code, vpn.model.codeData.value)
        assertEquals(listOf("Connecting ${vpn.getString(R.string.connecting)}", "Stopped ${vpn.getString(R.string.disconnected)}"), seen)
        assertFalse(VpnCore.lastState.canStop)
        assertEquals(vpn.getString(message), ShadowToast.getTextOfLatestToast())
        assertTrue(follow(ResultActivity::class.java).get().texts().contains("VPN disconnected"))
    }

    @Test
    fun emptyServerListEndsStoppedWithCode5() {
        // With the list empty, the connect has no server to try.
        ServerManager.serverList.clear()
        connectFails(5, R.string.no_net_for_vpn)
    }

    @Test
    fun noReachableServerEndsStoppedWithCode6() {
        // The remote config lists one server with an empty address: ping rejects it at once,
        // before sending anything.
        val servers = Base64.getEncoder().encodeToString("""[{"ip":"","name":"Nowhere"}]""".toByteArray())
        withRemoteConfig("best_se=$servers\n") { DataInitializer.parseServerConfig(Firebase.remoteConfig.getString("best_se")) }
        // The parse keeps the entry with an empty address rather than dropping it, so the connect
        // has one server, which the ping rejects.
        assertEquals(listOf(Server("", "Nowhere")), ServerManager.serverList)
        connectFails(6, R.string.connect_fail)
    }

    @Test
    fun guidesOpenTheVpnScreenAndConnect() {
        loopback()
        // With the referrer result true, home shows its VPN guide layout, which is checked after
        // the screens are built.
        InstallReferHelper.referResult = true
        VpnGuideDialog.isShowed = false
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val failed = Robolectric.buildActivity(TransFailedActivity::class.java).setup().get()
        val done = Robolectric.buildActivity(
            TransResultActivity::class.java,
            Intent().putExtra("result", TransRecord("English", "Spanish", "hello", "hola"))
        ).setup().get()
        assertEquals(View.VISIBLE, home.bind.guideLayout.visibility)

        // Each entry point runs the same flow: it opens VpnActivity with guide=true and the screen
        // connects with no click. stopVpn then brings the tunnel back to stopped before the next
        // entry.
        for (entry in listOf(home.bind.btnOpen, failed.bind.btnVpn, done.bind.btnVpn)) {
            entry.performClick()
            val vpn = follow(VpnActivity::class.java)
            assertTrue(vpn.intent.getBooleanExtra("guide", false))
            assertTrue(waitUntil { VpnCore.lastState == State.Connected })
            assertEquals(vpn.get().getString(R.string.connected), vpn.get().state())
            stopVpn()
        }
    }
}
