/*
 * Robolectric tests of the home browser screen, its tab list, the settings menu and data clearing.
 * They use RealWebView in place of the default WebView shadow, so history, back and forward act as
 * they do on a device. Each test starts with one empty tab and drives IndexActivity through small
 * helpers: enter submits typed text, site taps a quick-site row and menu opens a settings entry.
 * The tests check loaded URLs, view visibility, started intents, toasts and the shared tab list.
 */
package com.android.best.trans

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.android.best.trans.activity.ClearAnimActivity
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.PrivacyActivity
import com.android.best.trans.activity.TabsActivity
import com.android.best.trans.plug.data.WebTab
import com.android.best.trans.plug.data.getWebTabs
import com.android.best.trans.utils.InstallReferHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's WebView keeps no history, throws for a missing history entry and never takes its
 * laid-out size. This one works as a real WebView does: loadUrl adds a history entry, a missing
 * entry is null, and the view gets the frame its layout gives it.
 */
@Implements(WebView::class)
class RealWebView : ShadowWebView() {
    /**
     * The real WebView behind this shadow, on which View's own setFrame is called.
     */
    @RealObject private lateinit var view: WebView

    /**
     * Adds each loaded URL to the history after the default handling, so back and forward have
     * entries to walk.
     */
    @Implementation
    override fun loadUrl(url: String) = super.loadUrl(url).also { pushEntryToHistory(url) }

    /**
     * Wraps the copied list so that an index outside 0 until size returns null. For a size of 2,
     * both getItemAtIndex(2) and getItemAtIndex(-1) give null.
     */
    @Implementation
    override fun copyBackForwardList(): WebBackForwardList = super.copyBackForwardList().let { list ->
        object : WebBackForwardList() {
            override fun getCurrentItem(): WebHistoryItem? = list.currentItem
            override fun getCurrentIndex() = list.currentIndex
            override fun getItemAtIndex(i: Int): WebHistoryItem? = if (i in 0 until size) list.getItemAtIndex(i) else null
            override fun getSize() = list.size
            override fun clone() = this
        }
    }

    /**
     * Passes setFrame straight to View's implementation, so the WebView takes the bounds its
     * layout gives it.
     */
    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int) =
        reflector(ViewFrame::class.java, view).setFrame(left, top, right, bottom)

    @ForType(View::class)
    interface ViewFrame {
        // @Direct calls View's own setFrame and skips the shadows, so the call does not come back
        // into this class.
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }
}

