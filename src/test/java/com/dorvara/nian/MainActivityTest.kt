/*
 * Checks that the launcher opens the menu and that each menu button starts the right screen. Every
 * game button must send a non-negative seed and isDaily set to false, because daily mode is off.
 * The help dialog must show a three-row legend and the word list source, and close on its back
 * button.
 */
package com.dorvara.nian

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherStartsTheMenuWhoseButtonsOpenEveryScreen() {
        // The manifest's application class is expected to be NianApp.
        assertTrue(app is NianApp)
        // The launch intent must point at MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val menu = screens.start(MainActivity::class.java, launch).get()
        val main = menu.findViewById<View>(R.id.btnNewGame).rootView
        assertEquals("Nian", menu.findViewById<android.widget.TextView>(R.id.tvTitle).text)
        assertTrue(main.findViewById<View>(R.id.btnSexton).isShown)

        val screens = mapOf(
            R.id.btnNewGame to GameActivity::class.java,
            R.id.btnSexan to SexanActivity::class.java,
            R.id.btnFemman to FemmanActivity::class.java,
            R.id.btnSexton to SextonActivity::class.java
        )
        // nextStartedActivity returns each started intent once, in order, so every click is
        // checked on its own.
        for ((button, screen) in screens) {
            menu.findViewById<View>(button).performClick()
            val started = shadowOf(menu).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertTrue(started.getLongExtra("seed", -1L) >= 0L)
            // The default here is true, so the test passes only if the extra is present and false.
            assertFalse(started.getBooleanExtra("isDaily", true))
        }
        menu.findViewById<View>(R.id.btnHistory).performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.btnSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        // Quit only finishes the menu activity.
        menu.findViewById<View>(R.id.btnQuit).performClick()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun helpShowsTheThreeRowLegendAndClosesOnBack() {
        val menu = screens.start(MainActivity::class.java).get()
        // Idles the looper so the dialog is shown before it is inspected.
        menu.findViewById<View>(R.id.btnHelp).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The legend container is expected to hold exactly three rows.
        assertEquals(3, dialog.findViewById<LinearLayout>(R.id.legendContainer).childCount)
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.tvHelpSource).text.contains("wswedish"))

        // The dialog's own back button must dismiss it.
        dialog.findViewById<View>(R.id.btnHelpBack).performClick()
        assertFalse(dialog.isShowing)
    }
}
