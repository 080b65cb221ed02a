/*
 * Robolectric tests check that the settings screen shows the values already stored in Prefs and
 * writes each control change back to them. They also check that the stored vibration level sets
 * how long the game screen vibrates on a found word. The first test stores values before starting
 * the screen, then clicks each control and reads Prefs straight after. The second test changes the
 * level between plays and reads the length of the last vibration from the shadow vibrator.
 */
package com.dorvara.nian

import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.dorvara.nian.GameActivityTest.Companion.play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsShowTheStoredValuesAndStoreEachChange() {
        // These values are stored before the screen starts, so the checks below test what it reads
        // on creation; dark theme is left unset and is expected to be off.
        Prefs.setDailyMode(app, true)
        Prefs.setVibrationMode(app, Prefs.VIB_LIGHT)
        val screen = screens.start(SettingsActivity::class.java).get()
        val dark = screen.findViewById<SwitchCompat>(R.id.switchDarkTheme)
        val daily = screen.findViewById<SwitchCompat>(R.id.switchDailyMode)
        assertFalse(dark.isChecked)
        assertTrue(daily.isChecked)
        assertTrue(screen.findViewById<RadioButton>(R.id.rbVibLight).isChecked)

        // A click toggles the switch, so daily mode goes from the stored true to false.
        daily.performClick()
        assertFalse(Prefs.isDailyMode(app))
        screen.findViewById<View>(R.id.rbVibStrong).performClick()
        assertEquals(Prefs.VIB_STRONG, Prefs.getVibrationMode(app))
        screen.findViewById<View>(R.id.rbVibOff).performClick()
        assertEquals(Prefs.VIB_OFF, Prefs.getVibrationMode(app))

        dark.performClick()
        // Runs any work the theme click queued on the main looper before the stored value and the
        // night mode are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Prefs.isDarkTheme(app))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A screen started after the switch resolves its colours with night mode on, so bg_main
        // must give the dark value.
        val menu = screens.start(MainActivity::class.java).get()
        assertEquals(0xFF121212.toInt(), ContextCompat.getColor(menu, R.color.bg_main))

        // The back button must finish the settings screen.
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFoundWordVibratesByTheStoredLevel() {
        val seed = 606L
        val setup = GameEngine(app).prepareGame(seed)
        // Words shorter than nine letters leave the puzzle word for its own step below; the
        // destructuring throws if fewer than three such words exist.
        val (first, second, third) = setup.validWords.filter { it.length < 9 }.take(3)
        val intent = Intent(app, GameActivity::class.java).putExtra("seed", seed)
        val game = screens.start(GameActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))

        Prefs.setVibrationMode(app, Prefs.VIB_LIGHT)
        game.play(first)
        // The shadow's milliseconds holds the length of the last vibration, so each reading
        // belongs to the play just before it.
        val light = vibrator.milliseconds
        Prefs.setVibrationMode(app, Prefs.VIB_STRONG)
        game.play(second)
        val strong = vibrator.milliseconds
        // The puzzle word is played in strong mode and must vibrate longer than an ordinary strong
        // word.
        game.play(setup.puzzleWord)
        val strongNine = vibrator.milliseconds
        // The light length must be positive and below the strong one.
        assertTrue(light in 1 until strong)
        assertTrue(strongNine > strong)

        // Reset clears the recorded vibration, so a zero afterwards means the play in off mode did
        // not vibrate.
        ShadowVibrator.reset()
        Prefs.setVibrationMode(app, Prefs.VIB_OFF)
        game.play(third)
        // The word must still be accepted, so the zero comes from the mode and not from a refused
        // guess.
        assertTrue(game.findViewById<android.widget.TextView>(R.id.tvFoundWords).text.contains(third))
        assertEquals(0L, vibrator.milliseconds)
    }
}
