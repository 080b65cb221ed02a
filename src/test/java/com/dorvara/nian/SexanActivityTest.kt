/*
 * Robolectric tests drive the six-letter guessing screen through its on-screen keyboard. They
 * check the tile colours, toasts, end dialog and the GameHistory record. Each test starts the
 * screen with a fixed seed and computes its own target from that seed. The tests expect the screen
 * to pick that same word, so the win checks hold only while both draw it the same way. The shared
 * type helper presses keys by their labels, so any test can enter guesses, enter and backspace as
 * a plain string.
 */
package com.dorvara.nian

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SexanActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()
    private val seed = 777L
    /**
     * Draws a six-letter dictionary word with Random(seed); the win assertions expect the screen
     * to choose this same word for seed 777.
     */
    private val target = words("dictionary.txt").filter { it.length == 6 }.random(Random(seed))
    private val guesses = words("sexan_guesses.txt")

    /**
     * Reads an asset line by line and drops blank lines, so an empty trailing line is not taken as
     * a word.
     */
    private fun words(asset: String) = app.assets.open(asset).bufferedReader().readLines().filter { it.isNotBlank() }

    private fun start(): SexanActivity = startScreen().get()

    /**
     * Marks the game as not daily and idles the main looper, so the screen's queued setup has run
     * before a test types.
     */
    private fun startScreen() = screens.start(SexanActivity::class.java,
        Intent(app, SexanActivity::class.java).putExtra("seed", seed).putExtra("isDaily", false)).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun guessingTheWordWinsAndIsSaved() {
        val game = start()
        type(game, target + "↵")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Rätt på 1 försök!", dialog.findViewById<TextView>(R.id.tvEndTitle).text)
        // The end grid holds 36 cells, which is six rows of six letters.
        assertEquals(36, dialog.findViewById<GridLayout>(R.id.gridEndGame).childCount)
        assertEquals(List(6) { colour(R.color.tile_correct) }, rowColours(game, 0))

        val record = GameHistory.getAll(app).single()
        assertEquals(GameHistory.GameType.SEXAN, record.type)
        assertTrue(record.won)
        assertEquals(1, record.guessCount)
        assertEquals(listOf(target), record.guesses)
        // Each guess's result holds one code per letter; a letter in its right place is stored as
        // 2, so a full hit is six 2s.
        assertEquals(listOf(List(6) { 2 }), record.guessResults)
        assertEquals(target, record.targetWord)
    }

    @Test
    fun refusedGuessesStayEditable() {
        val game = start()
        // Five letters plus enter is refused with the length toast, and the letters stay in the
        // row.
        type(game, target.dropLast(1) + "↵")
        assertEquals("Ordet måste ha sex bokstäver", ShadowToast.getTextOfLatestToast())
        // Backspace leaves four target letters, so "qq" brings the row to target.dropLast(2) +
        // "qq", six letters.
        type(game, "⌫")
        type(game, "qq↵")
        // Guards the test: if the made-up word were a listed guess, the screen would accept it.
        assertFalse(target.dropLast(2) + "qq" in guesses)
        assertEquals("Ordet finns inte i ordlistan", ShadowToast.getTextOfLatestToast())
        // The refused row keeps its letters, shown in upper case on the tiles.
        assertEquals(target.dropLast(2).uppercase() + "QQ", rowText(game, 0))
    }

    @Test
    fun aRepeatedLetterIsMarkedOnlyAsOftenAsTheWordHoldsIt() {
        // A guess with a letter twice, once on its right place, where the target has it once.
        val (guess, placed, extra) = guesses.firstNotNullOf { g ->
            (0 until 6).firstNotNullOfOrNull { i ->
                val j = (0 until 6).firstOrNull { it != i && g[it] == g[i] }
                // A fit is a guess g with a place i where it matches the target, a target letter
                // that occurs once, and a second place j in g with that letter; firstNotNullOf
                // throws if no guess fits.
                if (g[i] == target[i] && target.count { it == g[i] } == 1 && j != null) Triple(g, i, j) else null
            }
        }
        val game = start()
        type(game, guess + "↵")
        val colours = rowColours(game, 0)
        assertEquals(colour(R.color.tile_correct), colours[placed])
        // The single target copy is used up by the correct place, so the extra copy is marked
        // absent rather than present.
        assertEquals(colour(R.color.tile_absent), colours[extra])
    }

    @Test
    fun aWinOnTheSixthRowIsAWin() {
        val game = start()
        // Five listed wrong guesses fill rows one to five, so the target lands on the sixth and
        // last row.
        guesses.filter { it != target }.take(5).forEach { type(game, it + "↵") }
        type(game, target + "↵")
        idle()
        assertEquals("Rätt på 6 försök!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvEndTitle).text)
        assertTrue(GameHistory.getAll(app).single().won)
    }

    @Test
    fun anAbortAfterAWonGameIsRestoredAsLost() {
        val screen = startScreen()
        type(screen.get(), target + "↵")
        idle()
        // Starts a new game from the end dialog and then aborts it through the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnEndNewGame).performClick()
        screen.get().findViewById<TextView>(R.id.btnAbort).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnAbortYes).performClick()
        // Aborting gives the lost dialog, whose title starts with the revealed word.
        val lost = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvEndTitle).text.toString()
        assertTrue(lost.startsWith("Ordet var "))

        // After recreation the same lost title must show again, so the aborted game's end state is
        // restored and not replaced by the earlier win.
        screen.recreate()
        idle()
        assertEquals(lost, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvEndTitle).text.toString())
    }

    private fun colour(id: Int) = ContextCompat.getColor(app, id)

    /**
     * The tile grid holds one ViewGroup per row, and each child is a TextView tile.
     */
    private fun tiles(game: Activity, row: Int) =
        (game.findViewById<LinearLayout>(R.id.tileGrid).getChildAt(row) as ViewGroup).let { r ->
            (0 until r.childCount).map { r.getChildAt(it) as TextView }
        }

    private fun rowText(game: Activity, row: Int) = tiles(game, row).joinToString("") { it.text }

    private fun rowColours(game: Activity, row: Int) =
        tiles(game, row).map { (it.background as GradientDrawable).color!!.defaultColor }

    companion object {
        /** Presses the on-screen key of each character: letters, ↵ enter and ⌫ backspace. */
        fun type(game: Activity, keys: String) {
            val keyboard = game.findViewById<LinearLayout>(R.id.keyboard)
            val all = (0 until keyboard.childCount).flatMap { r ->
                val row = keyboard.getChildAt(r) as ViewGroup
                (0 until row.childCount).map { row.getChildAt(it) as TextView }
            }
            // Letters are matched to their upper-case key labels, while ↵ and ⌫ stay unchanged
            // under uppercase; first throws when no key has the label.
            keys.forEach { ch -> all.first { it.text == ch.uppercase() }.performClick() }
        }
    }
}
