package com.android.best.trans

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Runs the main looper's work that is due within the next [ms] milliseconds. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Waits, in real time and running the main looper meanwhile, until [done] holds: for work that
 * runs on background threads (tesseract, apertium, ping, the IO dispatcher).
 */
fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
        idle(20)
    }
    return true
}

/**
 * Static state outlives a test in one JVM: a new process has no activities, no skip flag and no
 * pending ad loads (a load left by an earlier test never ends).
 */
fun freshProcess() {
    App.life.tasks.clear()
    App.life.lifeCount = 0
    App.life.skipLoading = false
    TAG.values().forEach { it.loadJob = null; it.lastRefreshTime = 0 }
}

/** Runs [block] with the remote config read from a file holding [values] (properties) alone. */
fun withRemoteConfig(values: String, block: () -> Unit) {
    val file = File.createTempFile("remote", ".properties").apply { deleteOnExit(); writeText(values) }
    System.setProperty("remote.config", file.path)
    try {
        block()
    } finally {
        System.clearProperty("remote.config")
    }
}

/** The next activity the app started, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Every activity the app started since the last look. */
fun allStarted(): List<Intent> = generateSequence { nextStarted() }.toList()

/** Hands the finished [child]'s result back to [parent], as the system does. */
fun returnResult(parent: Activity, child: Activity, ms: Long = 0) {
    assertTrue(child.isFinishing)
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    idle(ms)
}

/** Waits until the app starts an activity of class [cls], then opens it as the system would. */
fun <T : Activity> follow(cls: Class<T>, seconds: Int = 20): ActivityController<T> {
    var intent: Intent? = null
    waitUntil(seconds) {
        intent = nextStarted()
        while (intent != null && intent!!.component?.className != cls.name) intent = nextStarted()
        intent != null
    }
    assertNotNull("${cls.simpleName} was not started", intent)
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
