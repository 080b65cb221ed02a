/*
 * Shows every stored game record as a card in a vertical list, in the order GameHistory.getAll
 * returns them. onCreate sets up the window insets and the back button, then builds the list.
 * showRecords clears the list and rebuilds it from GameHistory, both on start and after the delete
 * dialog clears the history. recordView makes one card: a heading with the game, its day and an
 * optional daily badge, then lines that depend on the game type. guessRow draws the coloured tiles
 * for each guess.
 */
package com.dorvara.nian

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvara.nian.databinding.ActivityHistoryBinding
import java.time.LocalDate

/**
 * Lists the saved games, latest day first, with a button that deletes them all.
 */
class HistoryActivity : AppCompatActivity() {

    /**
     * Set in onCreate before showRecords or any listener reads it.
     */
    private lateinit var binding: ActivityHistoryBinding

    /**
     * A getter, so it reads the current display density on each use. It turns dp sizes into
     * pixels: 16 dp at density 2.0 is 32 px.
     */
    private val density get() = resources.displayMetrics.density

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Top and bottom padding become 16 dp plus the system bar insets, so the content clears
        // the status and navigation bars. Left and right padding are left as they are, and the
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val m = (16 * density).toInt()
            v.setPadding(v.paddingLeft, m + systemBars.top, v.paddingRight, m + systemBars.bottom)
            windowInsets
        }

        binding.btnBack.setOnClickListener { finish() }
        // History is cleared only after the positive button is tapped. The negative button has no
        // listener and only closes the dialog.
        binding.btnDeleteHistory.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.history_delete_confirm)
                .setPositiveButton(R.string.yes) { _, _ ->
                    GameHistory.clear(this)
                    // Rebuilds the list after clearing, so the cards go and the empty label
                    // appears without leaving the screen.
                    showRecords()
                }
                .setNegativeButton(R.string.no, null)
                .show()
        }
        showRecords()
    }

    private fun showRecords() {
        val records = GameHistory.getAll(this)
        // Removes the old cards first, so calling this again rebuilds the list instead of adding
        // duplicate cards.
        binding.llHistoryList.removeAllViews()
        records.forEach { binding.llHistoryList.addView(recordView(it)) }
        // The empty label is shown only when there are no records, and hidden whenever at least
        // one card exists.
        binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * One card: the game and its day, then its result lines.
     */
    private fun recordView(r: GameHistory.Record): LinearLayout {
        // The card is a vertical stack with 12 dp padding and a rounded background. Its border is
        // 1 dp converted to pixels, and an 8 dp bottom margin separates it from the next card.
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(color(R.color.bg_card))
                setStroke((1 * density).toInt(), color(R.color.cell_border))
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { it.bottomMargin = (8 * density).toInt() }
        }

        // A when used as an expression must cover every GameType, so a new type needs a branch
        // here and below.
        val game = getString(
            when (r.type) {
                GameHistory.GameType.NIAN -> R.string.play_nian
                GameHistory.GameType.SEXAN -> R.string.play_sexan
                GameHistory.GameType.FEMMAN -> R.string.play_femman
                GameHistory.GameType.SEXTON -> R.string.play_sexton
            }
        )
        // The day comes from GameHistory.displayEpochDay, not straight from the timestamp. It is
        // printed in ISO form, year-month-day.
        val day = LocalDate.ofEpochDay(GameHistory.displayEpochDay(r)).toString()
        // listOfNotNull drops the badge for games that are not daily, so a heading has two or
        // three parts joined by a middle dot, for example game · day · badge.
        val heading = listOfNotNull(game, day, if (r.isDaily) getString(R.string.history_daily_badge) else null)
        card.addView(line(heading.joinToString("  ·  "), bold = true))

        when (r.type) {
            // Nian and Sexton both show the won line, but only when won, and then the found count.
            // Only Nian adds the puzzle word, upper-cased.
            GameHistory.GameType.NIAN, GameHistory.GameType.SEXTON -> {
                if (r.won) card.addView(line(getString(R.string.history_won)))
                // Fills the count string with found words and total: 2 found of 3 gives "2 av 3
                // ord".
                card.addView(line(getString(R.string.word_count, r.foundWords.size, r.totalWords)))
                if (r.type == GameHistory.GameType.NIAN) {
                    card.addView(line(getString(R.string.history_puzzle_word, r.puzzleWord.uppercase())))
                }
            }
            // Guess games show either the solved line with its guess count or the not-solved line,
            // then the target word in bold, then one tile row for each stored guess.
            GameHistory.GameType.SEXAN, GameHistory.GameType.FEMMAN -> {
                card.addView(line(
                    if (r.won) getString(R.string.history_solved, r.guessCount)
                    else getString(R.string.history_not_solved)
                ))
                card.addView(line(r.targetWord.uppercase(), bold = true))
                r.guesses.forEachIndexed { i, guess ->
                    card.addView(guessRow(guess, r.guessResults.getOrElse(i) { emptyList() }))
                }
            }
        }
        return card
    }

    /**
     * Every text line on a card is 16 sp in the primary text colour. Only headings and target
     * words are bold.
     */
    private fun line(text: String, bold: Boolean = false) = TextView(this).apply {
        this.text = text
        textSize = 16f
        if (bold) setTypeface(null, Typeface.BOLD)
        setTextColor(color(R.color.text_primary))
    }

    /**
     * A guess as a row of small tiles coloured by its result: 2 correct, 1 present, 0 absent.
     */
    private fun guessRow(guess: String, results: List<Int>): LinearLayout {
        // Tiles are 28 dp squares with a 4 dp gap after each one.
        val size = (28 * density).toInt()
        val row = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, (4 * density).toInt(), 0, 0)
        }
        guess.forEachIndexed { i, ch ->
            val state = results.getOrElse(i) { 0 }
            row.addView(TextView(this).apply {
                text = ch.uppercaseChar().toString()
                gravity = Gravity.CENTER
                setTypeface(null, Typeface.BOLD)
                // Absent tiles use their own text colour; correct and present tiles use the
                // primary text colour.
                setTextColor(color(if (state == 0) R.color.tile_absent_text else R.color.text_primary))
                background = GradientDrawable().apply {
                    cornerRadius = 4 * density
                    setColor(color(when (state) {
                        2 -> R.color.tile_correct
                        1 -> R.color.tile_present
                        else -> R.color.tile_absent
                    }))
                }
                layoutParams = LinearLayout.LayoutParams(size, size).also {
                    it.marginEnd = (4 * density).toInt()
                }
            })
        }
        return row
    }

    private fun color(res: Int) = ContextCompat.getColor(this, res)
}