/** Jobs 2-5: the home browser, tabs, the settings menu and clearing data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [RealWebView::class])
class BrowserTest {
    /**
     * Quick-site addresses in the order the home list shows them: row i is expected to load
     * sites[i].
     */
    private val sites = listOf("google", "facebook", "twitter", "youtube", "instagram", "amazon", "tiktok", "yahoo")
        .map { "https://www.$it.com" }
    private val store = "https://play.google.com/store/apps/details?id=com.translate.bestocr"
    /**
     * The prefix of a data URL with an empty body, used as the history entry a blank page leaves.
     */
    private val blank = "data:text/html;charset=utf-8;base64,"

    @Before
    fun fresh() {
        // Each test starts with exactly one empty tab in the shared tab list.
        getWebTabs().run { clear(); add(WebTab("", null)) }
        InstallReferHelper.referResult = false // Back on an empty home leaves the app (no VPN guide)
    }

    /**
     * Sets up the home screen, lets 300 ms pass, then reads off the intents started so far, so
     * later allStarted calls see only new ones.
     */
    private fun home() = Robolectric.buildActivity(IndexActivity::class.java).setup().also { idle(300); allStarted() }


    private fun IndexActivity.enter(text: String) {
        bind.etWeb.setText(text)
        // IME_ACTION_DONE submits the text as the keyboard's done key would.
        bind.etWeb.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /**
     * Clicks the i-th quick-site row and gives the click 100 ms to take effect.
     */
    private fun IndexActivity.site(i: Int) = bind.rvWeb.getChildAt(i).performClick().also { idle(100) }

    /**
     * Idling before the click lets the dialog be added, and idling after it lets the button's
     * action run.
     */
    private fun IndexActivity.dialogButton(tag: String, id: Int) {
        idle()
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun IndexActivity.menu(id: Int) = bind.setting.performClick().also { dialogButton("dialog_setting", id) }

    @Test
    fun homeLoadsTypedAddressAndQuickSitesAndClearsTheSearch() {
        val home = home().get()
        val web = shadowOf(home.bind.web)
        // Successful load callbacks make the page visible and hide the progress bar, as checked
        // below.
        web.performSuccessfulPageLoadClientCallbacks()
        home.enter("example.com")
        assertEquals("https://example.com", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, home.bind.web.visibility)
        assertEquals(View.GONE, home.bind.pbWeb.visibility)
        assertEquals("", home.bind.etWeb.text.toString())
        sites.forEachIndexed { i, url ->
            home.site(i)
            assertEquals(url, web.lastLoadedUrl)
        }

        // Clearing the search while a search loads hides the page and stops it revealing itself.
        web.performNoPageLoadClientCallbacks()
        home.enter("cats & dogs")
        // Text that is not an address becomes a search query, with the space and & encoded as %20
        // and %26.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", web.lastLoadedUrl)
        home.bind.icSearch.performClick()
        assertEquals("", home.bind.etWeb.text.toString())
        assertEquals(View.GONE, home.bind.pbWeb.visibility)
        assertEquals(View.GONE, home.bind.web.visibility)
        // The chrome client is removed, so the stopped page can no longer reveal itself.
        assertNull(web.webChromeClient)
    }

    @Test
    fun httpBecomesHttpsAndEmptyInputToasts() {
        val home = home().get()
        val web = shadowOf(home.bind.web)
        home.enter("http://example.org/a")
        // http is upgraded to https before the page loads.
        assertEquals("https://example.org/a", web.lastLoadedUrl)
        home.enter("")
        assertEquals("Please enter your search content.", ShadowToast.getTextOfLatestToast())
        // Empty input loads nothing, so the last URL stays the same.
        assertEquals("https://example.org/a", web.lastLoadedUrl)
    }

    @Test
    fun backAndForwardFollowTheHistory() {
        val home = home().get()
        val web = home.bind.web
        // Back with no history does nothing, so the task stays in front.
        home.bind.back.performClick()
        assertFalse(shadowOf(home).isTaskMovedToBack)
        home.site(0)
        home.site(1)
        home.bind.back.performClick()
        assertEquals(sites[0], web.url)
        home.bind.forward.performClick()
        assertEquals(sites[1], web.url)
        // Two presses go back to the first site and then hide the page. A third press, on an empty
        // home, moves the task to the back.
        home.onBackPressed()
        home.onBackPressed()
        assertEquals(View.GONE, web.visibility)
        home.onBackPressed()
        assertTrue(shadowOf(home).isTaskMovedToBack)
    }

    @Test
    fun backSkipsBlankPagesAtTheStartOfTheHistory() {
        val home = home().get()
        val web = home.bind.web
        // The history a real WebView keeps, where loadDataWithBaseURL records a blank page.
        fun history(vararg urls: String) {
            web.clearHistory()
            urls.forEach { shadowOf(web).pushEntryToHistory(it) }
            web.visibility = View.VISIBLE
        }
        // A blank entry at the start ends back navigation. After sites[0], the next back hides the
        // page instead of showing the blank entry.
        history(blank, sites[0], sites[1])
        home.onBackPressed()
        assertEquals(sites[0], web.url)
        home.onBackPressed()
        assertEquals(View.GONE, web.visibility)

        // Back also stops at a blank entry in the middle, even with sites[0] before it, so the
        // page hides after one step.
        history(sites[0], blank, sites[1], sites[2])
        home.onBackPressed()
        assertEquals(sites[1], web.url)
        home.onBackPressed()
        assertEquals(View.GONE, web.visibility)
    }

    @Test
    fun tabsListAddAndPick() {
        val controller = home()
        val home = controller.get()
        home.site(1)
        home.bind.tabs.performClick()
        // Opening the tab list first saves the current page's URL into the selected tab.
        assertEquals(sites[1], getWebTabs()[0].url)
        var tabs = follow(TabsActivity::class.java).get()
        assertEquals(1, tabs.bind.rvTab.childCount)
        tabs.bind.addWeb.performClick()
        assertTrue(tabs.isFinishing)
        // The new empty tab goes in front and the page is hidden.
        assertEquals(listOf("", sites[1]), getWebTabs().map { it.url })
        assertEquals(View.GONE, home.bind.web.visibility)
        // The tab count label updates on resume.
        controller.pause().resume()
        assertEquals("2", home.bind.tabs.text)

        home.bind.tabs.performClick()
        tabs = follow(TabsActivity::class.java).get()
        idle(100)
        // Picking the second tab reloads its URL in the home WebView and shows the page.
        tabs.bind.rvTab.getChildAt(1).performClick()
        assertTrue(tabs.isFinishing)
        assertEquals(sites[1], shadowOf(home.bind.web).lastLoadedUrl)
        assertEquals(View.VISIBLE, home.bind.web.visibility)
    }

    @Test
    fun newAndClearedTabsBecomeTheSelectedTab() {
        // The test starts with two tabs: the empty one and sites[7].
        getWebTabs().add(WebTab(sites[7], null))
        val home = home().get()
        home.bind.tabs.performClick()
        follow(TabsActivity::class.java).get().bind.rvTab.getChildAt(1).performClick()
        idle(100)
        home.bind.tabs.performClick()
        follow(TabsActivity::class.java).get().bind.addWeb.performClick()
        home.site(5)
        home.bind.tabs.performClick()
        // The tab added in front became the selected one, so sites[5] was saved into it rather
        // than into the tab picked before.
        assertEquals(listOf(sites[5], "", sites[7]), getWebTabs().map { it.url })

        // Clearing while the third tab is selected still leaves one empty tab.
        follow(TabsActivity::class.java).get().bind.rvTab.getChildAt(2).performClick()
        idle(100)
        home.bind.clear.performClick()
        home.dialogButton("clear", R.id.btn_confirm)
        home.bind.tabs.performClick()
        assertEquals(listOf(""), getWebTabs().map { it.url })
    }

    @Test
    fun menuNewTabCountsUpToNinePlus() {
        val home = home().get()
        home.site(0)
        // A new tab from the menu hides the page and adds an empty tab.
        home.menu(R.id.btn_new)
        assertEquals(View.GONE, home.bind.web.visibility)
        assertEquals(listOf("", ""), getWebTabs().map { it.url })
        // Seven more make nine tabs, and the tenth shows as 9+.
        repeat(7) { home.menu(R.id.btn_new) }
        assertEquals("9", home.bind.tabs.text)
        home.menu(R.id.btn_new)
        assertEquals("9+", home.bind.tabs.text)
    }

    @Test
    fun menuSharesCopiesRatesAndOpensPolicyPages() {
        val app = RuntimeEnvironment.getApplication()
        val home = home().get()
        home.site(2)
        allStarted()
        // Share opens a chooser around an intent whose text is the current URL.
        home.menu(R.id.btn_share)
        val chooser = allStarted().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(sites[2], share.getStringExtra(Intent.EXTRA_TEXT))

        home.menu(R.id.btn_copy)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(sites[2], clip.getItemAt(0).text.toString())
        assertEquals("Copy successfully.", ShadowToast.getTextOfLatestToast())

        home.menu(R.id.btn_rate)
        val rate = allStarted().single()
        assertEquals(store, rate.dataString)
        assertEquals("com.android.vending", rate.`package`)
        // Without a store app the listing opens in the browser.
        shadowOf(app).checkActivities(true)
        home.menu(R.id.btn_rate)
        shadowOf(app).checkActivities(false)
        assertEquals(store, shadowOf(home.bind.web).lastLoadedUrl)

        // Both policy pages show the same bundled privacy.text and differ only in their title.
        val text = app.assets.open("privacy.text").bufferedReader().use { it.readText() }
        for ((id, title) in listOf(R.id.privacy to "Privacy Policy", R.id.terms to "Terms of Users")) {
            home.menu(id)
            val page = follow(PrivacyActivity::class.java).get()
            assertEquals(title, page.bind.privacyTop.itemLang.text.toString())
            assertEquals(text, page.bind.content.text.toString())
        }
    }

    @Test
    fun clearResetsTabsAndFillsTheBar() {
        val home = home().get()
        home.site(3)
        home.menu(R.id.btn_new)
        home.bind.clear.performClick()
        // Cancel keeps both tabs and starts nothing.
        home.dialogButton("clear", R.id.btn_cancel)
        assertEquals(2, getWebTabs().size)
        assertTrue(allStarted().isEmpty())

        home.bind.clear.performClick()
        home.dialogButton("clear", R.id.btn_confirm)
        // Confirm resets the list to one empty tab and opens the clearing animation.
        assertEquals(listOf(WebTab("", null)), getWebTabs())
        ShadowChoreographer.setPaused(true) // from here animation frames follow the clock
        val anim = follow(ClearAnimActivity::class.java).get()
        // After 1 s the fill is still running. waitUntil then runs until the screen finishes with
        // the bar at 1000 and the label at 100%.
        idle(1000)
        assertFalse(anim.isFinishing)
        assertTrue(waitUntil { anim.isFinishing })
        assertEquals(1000, anim.bind.pbClear.progress)
        assertEquals("100%", anim.bind.tvProgress.text.toString())
        assertEquals("Cleared.", ShadowToast.getTextOfLatestToast())

        // Left within its first seconds, the screen ends and its fill ends with it.
        ShadowToast.reset()
        val left = Robolectric.buildActivity(ClearAnimActivity::class.java).setup()
        idle(500)
        left.pause().stop()
        assertTrue(left.get().isFinishing)
        left.destroy()
        // Even 16 s after destroy no Cleared toast has appeared, so the ended fill never
        // completes.
        idle(16000)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun openDialogsCloseWhenHomeIsRecreated() {
        val controller = home()
        controller.get().bind.clear.performClick()
        controller.get().bind.setting.performClick()
        idle()
        // Recreating the home screen must not bring back its clear or settings dialog.
        controller.recreate()
        idle()
        val fragments = controller.get().supportFragmentManager
        assertNull(fragments.findFragmentByTag("clear"))
        assertNull(fragments.findFragmentByTag("dialog_setting"))
    }
}
