package com.android.best.trans

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start example: the app starts as a launcher starts it (App, then SplashActivity), the
 * splash opens the home screen, whose texts are printed and whose picture is saved as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        freshProcess()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val home = follow(IndexActivity::class.java).get()
        idle(500)
        val root = home.window.decorView.rootView
        val texts = visibleTexts(root)
        println("Shown: ${home.javaClass.name}")
        println("Texts: $texts")
        File("target").mkdirs()
        File("target/screen.png").outputStream().use {
            root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertTrue(texts.containsAll(listOf("Text", "Camera", "VPN", "Google")))
    }
}
