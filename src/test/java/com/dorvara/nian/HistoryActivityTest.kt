/*
 * Saves four records of different types and days, then opens the history screen and reads each
 * card as a flat list of texts. It checks the order of the cards, the heading format and the
 * type-specific lines. Then it checks that declining the delete dialog keeps everything and that
 * confirming it empties both the screen and GameHistory.
 */
package com.dorvara.nian

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @get:Rule val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * An arbitrary epoch day; the other records are placed at offsets from it.
     */
    private val day = 20000L
    /**
     * Noon in the local zone keeps the timestamp on the intended date whatever zone the test runs
     * in.
     */
    private fun noonOf(epochDay: Long) =
        LocalDate.ofEpochDay(epochDay).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Collects TextView texts depth-first in child order, so a card reads as its lines in display
     * order, with each guess tile as one letter.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun listsTheGamesLatestDayFirstAndDeletesThemAfterAsking() {
        // Nian and Sexan share the same timestamp day. Sexan is daily, and its seed is day + 2; it
        // is expected to show as day + 2. Femman is saved at day + 1 and Sexton at day + 3. That
        // gives the expected order Sexton, Sexan, Femman, Nian.
        GameHistory.save(app, GameHistory.Record(type = GameHistory.GameType.NIAN, timestamp = noonOf(day),
            seed = 1L, isDaily = false, won = false, foundWords = listOf("ost", "sot"), missedWords = listOf("tos"),
            totalWords = 3, grid = "abcdefghi", puzzleWord = "ostkakorna"))
        GameHistory.save(app, GameHistory.Record(type = GameHistory.GameType.SEXAN, timestamp = noonOf(day),
            seed = day + 2, isDaily = true, won = true, guessCount = 2, guesses = listOf("banker", "bakade"),
            guessResults = listOf(listOf(2, 2, 0, 1, 0, 0), List(6) { 2 }), targetWord = "bakade"))
        GameHistory.save(app, GameHistory.Record(type = GameHistory.GameType.FEMMAN, timestamp = noonOf(day + 1),
            seed = 5L, isDaily = false, won = false, guessCount = 6, guesses = List(6) { "kalla" },
            guessResults = List(6) { listOf(0, 1, 0, 0, 2) }, targetWord = "sakta"))
        GameHistory.save(app, GameHistory.Record(type = GameHistory.GameType.SEXTON, timestamp = noonOf(day + 3),
            seed = 9L, isDaily = false, won = true, foundWords = listOf("bok"), totalWords = 1, grid = "a".repeat(16)))

        val screen = screens.start(HistoryActivity::class.java).get()
        val list = screen.findViewById<LinearLayout>(R.id.llHistoryList)
        val cards = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        // substringBefore removes the day and the badge, leaving only the game name.
        assertEquals(listOf("Sexton", "Sexan", "Femman", "Nian"), cards.map { it[0].substringBefore("  ·") })
        assertEquals(listOf("Sexton  ·  ${LocalDate.ofEpochDay(day + 3)}", "Alla ord hittade", "1 av 1 ord"), cards[0])
        // Sexan's card has the daily badge, its solved line and its target, then twelve one-letter
        // tiles from its two guesses.
        assertEquals(listOf("Sexan  ·  ${LocalDate.ofEpochDay(day + 2)}  ·  Dagens", "Löst på 2 försök", "BAKADE")
            + "BANKER".map { "$it" } + "BAKADE".map { "$it" }, cards[1])
        assertEquals(listOf("Inte löst", "SAKTA"), cards[2].subList(1, 3))
        // This Nian game was not won, so the card has no won line, only the count and the puzzle
        // word.
        assertEquals(listOf("2 av 3 ord", "Nians ord: OSTKAKORNA"), cards[3].drop(1))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmpty).visibility)

        // The negative button must leave all four cards in place.
        screen.findViewById<View>(R.id.btnDeleteHistory).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, list.childCount)

        screen.findViewById<View>(R.id.btnDeleteHistory).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(confirm.window!!.decorView).contains("Radera all historik?"))
        // Confirming empties the list, shows the empty label and clears the stored history.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.childCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvEmpty).visibility)
        assertTrue(GameHistory.getAll(app).isEmpty())
    }
}
