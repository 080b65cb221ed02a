/*
 * Loses a Femman game with six wrong guesses and checks both the end dialog and the saved record.
 * The target is rebuilt from seed 31 in the same way the game is expected to pick it, so the test
 * can choose guesses that miss.
 */
package com.dorvara.nian

import android.content.Intent
import android.os.Looper
import android.widget.GridLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FemmanActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    private fun words(asset: String) = app.assets.open(asset).bufferedReader().readLines().filter { it.isNotBlank() }

    @Test
    fun sixMissesLoseNameTheWordAndAreSaved() {
        val seed = 31L
        // Any five-letter dictionary word can be the target; Random(seed) fixes which one.
        val target = words("dictionary.txt").filter { it.length == 5 }.random(Random(seed))
        // Leaving out the target means none of the six guesses can win, so the sixth one ends the
        // game.
        val misses = words("femman_guesses.txt").filter { it != target }.take(6)
        val intent = Intent(app, FemmanActivity::class.java).putExtra("seed", seed).putExtra("isDaily", false)
        val game = screens.start(FemmanActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()

        misses.forEach { SexanActivityTest.type(game, it + "↵") }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Ordet var ${target.uppercase()}", dialog.findViewById<TextView>(R.id.tvEndTitle).text)
        // Thirty tiles: six guesses of five letters each.
        assertEquals(30, dialog.findViewById<GridLayout>(R.id.gridEndGame).childCount)

        val record = GameHistory.getAll(app).single()
        assertEquals(GameHistory.GameType.FEMMAN, record.type)
        assertFalse(record.won)
        assertEquals(6, record.guessCount)
        assertEquals(misses, record.guesses)
        assertEquals(6, record.guessResults.size)
        assertEquals(target, record.targetWord)
    }
}
