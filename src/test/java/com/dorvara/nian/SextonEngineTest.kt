/*
 * Robolectric tests check SextonEngine's neighbour rule on a 4×4 board, its valid-word set and its
 * repeatability for a seed. The board is numbered row by row, so cell n sits in row n / 4 and
 * column n % 4. The companion's path search traces a word through neighbouring, unused cells. The
 * word-set test compares the engine's result with that search, and the swipe test for the screen
 * reuses it.
 */
package com.dorvara.nian

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SextonEngineTest {

    private val app = RuntimeEnvironment.getApplication()
    private val engine = SextonEngine(app)

    @Test
    fun neighboursAreTheEightSurroundingCells() {
        // Cell 5 is row 1, column 1, so 0 and 10 are its diagonal neighbours; 3 (row 0, column 3)
        // and 6 (row 1, column 2) also touch diagonally.
        assertTrue(engine.isAdjacent(5, 0))
        assertTrue(engine.isAdjacent(5, 10))
        assertTrue(engine.isAdjacent(3, 6))
        assertFalse(engine.isAdjacent(5, 5))
        assertFalse(engine.isAdjacent(3, 4))   // end of one row, start of the next
        // Cells 0 and 2 are two columns apart, and a cell is not its own neighbour.
        assertFalse(engine.isAdjacent(0, 2))
    }

    @Test
    fun validWordsAreExactlyTheTraceableDictionaryWords() {
        val setup = engine.prepareGame(1234L)
        assertEquals(16, setup.grid.size)
        val dictionary = app.assets.open("dictionary.txt").bufferedReader().readLines().filter { it.isNotBlank() }
        // Keeps words of three or more letters whose letter counts fit within the board's counts;
        // a word needing two of a letter needs two such cells.
        val onBoardLetters = dictionary.filter { w ->
            w.length >= 3 && w.groupingBy { it }.eachCount().all { (c, n) -> setup.grid.count { it == c } >= n }
        }
        // The words left are split by whether a trace exists, and the engine's set must equal the
        // traceable ones exactly.
        val (traceable, untraceable) = onBoardLetters.partition { path(setup.grid, it, engine) != null }
        assertEquals(traceable.toSet(), setup.validWords)
        // Words of the board's letters that need a jump or a reused cell are left out.
        assertTrue(untraceable.isNotEmpty())
        // Words whose path needs a diagonal step are in.
        assertTrue(traceable.any { path(setup.grid, it) { a, b -> engine.isAdjacent(a, b) && (a / 4 == b / 4 || a % 4 == b % 4) } == null })
    }

    @Test
    fun theSameSeedGivesTheSameBoard() {
        val first = engine.prepareGame(88L)
        assertEquals(first, engine.prepareGame(88L))
        assertNotEquals(first.grid, engine.prepareGame(89L).grid)
        // Seed 88 gives a board with between 20 and 45 valid words.
        assertTrue(first.validWords.size in 20..45)
    }

    companion object {
        /** The cells of one trace of the word on the board, or null when there is none. */
        fun path(grid: List<Char>, word: String, engine: SextonEngine) = path(grid, word, engine::isAdjacent)

        /**
         * Depth-first search over the 16 cells: it appends the lowest-numbered unused cell that
         * holds the next letter and that the step rule allows from the last cell, and backtracks
         * when no cell fits. It returns the first full trace, and an empty word gives an empty
         * list.
         */
        fun path(grid: List<Char>, word: String, step: (Int, Int) -> Boolean): List<Int>? {
            fun from(cells: List<Int>): List<Int>? {
                if (cells.size == word.length) return cells
                return (0 until 16).firstNotNullOfOrNull { next ->
                    if (grid[next] == word[cells.size] && next !in cells && (cells.isEmpty() || step(cells.last(), next)))
                        from(cells + next) else null
                }
            }
            return from(emptyList())
        }
    }
}
