package com.android.best.trans

import android.content.Intent
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.SplashActivity
import com.android.best.trans.app.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Job 1: launch, and the splash shown again on a return from the background. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun fresh() {
        freshProcess()
    }

    @Test
    fun splashShowsProgressOpensHomeAndReturnsFromTheBackground() {
        ShadowChoreographer.setPaused(true) // animation frames follow the clock
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        repeat(18) { idle(100) }
        val bar = splash.get().bind.splashProgress
        assertTrue(bar.progress in 1 until bar.max)
        assertFalse(splash.get().isFinishing)
        val home = follow(IndexActivity::class.java)
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()

        // To the background and back: the splash shows again, then closes onto the open screen.
        home.pause().stop()
        home.restart()
        val again = follow(SplashActivity::class.java)
        assertTrue(waitUntil { again.get().isFinishing })
        again.pause().stop().destroy()
        assertTrue(allStarted().none { it.component?.className == IndexActivity::class.java.name })

        // Away with skipLoading set (a system prompt): no splash on return.
        App.life.skipLoading = true
        home.pause().stop()
        home.restart()
        assertTrue(allStarted().isEmpty())
    }
}
