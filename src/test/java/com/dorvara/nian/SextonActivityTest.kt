/*
 * A Robolectric test plays the 4×4 letter-swipe screen with touch events built by hand. It
 * prepares the same board with SextonEngine for the seed so it knows the grid and the valid words.
 * It then finds a trace of the longest word with SextonEngineTest.path and swipes it across the
 * letter grid. It checks the word count, the found list, the repeat toast, the abort-to-lost
 * dialog and the saved history record.
 */
package com.dorvara.nian

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SextonActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()
    private val engine = SextonEngine(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSwipeAlongAWordFindsItAndAbortEndsAsLost() {
        val seed = 5150L
        val setup = engine.prepareGame(seed)
        // The longest valid word gives the longest path; maxBy throws if the board has no valid
        // words.
        val word = setup.validWords.maxBy { it.length }
        val path = SextonEngineTest.path(setup.grid, word, engine)!!
        // This cell is off the path and not next to the first cell, so moving onto it right after
        // the start is no legal step; first throws if no such cell exists.
        val stray = (0 until 16).first { it !in path && !engine.isAdjacent(path[0], it) }

        val intent = Intent(app, SextonActivity::class.java).putExtra("seed", seed).putExtra("isDaily", false)
        val game = screens.start(SextonActivity::class.java, intent).get()
        idle()
        val grid = game.findViewById<GridLayout>(R.id.letterGrid)
        // The grid shows the engine's letters in upper case, row by row.
        assertEquals(setup.grid.joinToString("").uppercase(),
            (0 until 16).joinToString("") { (grid.getChildAt(it) as TextView).text })

        // A move over a cell that is no neighbour of the last one is skipped.
        swipe(grid, listOf(path[0], stray) + path.drop(1))
        // After one found word the counter reads 1 out of all the valid words.
        assertEquals("1 av ${setup.validWords.size} ord", game.findViewById<TextView>(R.id.tvWordCount).text)
        assertTrue(game.findViewById<TextView>(R.id.tvFoundWords).text.contains(word))
        // Lifting the finger clears the current word.
        assertEquals("", game.findViewById<TextView>(R.id.tvCurrentWord).text.toString())
        swipe(grid, path)
        // Tracing the same path again is refused with the already-found toast.
        assertEquals("Redan hittat!", ShadowToast.getTextOfLatestToast())

        game.findViewById<View>(R.id.btnAbort).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAbortYes).performClick()
        idle()
        val end = ShadowDialog.getLatestDialog()
        assertEquals("Spelet är slut", end.findViewById<TextView>(R.id.tvEndTitle).text)
        // The end dialog repeats all 16 cells of the board.
        assertEquals(16, end.findViewById<GridLayout>(R.id.gridEndGame).childCount)
        val record = GameHistory.getAll(app).single()
        assertEquals(GameHistory.GameType.SEXTON, record.type)
        assertFalse(record.won)
        assertEquals(listOf(word), record.foundWords)
        assertEquals(setup.grid.joinToString(""), record.grid)
    }

    /**
     * Each event lands on the centre of its cell, using the child's bounds inside the grid; down
     * goes on the first cell, a move on each later cell and up on the last, all with one
     * timestamp.
     */
    private fun swipe(grid: GridLayout, cells: List<Int>) {
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, cell: Int) = grid.getChildAt(cell).let { c ->
            MotionEvent.obtain(t, t, action, (c.left + c.right) / 2f, (c.top + c.bottom) / 2f, 0)
        }
        grid.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cells.first()))
        cells.drop(1).forEach { grid.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        grid.dispatchTouchEvent(event(MotionEvent.ACTION_UP, cells.last()))
    }
}
