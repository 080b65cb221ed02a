package com.dorvara.nian

import android.content.Context
import kotlin.random.Random

/**
 * Core game logic.
 *
 * Grid layout (9 letters):
 *   [0][1][2]
 *   [3][4][5]
 *   [6][7][8]
 * Center is always index 4.
 *
 * All words must contain the center letter.
 */
class GameEngine(context: Context) {

    // Target range for how many valid words a grid should have
    private val targetRange = 20..45  // ideal range
    private val fallbackRange = 10..100 // acceptable fallback

    /**
     * Both files are read when the engine is constructed. Blank lines are dropped, and other lines
     * are kept untrimmed and unchanged in case.
     */
    val dictionary: Set<String> = loadWords(context, "dictionary.txt")
    val puzzleWords: List<String> = loadWordList(context, "puzzle_words.txt")

    private fun loadWords(context: Context, filename: String): Set<String> {
        val words = HashSet<String>()
        context.assets.open(filename).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.forEach { words.add(it) }
        }
        return words
    }

    private fun loadWordList(context: Context, filename: String): List<String> {
        return context.assets.open(filename).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.toList()
        }
    }

    /**
     * Finds a puzzle word that generates a good grid.
     * Tries each letter of each word as center until finding one with enough valid words.
     * If seed is provided, the result is deterministic for that seed.
     */
    fun prepareGame(seed: Long? = null): GameSetup {
        // One generator drives both the list shuffle and every grid shuffle, so the same seed with
        // the same word files gives the same setup.
        val rng = if (seed != null) Random(seed) else Random
        val shuffled = puzzleWords.shuffled(rng)

        // Ranges are tried in order: every word is checked against the ideal range before any word
        // is checked against the fallback range.
        for (range in listOf(targetRange, fallbackRange)) {
            for (word in shuffled) {
                val setup = tryWord(word, range, rng)
                if (setup != null) {
                    return setup
                }
            }
        }

        // Absolute fallback: use the first word with its first letter as center
        val word = puzzleWords.first()
        // This grid is returned whatever its word count, which may fall outside both ranges. It
        // throws if the puzzle list is empty.
        val grid = buildGrid(word, word.first(), rng)
        return GameSetup(word, grid, findValidWords(grid))
    }

    /**
     * Tries each distinct letter of the word as center; returns the first setup
     * whose valid word count falls within the range, or null.
     */
    private fun tryWord(word: String, range: IntRange, rng: Random): GameSetup? {
        // Using a set means a repeated letter is tried as center only once.
        val centerLetters = word.toSet()
        for (center in centerLetters) {
            val grid = buildGrid(word, center, rng)
            val validWords = findValidWords(grid)

            if (validWords.size in range) {
                return GameSetup(
                    puzzleWord = word,
                    grid = grid,
                    validWords = validWords
                )
            }
        }
        return null
    }

    /**
     * Builds a grid for the given word/center combo.
     * The center letter is placed at index 4.
     * The remaining 8 letters (including duplicates) fill the other 8 cells.
     */
    fun buildGrid(word: String, centerChar: Char, rng: Random = Random): List<Char> {
        // The word must have exactly 9 letters and contain centerChar. Otherwise indexOf returns
        // -1 and removeAt throws, or letters[7] is out of bounds.
        val letters = word.toMutableList()
        // Remove one instance of the center letter to place it in the center
        letters.removeAt(letters.indexOf(centerChar))
        // Shuffle the remaining 8
        letters.shuffle(rng)
        // Build 3x3 grid with center at index 4
        return listOf(
            letters[0], letters[1], letters[2],
            letters[3], centerChar, letters[4],
            letters[5], letters[6], letters[7]
        )
    }

    /**
     * Reshuffles the 8 outer positions, keeping center fixed.
     */
    fun reshuffleGrid(grid: List<Char>): List<Char> {
        val center = grid[4]
        // This uses the default Random, so reshuffles are not tied to the game seed.
        val outer = (grid.subList(0, 4) + grid.subList(5, 9)).shuffled()
        return listOf(
            outer[0], outer[1], outer[2],
            outer[3], center, outer[4],
            outer[5], outer[6], outer[7]
        )
    }

    fun getCenterLetter(grid: List<Char>): Char = grid[4]

    /**
     * Finds all valid words in the dictionary for a given grid.
     * Each word must:
     * - Be >= 3 letters
     * - Contain the center letter
     * - Be formable from the available letters (respecting counts)
     */
    fun findValidWords(grid: List<Char>): Set<String> {
        val centerLetter = getCenterLetter(grid)
        // Duplicate letters are counted and the center counts as one use, so a grid with a single
        // 'l' cannot form "ball".
        val letterCounts = grid.groupingBy { it }.eachCount()

        return dictionary.filter { word ->
            word.length >= 3 &&
                word.contains(centerLetter) &&
                canFormWord(word, letterCounts)
        }.toSet()
    }

    private fun canFormWord(word: String, available: Map<Char, Int>): Boolean {
        val wordCounts = word.groupingBy { it }.eachCount()
        // A letter missing from the grid counts as 0, so any letter not in the grid rejects the
        // word.
        return wordCounts.all { (char, count) ->
            (available[char] ?: 0) >= count
        }
    }

    enum class GuessResult {
        VALID, TOO_SHORT, MISSING_CENTER, WRONG_LETTERS, NOT_A_WORD
    }

    /**
     * Checks if a typed word is valid.
     * Returns a result indicating whether valid or an error reason.
     */
    fun isValidGuess(word: String, grid: List<Char>, validWords: Set<String>): GuessResult {
        // Only the guess is lowercased. The grid and word lists are compared exactly as stored.
        val lower = word.lowercase()
        val centerLetter = getCenterLetter(grid)

        // The checks run in a fixed order that decides which reason is reported: length, then
        // center, then letter counts, then word lists.
        if (lower.length < 3) return GuessResult.TOO_SHORT
        if (!lower.contains(centerLetter)) return GuessResult.MISSING_CENTER

        val letterCounts = grid.groupingBy { it }.eachCount()
        if (!canFormWord(lower, letterCounts)) return GuessResult.WRONG_LETTERS

        if (!dictionary.contains(lower)) return GuessResult.NOT_A_WORD
        if (!validWords.contains(lower)) return GuessResult.NOT_A_WORD

        return GuessResult.VALID
    }

    data class GameSetup(
        val puzzleWord: String,
        val grid: List<Char>,
        val validWords: Set<String>
    )
}
