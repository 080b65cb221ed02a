package com.dorvara.nian

import com.dorvara.nian.GameEngine.GuessResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameEngineTest {

    private val engine = GameEngine(RuntimeEnvironment.getApplication())

    @Test
    fun guessReasonsAreReportedInTheirFixedOrder() {
        val setup = engine.prepareGame(99L)
        val grid = setup.grid
        val centre = grid[4]
        // Nine cells cannot hold all 26 letters, so some letter is always absent.
        val absent = ('a'..'z').first { it !in grid }
        val outer = grid.filterIndexed { i, _ -> i != 4 }.joinToString("")

        // Too short wins over a missing centre; a missing centre over wrong letters.
        assertEquals(GuessResult.TOO_SHORT, engine.isValidGuess("$absent$absent", grid, setup.validWords))
        // Three letters pass the length check but lack the centre.
        assertEquals(GuessResult.MISSING_CENTER, engine.isValidGuess("$absent$absent$absent", grid, setup.validWords))
        // A letter used more often than the grid holds it is wrong, even with the centre.
        assertEquals(GuessResult.WRONG_LETTERS, engine.isValidGuess("$centre$centre$centre$absent", grid, setup.validWords))
        // The centre followed by two neighbouring outer letters. The outer string has 8 letters,
        // giving 7 windows.
        val nonsense = (0 until 7).map { "$centre${outer.substring(it, it + 2)}" }.first { it !in engine.dictionary }
        assertEquals(GuessResult.NOT_A_WORD, engine.isValidGuess(nonsense, grid, setup.validWords))
        val word = setup.validWords.first()
        // Upper-case input is accepted as the same word.
        assertEquals(GuessResult.VALID, engine.isValidGuess(word.uppercase(), grid, setup.validWords))
        // A dictionary word that is not among this grid's valid words is refused too.
        assertEquals(GuessResult.NOT_A_WORD, engine.isValidGuess(word, grid, setup.validWords - word))
    }

    @Test
    fun theSameSeedGivesTheSameSetup() {
        val first = engine.prepareGame(2024L)
        assertEquals(first, engine.prepareGame(2024L))
        // Every valid word holds the centre letter, and the puzzle word has nine letters.
        assertTrue(first.validWords.all { first.grid[4] in it })
        assertEquals(9, first.puzzleWord.length)
    }
}
