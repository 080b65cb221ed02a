/*
 * Drives the Nian game screen with a seed of 4242. The test computes the same GameSetup itself, so
 * it knows the grid and every valid word. Each test starts a fresh activity through the Screens
 * rule and waits for the main looper to go idle. The play helper enters words by tapping cells,
 * just as a player would.
 */
package com.dorvara.nian

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()
    private val seed = 4242L
    /**
     * Uses the same seed as the intent, so the test's setup matches the game's only if prepareGame
     * always gives the same setup for the same seed.
     */
    private val setup = GameEngine(app).prepareGame(seed)

    private fun start(): ActivityController<GameActivity> {
        val intent = Intent(app, GameActivity::class.java).putExtra("seed", seed).putExtra("isDaily", false)
        // Waits for the main looper so that setup work posted during start has finished before any
        // assertion.
        return screens.start(GameActivity::class.java, intent).also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun GameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()


    @Test
    fun findingEveryWordWinsAndIsSaved() {
        val game = start().get()
        // The 3 by 3 grid shows the nine setup letters upper-cased, in grid order.
        assertEquals(setup.grid.joinToString("") { it.uppercase() },
            (0 until 9).joinToString("") { (game.findViewById<GridLayout>(R.id.letterGrid).getChildAt(it) as TextView).text })

        val words = setup.validWords.sorted()
        game.play(words[0])
        assertEquals("1 av ${words.size} ord", game.text(R.id.tvWordCount))
        assertTrue(game.text(R.id.tvFoundWords).contains(words[0]))
        // Submitting the same word again only shows a toast; the count stays at 1.
        game.play(words[0])
        assertEquals("Redan hittat!", ShadowToast.getTextOfLatestToast())
        assertEquals("1 av ${words.size} ord", game.text(R.id.tvWordCount))

        // Finding every remaining word should end the game with a win.
        words.drop(1).forEach { game.play(it) }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Grattis!", dialog.findViewById<TextView>(R.id.tvEndTitle).text)
        // Nine tiles in the end dialog, one for each grid cell.
        assertEquals(9, dialog.findViewById<GridLayout>(R.id.gridEndGame).childCount)
        val record = GameHistory.getAll(app).single()
        assertEquals(GameHistory.GameType.NIAN, record.type)
        assertTrue(record.won)
        assertEquals(words, record.foundWords)
        assertEquals(words.size, record.totalWords)
        assertEquals(setup.puzzleWord, record.puzzleWord)

        // A new game closes the dialog and resets the count to zero.
        dialog.findViewById<View>(R.id.btnEndNewGame).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(game.text(R.id.tvWordCount).startsWith("0 av "))
    }

    @Test
    fun wrongSubmissionsGiveTheirReasonAndCountNothing() {
        val game = start().get()
        // Index 4 is the centre of the 3 by 3 grid, the letter every word must contain.
        val centre = setup.grid[4]
        val outer = setup.grid.filterIndexed { i, _ -> i != 4 }

        // Two outer letters are too short. Three outer letters are long enough but lack the
        // centre, so each gives its own reason.
        game.play(outer.take(2).joinToString(""))
        assertEquals("Ordet måste ha minst tre bokstäver", ShadowToast.getTextOfLatestToast())
        game.play(outer.take(3).joinToString(""))
        assertEquals("Ordet måste innehålla ${centre.uppercaseChar()}", ShadowToast.getTextOfLatestToast())
        // Uses the first three-letter window that contains the centre and is not a valid word.
        // first throws if no window qualifies.
        val nonsense = (listOf(centre) + outer).windowed(3).map { it.joinToString("") }
            .first { centre in it && it !in setup.validWords }
        game.play(nonsense)
        assertEquals("${nonsense.uppercase()} finns inte i ordlistan", ShadowToast.getTextOfLatestToast())
        assertTrue(game.text(R.id.tvWordCount).startsWith("0 av "))
        // A rejected word is cleared from the current word, and the count stays at zero.
        assertEquals("", game.text(R.id.tvCurrentWord))
    }

    @Test
    fun tappingTheLastCellAgainRemovesItAndBackspaceUndoes() {
        val game = start().get()
        val cells = game.findViewById<GridLayout>(R.id.letterGrid)
        cells.getChildAt(0).performClick()
        cells.getChildAt(4).performClick()
        cells.getChildAt(0).performClick()  // already used: ignored
        assertEquals("${setup.grid[0]}${setup.grid[4]}".uppercase(), game.text(R.id.tvCurrentWord))
        cells.getChildAt(4).performClick()
        assertEquals(setup.grid[0].uppercase(), game.text(R.id.tvCurrentWord))
        game.findViewById<View>(R.id.btnBackspace).performClick()
        assertEquals("", game.text(R.id.tvCurrentWord))
    }

    @Test
    fun aRotationKeepsTheRunningGame() {
        val controller = start()
        val word = setup.validWords.first()
        controller.get().play(word)
        // recreate rebuilds the activity as a rotation would. The found word and the count should
        // survive it.
        controller.recreate()
        idle()
        val game = controller.get()
        assertEquals("1 av ${setup.validWords.size} ord", game.text(R.id.tvWordCount))
        assertTrue(game.text(R.id.tvFoundWords).contains(word))
    }

    companion object {
        /** Taps a free cell for each letter of the word, then submits it. */
        fun GameActivity.play(word: String) {
            val cells = findViewById<GridLayout>(R.id.letterGrid)
            val grid = (0 until 9).map { (cells.getChildAt(it) as TextView).text[0].lowercaseChar() }
            val used = mutableSetOf<Int>()
            for (ch in word) {
                val i = grid.indices.first { grid[it] == ch && it !in used }
                used += i
                cells.getChildAt(i).performClick()
            }
            findViewById<View>(R.id.btnSubmit).performClick()
        }
    }
}
