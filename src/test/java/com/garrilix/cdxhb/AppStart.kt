/*
 * Runs the app's own launch inside Robolectric with native graphics rather than testing one class:
 * a local backend on a chosen port, a battery broadcast for the start screen to read, then
 * MainActivity brought up and the visible texts of its window collected. System properties can set
 * both the port and the battery level, so a run can be pointed at a fixed server and made to show
 * a chosen charge.
 */
package com.garrilix.cdxhb

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.backend.BackendServer
import com.garrilix.cdxhb.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under its host: starts the backend stand-in, gives the device a battery state
 * (sticky ACTION_BATTERY_CHANGED; level from -Dbattery.level, default 80, charging), boots the
 * launcher, prints the texts of the started screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The cdxhb.server.port property picks the port, otherwise the server's default port is
        // used, so a run can use a known address.
        val server = BackendServer.start(Integer.getInteger("cdxhb.server.port", BackendServer.DEFAULT_PORT))
        try {
            // Set before MainActivity is built, so requests made during start see the server's
            // address.
            System.setProperty("cdxhb.api.base", server.baseUrl())
            val level = Integer.getInteger("battery.level", 80)
            // A sticky broadcast is delivered to a receiver registered later, when it registers; a
            // scale of 100 makes the level a percentage, so the default 80 must show as "80%".
            RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Runs the work posted during start, so the screen is up to date before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            val texts = texts(root)
            println("Started screen: " + texts.joinToString(" | "))
            // After setup the decor view has its size, so the bitmap matches the window.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // FileOutputStream does not create directories, so target must exist; the file is
            // overwritten on each run.
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(texts.contains("$level%"))
        } finally {
            // finally stops the server even when start or the assertion throws.
            server.stop()
        }
    }

    /**
     * Collects non-blank texts depth-first in child order; a view that is not VISIBLE hides its
     * whole subtree, and any TextView subclass, buttons included, counts as text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
