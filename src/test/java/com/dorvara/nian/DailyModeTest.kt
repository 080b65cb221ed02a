/*
 * Plays a daily Sexan game from the menu and checks what happens afterwards. In daily mode the
 * menu passes isDaily and today's epoch day in Stockholm as the seed. Winning in one guess and
 * going back to the menu saves a daily record. After that the menu keeps the Sexan button disabled
 * and faded until the history is cleared.
 */
package com.dorvara.nian

import android.os.Looper
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DailyModeTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFinishedDailyLocksItsMenuButtonUntilHistoryIsCleared() {
        Prefs.setDailyMode(app, true)
        // The daily seed is expected to be this value: the current date in the Europe/Stockholm
        // zone, as an epoch day.
        val today = LocalDate.now(ZoneId.of("Europe/Stockholm")).toEpochDay()
        val menuController = screens.start(MainActivity::class.java)
        val menu = menuController.get()

        menu.findViewById<View>(R.id.btnSexan).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertTrue(intent.getBooleanExtra("isDaily", false))
        assertEquals(today, intent.getLongExtra("seed", -1L))

        val game = screens.start(SexanActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.tvDailyBadge).visibility)
        // Rebuilds the target the way the test expects the game to choose it: a random six-letter
        // dictionary word, drawn with today's seed.
        val target = app.assets.open("dictionary.txt").bufferedReader().readLines()
            .filter { it.length == 6 }.random(Random(today))
        // Types the target and then the enter key, so the game is won on the first guess.
        SexanActivityTest.type(game, target + "↵")
        shadowOf(Looper.getMainLooper()).idle()
        val toMenu = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnEndNewGame)
        assertEquals("Tillbaka till menyn", toMenu.text)
        toMenu.performClick()
        assertTrue(game.isFinishing)
        assertTrue(GameHistory.getAll(app).single().isDaily)

        // Pausing and resuming makes the menu check the history again, which should lock the
        // finished daily game.
        menuController.pause().resume()
        val sexan = menu.findViewById<Button>(R.id.btnSexan)
        assertFalse(sexan.isEnabled)
        assertEquals(0.38f, sexan.alpha)
        assertTrue(menu.findViewById<Button>(R.id.btnNewGame).isEnabled)

        // With the daily record gone, the next resume should unlock the button and restore full
        // opacity.
        GameHistory.clear(app)
        menuController.pause().resume()
        assertTrue(sexan.isEnabled)
        assertEquals(1.0f, sexan.alpha)
    }
}
