package com.dorvara.nian

import android.content.Context
import kotlin.math.abs
import kotlin.random.Random

/**
 * Board logic for Sexton.
 *
 * Board layout (16 letters, row-major):
 *   [ 0][ 1][ 2][ 3]
 *   [ 4][ 5][ 6][ 7]
 *   [ 8][ 9][10][11]
 *   [12][13][14][15]
 *
 * A word is traced from cell to neighbouring cell, diagonals included, and uses no cell twice.
 */
class SextonEngine(context: Context) {

    // Target range for how many valid words a board should have
    private val targetRange = 20..45  // ideal range
    /**
     * Tried only after the ideal range has used up its boards. Every ideal board also falls in
     * this range.
     */
    private val fallbackRange = 10..100 // acceptable fallback
    // Boards drawn per range before the next range is tried
    private val boardsPerRange = 200

    /**
     * Read once when the engine is constructed, in file order, blank lines dropped.
     */
    private val words: List<String> = context.assets.open("dictionary.txt").bufferedReader()
        .useLines { lines -> lines.filter { it.isNotBlank() }.toList() }
    /**
     * Hash set, so each lookup during a trace takes constant time.
     */
    private val dictionary: Set<String> = words.toHashSet()
    // Every beginning of a dictionary word, so a trace stops as soon as no word can follow.
    private val prefixes: Set<String> =
        words.flatMapTo(HashSet()) { w -> (1..w.length).map { w.substring(0, it) } }
    // Board letters are drawn from all dictionary letters, so common letters come up more often.
    private val letterPool: String = words.joinToString("")

    /**
     * Draws boards until one has a word count in the ideal range, then in the fallback range.
     * If seed is provided, the result is deterministic for that seed and word list.
     */
    fun prepareGame(seed: Long? = null): GameSetup {
        // A seeded Random gives the same boards for the same seed. Otherwise the shared default
        // generator is used.
        val rng = if (seed != null) Random(seed) else Random
        // The first board is checked before any redraw. Each range gets up to 200 checks, so at
        // most 401 boards are drawn, and the last one is never checked.
        var setup = drawBoard(rng)
        for (range in listOf(targetRange, fallbackRange)) {
            repeat(boardsPerRange) {
                if (setup.validWords.size in range) return setup
                setup = drawBoard(rng)
            }
        }
        // Absolute fallback: the last board drawn, whatever its word count.
        return setup
    }

    private fun drawBoard(rng: Random): GameSetup {
        // Each cell picks a letter in proportion to its share of all dictionary letters. A letter
        // making up 10% of them fills a cell with probability 0.1.
        val grid = List(16) { letterPool[rng.nextInt(letterPool.length)] }
        return GameSetup(grid, findValidWords(grid))
    }

    /**
     * Every dictionary word of three letters or more that can be traced on the board.
     */
    private fun findValidWords(grid: List<Char>): Set<String> {
        val found = HashSet<String>()
        val used = BooleanArray(16)
        fun trace(index: Int, prefix: String) {
            val word = prefix + grid[index]
            // The word grows by one letter per step, so once it is no prefix, no longer trace
            // along this path can be a word.
            if (word !in prefixes) return
            // Shorter words are skipped but still traced, since longer words pass through them.
            if (word.length >= 3 && word in dictionary) found.add(word)
            // The cell is marked only while this path uses it and is freed on return, so other
            // paths can still use it.
            used[index] = true
            for (next in 0 until 16) {
                if (!used[next] && isAdjacent(index, next)) trace(next, word)
            }
            used[index] = false
        }
        // Every cell is tried as a start. found is a set, so a word reachable by several paths
        // counts once.
        for (start in 0 until 16) trace(start, "")
        return found
    }

    /**
     * True for two different cells whose rows and columns each differ by at most one.
     */
    fun isAdjacent(a: Int, b: Int): Boolean =
        a != b && abs(a / 4 - b / 4) <= 1 && abs(a % 4 - b % 4) <= 1

    /**
     * Data class equality lets two setups from the same seed be compared whole.
     */
    data class GameSetup(
        val grid: List<Char>,
        val validWords: Set<String>
    )
}
