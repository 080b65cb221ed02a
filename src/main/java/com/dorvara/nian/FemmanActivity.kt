/*
 * Runs a six-guess, five-letter word game with an on-screen keyboard and coloured feedback,
 * mirroring Wordle rules. onCreate loads colours and word lists, builds the keyboard and then
 * starts a game from the launching intent or restores one from a saved bundle. Keyboard taps edit
 * currentGuess; onEnter scores it through evaluateGuess, colours the tile row and the keys, and
 * appends the row to revealedRows. That list is what gets saved and restored, what rebuilds the
 * grid after layout, and what fills the end dialog and the history record.
 */
package com.dorvara.nian

import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvara.nian.databinding.ActivityFemmanBinding
import kotlin.random.Random

class FemmanActivity : AppCompatActivity() {

    private companion object {
        /**
         * Also the number of tiles per grid row; the grid always has six rows.
         */
        private const val WORD_LENGTH = 5
        private const val KEY_TARGET       = "targetWord"
        private const val KEY_CURRENT_GUESS = "currentGuess"
        private const val KEY_CURRENT_ROW  = "currentRow"
        private const val KEY_GAME_OVER    = "gameOver"
        private const val KEY_WON          = "endGameWon"
        private const val KEY_GUESSES      = "guesses"
        private const val KEY_RESULTS      = "guessResults"
        private const val KEY_SEED         = "gameSeed"
        private const val KEY_IS_DAILY     = "isDaily"
        /**
         * Saved separately from KEY_SEED because setupGame clears gameSeed, while the end of the
         * game still needs the seed it was played with.
         */
        private const val KEY_CURRENT_SEED = "currentGameSeed"
        private const val KEY_CURRENT_IS_DAILY = "currentGameIsDaily"
    }

    /**
     * Assigned in onCreate before any helper reads a view, so every other method assumes it is
     * set.
     */
    private lateinit var binding: ActivityFemmanBinding

    // ── Colors ────────────────────────────────────────────────────────────────
    private var colCorrect        = 0
    /**
     * All colour fields are zero until initColors runs and must be filled before any tile or key
     * is built.
     */
    private var colPresent        = 0
    private var colAbsent         = 0
    private var colCellBg         = 0
    private var colBorder         = 0
    private var colBorderActive   = 0
    private var colText           = 0
    private var colKeyDefault     = 0
    private var colBg             = 0
    private var colAbsentText     = 0
    private var colCellBorder     = 0

    /**
     * Read on every access, so it always follows the current display metrics; at density 3, 6 * dp
     * is 18 px.
     */
    private val dp get() = resources.displayMetrics.density

    // ── Game state ────────────────────────────────────────────────────────────
    private var targetWord = ""
    /**
     * Holds lowercase letters from onKeyPressed, never more than WORD_LENGTH of them, and is
     * emptied after each accepted guess.
     */
    private val currentGuess = StringBuilder()
    /**
     * Index of the row being typed; after the sixth accepted guess it reaches 6, which is past the
     * last tiles row.
     */
    private var currentRow = 0
    private var gameOver = false
    private var endGameWon = false
    // The end or abort dialog last shown, dismissed in onDestroy so that its window does not
    // outlive the activity.
    private var shownDialog: Dialog? = null
    /**
     * Only trimmed lines of exactly WORD_LENGTH characters are kept, and the target word is drawn
     * from here.
     */
    private var wordList: List<String> = emptyList()
    /**
     * Guesses must be in this set to be scored; it is loaded from a separate file and filtered
     * only for blank lines.
     */
    private var wordSet: Set<String> = emptySet()
    /**
     * Rows are replaced each time buildTileGrid runs, and entries stay null until the grid has a
     * measured size.
     */
    private val tiles: Array<Array<TextView?>> = Array(6) { arrayOfNulls(WORD_LENGTH) }

    // Keyboard key map: char (lowercase) → TextView
    private val keyMap = mutableMapOf<Char, TextView>()

    // Per-letter best-known state across all revealed rows
    enum class LetterState { UNKNOWN, ABSENT, PRESENT, CORRECT }
    /**
     * Keeps the best state seen for each letter, which is what stops a key colour from going down.
     */
    private val letterStates = mutableMapOf<Char, LetterState>()

    // Persisted per-row data for restoring colors and end-game grid
    private val revealedRows = mutableListOf<Pair<String, List<LetterState>>>()  // guess, per-letter states

    /**
     * A seed for the next setupGame only. It is consumed and set to null there, so a later new
     * game in the same activity is random.
     */
    private var gameSeed: Long? = null
    private var isDaily: Boolean = false

    // Actual game properties used at game end (handle replay case where gameSeed == null)
    private var currentGameSeed: Long = 0L
    private var currentGameIsDaily: Boolean = false

    // ── Keyboard layout ───────────────────────────────────────────────────────
    private val keyRows = listOf(
        "QWERTYUIOPÅ⌫",
        "⌫ASDFGHJKLÖÄ",
        "↵ZXCVBNM↵"
    )

    /**
     * The order of steps matters: colours are needed by the keyboard and grid, the word list by
     * setupGame, and keyMap by resetKeyboard and updateKeyColors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFemmanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets plus 12 dp so that content clears the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val pad = (12 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, bars.top + pad, v.paddingRight, bars.bottom + pad)
            insets
        }

        initColors()
        loadWords()
        buildKeyboard()

        if (savedInstanceState != null) {
            restoreGame(savedInstanceState)
        } else {
            // A negative or missing seed extra means no seed, the same convention
            // onSaveInstanceState uses when it stores -1.
            val rawSeed = intent.getLongExtra("seed", -1L)
            gameSeed = if (rawSeed >= 0L) rawSeed else null
            isDaily = intent.getBooleanExtra("isDaily", false)
            setupGame()
        }

        binding.btnAbort.setOnClickListener { confirmAbort() }

        // While a game is running, back brings MainActivity to the front and leaves this activity
        // alive; once the game is over, back finishes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!gameOver) {
                    startActivity(Intent(this@FemmanActivity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                } else {
                    finish()
                }
            }
        })
    }

    private fun initColors() {
        colBg           = ContextCompat.getColor(this, R.color.bg_main)
        colCorrect      = ContextCompat.getColor(this, R.color.tile_correct)
        colPresent      = ContextCompat.getColor(this, R.color.tile_present)
        colAbsent       = ContextCompat.getColor(this, R.color.tile_absent)
        colBorder       = ContextCompat.getColor(this, R.color.tile_border)
        colBorderActive = ContextCompat.getColor(this, R.color.text_secondary)
        colText         = ContextCompat.getColor(this, R.color.text_primary)
        colCellBg       = ContextCompat.getColor(this, R.color.cell_bg)
        colCellBorder   = ContextCompat.getColor(this, R.color.cell_border)
        colAbsentText   = ContextCompat.getColor(this, R.color.tile_absent_text)
        // Unrevealed keys share the empty-cell fill.
        colKeyDefault   = colCellBg
    }

    /**
     * A stroke is set only when strokeDp is positive; revealed tiles pass 0 so they show a solid
     * colour with no border.
     */
    private fun tileBg(fillColor: Int, strokeColor: Int, strokeDp: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4f * dp
            setColor(fillColor)
            if (strokeDp > 0f) setStroke((strokeDp * dp).toInt(), strokeColor)
        }
    }

    private fun keyBg(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4f * dp
            setColor(color)
            setStroke((2 * dp).toInt(), colCellBorder)
        }
    }

    /**
     * Wraps keyBg(colAbsent) in a drawable that draws the normal key and then a diagonal stroke
     * from bottom-left to top-right, inset 5 dp from each edge. Alpha and colour filter are passed
     * to the inner background only, not to the stroke.
     */
    private fun keyBgAbsent(): Drawable {
        val bg = keyBg(colAbsent)
        val accent = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = colAbsentText
            strokeWidth = dp * 1.5f
        }
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                bg.bounds = bounds
                bg.draw(canvas)
                val inset = dp * 5f
                canvas.drawLine(
                    bounds.left + inset,
                    bounds.bottom - inset,
                    bounds.right - inset,
                    bounds.top + inset,
                    accent
                )
            }
            override fun setAlpha(alpha: Int) { bg.alpha = alpha }
            @Suppress("DEPRECATION")
            override fun setColorFilter(cf: ColorFilter?) { bg.colorFilter = cf }
            @Suppress("DEPRECATION")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
    }

    /**
     * UNKNOWN maps to the default key fill, so an unrevealed key looks like an empty cell.
     */
    private fun stateColor(state: LetterState): Int = when (state) {
        LetterState.CORRECT -> colCorrect
        LetterState.PRESENT -> colPresent
        LetterState.ABSENT  -> colAbsent
        LetterState.UNKNOWN -> colKeyDefault
    }

    // ── Dictionary ────────────────────────────────────────────────────────────

    private fun loadWords() {
        // useLines closes each asset stream once the sequence has been consumed into a list or
        // set.
        wordList = assets.open("dictionary.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() && it.trim().length == WORD_LENGTH }.toList()
        }
        wordSet = assets.open("femman_guesses.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.toHashSet()
        }
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setupGame() {
        // Snapshot game properties before clearing gameSeed for replay
        currentGameSeed    = gameSeed ?: (System.currentTimeMillis() / 60_000L)
        // A game counts as daily only if it was also seeded; a replay with no seed is never daily
        // even when isDaily is still true.
        currentGameIsDaily = isDaily && gameSeed != null

        val rng = gameSeed?.let { Random(it) }
        gameSeed = null
        // A seeded Random picks the same word from the same list every time, so every player of a
        // seeded game gets the same target.
        targetWord = wordList.random(rng ?: Random.Default)
        currentGuess.setLength(0)
        currentRow = 0
        gameOver = false
        letterStates.clear()
        revealedRows.clear()
        binding.tvDailyBadge.visibility = if (!currentGameIsDaily) View.GONE else View.VISIBLE
        // Grid and keyboard are reset after the state is cleared, so no colour from the previous
        // game is drawn again.
        buildTileGrid()
        resetKeyboard()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy stops the dialog window from outliving the activity.
        shownDialog?.dismiss()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TARGET, targetWord)
        outState.putString(KEY_CURRENT_GUESS, currentGuess.toString())
        outState.putInt(KEY_CURRENT_ROW, currentRow)
        outState.putBoolean(KEY_GAME_OVER, gameOver)
        outState.putBoolean(KEY_WON, endGameWon)
        // Store guesses and per-row state ordinals
        outState.putStringArrayList(KEY_GUESSES, ArrayList(revealedRows.map { it.first }))
        val allStates = ArrayList<Int>()
        // States are flattened row by row, WORD_LENGTH ordinals per row; with two rows there are
        // 10 ints, and row 1, column 2 sits at index 7. Ordinals tie the saved data to the order
        // of LetterState.
        for ((_, states) in revealedRows) allStates.addAll(states.map { it.ordinal })
        outState.putIntArray(KEY_RESULTS, allStates.toIntArray())
        // A null seed is saved as -1, which restoreGame reads back as null.
        outState.putLong(KEY_SEED, gameSeed ?: -1L)
        outState.putBoolean(KEY_IS_DAILY, isDaily)
        outState.putLong(KEY_CURRENT_SEED, currentGameSeed)
        outState.putBoolean(KEY_CURRENT_IS_DAILY, currentGameIsDaily)
    }

    private fun restoreGame(state: Bundle) {
        targetWord = state.getString(KEY_TARGET, "")
        currentGuess.setLength(0)
        currentGuess.append(state.getString(KEY_CURRENT_GUESS, ""))
        currentRow = state.getInt(KEY_CURRENT_ROW)
        gameOver = state.getBoolean(KEY_GAME_OVER)
        endGameWon = state.getBoolean(KEY_WON)
        val rawSeed = state.getLong(KEY_SEED, -1L)
        gameSeed = if (rawSeed >= 0L) rawSeed else null
        isDaily = state.getBoolean(KEY_IS_DAILY)
        currentGameSeed    = state.getLong(KEY_CURRENT_SEED)
        currentGameIsDaily = state.getBoolean(KEY_CURRENT_IS_DAILY)

        val savedGuesses = state.getStringArrayList(KEY_GUESSES) ?: arrayListOf()
        val savedStates  = state.getIntArray(KEY_RESULTS) ?: intArrayOf()
        revealedRows.clear()
        for ((idx, guess) in savedGuesses.withIndex()) {
            // Reads back the same row-major layout used by onSaveInstanceState, at index idx *
            // WORD_LENGTH + col.
            val rowStates = (0 until WORD_LENGTH).map { col ->
                LetterState.values()[savedStates[idx * WORD_LENGTH + col]]
            }
            revealedRows.add(Pair(guess, rowStates))
        }

        binding.tvDailyBadge.visibility = if (!currentGameIsDaily) View.GONE else View.VISIBLE
        // revealedRows is filled before this call, so a deferred grid build can still recolour the
        // saved rows.
        buildTileGrid()
        resetKeyboard()

        // Re-apply keyboard colors for all revealed rows
        letterStates.clear()
        for ((guess, states) in revealedRows) {
            updateKeyColors(guess, states)
        }

        // The end dialog belongs to the old window and is not restored on its own, so it is
        // rebuilt from the saved result.
        if (gameOver) showEndDialog(endGameWon)
    }

    // ── Tile grid ─────────────────────────────────────────────────────────────

    private fun buildTileGrid() {
        val grid = binding.tileGrid
        // Tile size depends on the grid's measured size, so the build is reposted until layout has
        // given the grid non-zero dimensions.
        if (grid.height == 0 || grid.width == 0) {
            grid.post { buildTileGrid() }
            return
        }

        val gapPx = (6 * dp).toInt()
        // Tiles are square, sized by the tighter axis. For example, at density 2 the gap is 12 px;
        // a 1000 x 1200 px grid gives (1000 - 48) / 5 = 190 and (1200 - 60) / 6 = 190, so the
        // tiles are 190 px.
        val tileW = (grid.width  - gapPx * (WORD_LENGTH - 1)) / WORD_LENGTH
        val tileH = (grid.height - gapPx * (6 - 1)) / 6
        val tileSize = minOf(tileW, tileH)

        binding.tileGrid.removeAllViews()

        for (row in 0 until 6) {
            val rowLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (row < 5) bottomMargin = gapPx
                }
            }

            for (col in 0 until WORD_LENGTH) {
                val tile = TextView(this).apply {
                    textSize = 26f
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER
                    setTextColor(colText)
                    background = tileBg(colCellBg, colCellBorder, 2f)
                    layoutParams = LinearLayout.LayoutParams(tileSize, tileSize).apply {
                        if (col > 0) leftMargin = gapPx
                    }
                }
                tiles[row][col] = tile
                rowLayout.addView(tile)
            }

            binding.tileGrid.addView(rowLayout)
        }

        // Restore colors for already-revealed rows
        for ((idx, pair) in revealedRows.withIndex()) {
            // New TextViews replace the old entries in tiles, so revealed colours have to be
            // painted again.
            revealRow(idx, pair.first, pair.second)
        }

        // Skipped when all six rows are used, because currentRow 6 has no tile row.
        if (currentRow < 6) refreshCurrentRow()
    }

    private fun refreshCurrentRow() {
        for (col in 0 until WORD_LENGTH) {
            // Tiles can be null before the first layout pass; the row is painted again when the
            // grid is built.
            val tile = tiles[currentRow][col] ?: continue
            if (col < currentGuess.length) {
                tile.text = currentGuess[col].uppercaseChar().toString()
                // Filled cells get the active border colour, which marks how far the typing has
                // reached.
                tile.background = tileBg(colCellBg, colBorderActive, 2f)
            } else {
                tile.text = ""
                tile.background = tileBg(colCellBg, colCellBorder, 2f)
            }
        }
    }

    private fun revealRow(row: Int, guess: String, result: List<LetterState>) {
        for (col in 0 until WORD_LENGTH) {
            // Shares the null-tile rule with refreshCurrentRow, so revealing before layout is
            // harmless because buildTileGrid reveals the row again.
            val tile = tiles[row][col] ?: continue
            val bg = stateColor(result[col])
            tile.text = guess[col].uppercaseChar().toString()
            tile.background = tileBg(bg, bg, 0f)
            // Absent letters use their own text colour so they stay readable on the absent fill.
            tile.setTextColor(if (result[col] == LetterState.ABSENT) colAbsentText else colText)
        }
    }

    // ── Keyboard ──────────────────────────────────────────────────────────────

    private fun buildKeyboard() {
        val keyH = (52 * dp).toInt()
        val gapPx = (4 * dp).toInt()

        binding.keyboard.removeAllViews()

        for (keyRow in keyRows) {
            val rowLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = gapPx }
            }

            for ((idx, ch) in keyRow.withIndex()) {
                val isEnter     = ch == '↵'
                val isBackspace = ch == '⌫'
                // Enter and backspace keys get weight 1.5; every other key gets 1. Width 0 lets
                // the weights split the row: the first row totals 12.5 units, so a letter gets
                // 1/12.5 of the width left after margins.
                val isWide      = isEnter || isBackspace
                val weight      = if (isWide) 1.5f else 1f

                val key = TextView(this).apply {
                    text = ch.toString()
                    textSize = if (isWide) 18f else 17f
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER
                    setTextColor(colText)
                    background = keyBg(colKeyDefault)
                    isClickable = true
                    isFocusable = true
                    layoutParams = LinearLayout.LayoutParams(0, keyH, weight).apply {
                        if (idx > 0) leftMargin = gapPx
                    }
                    setOnClickListener {
                        when {
                            isEnter     -> onEnter()
                            isBackspace -> onBackspace()
                            else        -> onKeyPressed(ch.lowercaseChar())
                        }
                    }
                }

                // Only letter keys are registered, so enter and backspace keep their default look
                // for the whole game.
                if (!isEnter && !isBackspace) {
                    keyMap[ch.lowercaseChar()] = key
                }

                rowLayout.addView(key)
            }

            binding.keyboard.addView(rowLayout)
        }
    }

    /**
     * Resets only the look of each key; letterStates is cleared by the callers.
     */
    private fun resetKeyboard() {
        for (key in keyMap.values) {
            key.background = keyBg(colKeyDefault)
            key.setTextColor(colText)
        }
    }

    private fun updateKeyColors(guess: String, result: List<LetterState>) {
        for (i in guess.indices) {
            val ch    = guess[i]
            val state = result[i]
            // A letter never seen in a revealed row counts as UNKNOWN, so its first result always
            // counts as an upgrade.
            val prev  = letterStates[ch] ?: LetterState.UNKNOWN
            // Only upgrade state (UNKNOWN < ABSENT < PRESENT < CORRECT)
            if (state.ordinal > prev.ordinal) {
                // The state is recorded even when no key exists for the character, because the
                // continue below only skips the repaint. For example, a letter first PRESENT and
                // later ABSENT as a duplicate stays PRESENT.
                letterStates[ch] = state
                val key = keyMap[ch] ?: continue
                key.background = when (state) {
                    LetterState.ABSENT -> keyBgAbsent()
                    else               -> keyBg(stateColor(state))
                }
                key.setTextColor(if (state == LetterState.ABSENT) colAbsentText else colText)
            }
        }
    }

    // ── Input ─────────────────────────────────────────────────────────────────

    private fun onKeyPressed(ch: Char) {
        // Letters past WORD_LENGTH are dropped without any message.
        if (gameOver || currentGuess.length >= WORD_LENGTH) return
        currentGuess.append(ch)
        refreshCurrentRow()
    }

    private fun onBackspace() {
        if (gameOver || currentGuess.isEmpty()) return
        currentGuess.deleteCharAt(currentGuess.length - 1)
        refreshCurrentRow()
    }

    private fun onEnter() {
        if (gameOver) return
        val guess = currentGuess.toString()

        if (guess.length < WORD_LENGTH) {
            showToast(getString(R.string.too_short_femman))
            return
        }
        // The lookup uses the lowercase guess exactly as typed, with no trimming or case folding.
        if (guess !in wordSet) {
            showToast(getString(R.string.not_in_list))
            return
        }

        // The order here is required: the row is painted and the keys upgraded before currentRow
        // moves on, and revealedRows is appended first so that endGame sees every guess.
        val result = evaluateGuess(guess, targetWord)
        revealRow(currentRow, guess, result)
        updateKeyColors(guess, result)
        revealedRows.add(Pair(guess, result))
        currentRow++
        currentGuess.setLength(0)

        when {
            // Checked before the row limit, so a correct sixth guess counts as a win.
            result.all { it == LetterState.CORRECT } -> {
                gameOver = true
                endGame(won = true)
            }
            currentRow >= 6 -> {
                gameOver = true
                endGame(won = false)
            }
        }
    }

    // ── Guess evaluation ──────────────────────────────────────────────────────

    private fun evaluateGuess(guess: String, answer: String): List<LetterState> {
        // Scoring takes two passes over a count of the answer's letters. Exact matches consume
        // their letter first, and then the other positions take PRESENT only while a copy of that
        // letter is left. For example, answer "sakta" and guess "attas" give PRESENT, PRESENT,
        // ABSENT, PRESENT, PRESENT: the second t finds the single t already used.
        val result = Array(WORD_LENGTH) { LetterState.ABSENT }
        val remaining = answer.groupingBy { it }.eachCount().toMutableMap()

        for (i in 0 until WORD_LENGTH) {
            if (guess[i] == answer[i]) {
                result[i] = LetterState.CORRECT
                // This key is always present in the map, since guess[i] equals answer[i].
                remaining[guess[i]] = remaining[guess[i]]!! - 1
            }
        }
        for (i in 0 until WORD_LENGTH) {
            if (result[i] == LetterState.CORRECT) continue
            val c = guess[i]
            if ((remaining[c] ?: 0) > 0) {
                result[i] = LetterState.PRESENT
                remaining[c] = remaining[c]!! - 1
            }
        }
        return result.toList()
    }

    // ── End game ──────────────────────────────────────────────────────────────

    private fun endGame(won: Boolean) {
        endGameWon = won
        // guessCount is currentRow, which after the increment in onEnter equals the number of
        // guesses submitted. Results are stored as 2, 1 or 0, and ABSENT and UNKNOWN both become
        // 0.
        GameHistory.save(this, GameHistory.Record(
            type       = GameHistory.GameType.FEMMAN,
            timestamp  = System.currentTimeMillis(),
            seed       = currentGameSeed,
            isDaily    = currentGameIsDaily,
            won        = won,
            guessCount = currentRow,
            guesses    = revealedRows.map { it.first },
            guessResults    = revealedRows.map { (_, states) ->
                states.map { when (it) {
                    LetterState.CORRECT -> 2
                    LetterState.PRESENT -> 1
                    else                -> 0
                } }
            },
            targetWord      = targetWord
        ))
        if (currentGameIsDaily)
            // Marks the daily puzzle as played using the seed snapshot taken in setupGame.
            Prefs.setDailyPlayedDay(this, "femman", currentGameSeed)
        showEndDialog(won)
    }

    private fun showEndDialog(won: Boolean) {
        // The win title gets the number of guesses used, and the loss title reveals the target in
        // upper case.
        val title = if (won) getString(R.string.femman_won, currentRow)
                    else getString(R.string.femman_lost, targetWord.uppercase())

        val dialogView = layoutInflater.inflate(R.layout.dialog_end_game_femman, null)
        dialogView.findViewById<TextView>(R.id.tvEndTitle).text = title

        // Build result grid
        val grid = dialogView.findViewById<GridLayout>(R.id.gridEndGame)
        val screenW = resources.displayMetrics.widthPixels
        // Cell size is the smaller of 82% of the screen width split five ways and 44 dp. For
        // example, a 1080 px screen at density 3 gives min(177, 132) = 132 px.
        val cellSize = minOf((screenW * 0.82f / WORD_LENGTH).toInt(), (44 * dp).toInt())
        val gap = (3 * dp).toInt()

        for (row in 0 until 6) {
            val rowData = revealedRows.getOrNull(row)
            val rowStates: List<LetterState>? = rowData?.second
            val rowGuess: String? = rowData?.first
            for (col in 0 until WORD_LENGTH) {
                val state = rowStates?.get(col)
                // Rows past the last guess have no states, so they are drawn as empty bordered
                // cells; state is non-null whenever rowStates is.
                val bg = if (rowStates != null) stateColor(state!!) else colCellBg
                val isEmpty = rowStates == null
                val tile = TextView(this).apply {
                    text = rowGuess?.get(col)?.uppercaseChar()?.toString() ?: ""
                    textSize = 18f
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER
                    setTextColor(if (state == LetterState.ABSENT) colAbsentText else colText)
                    background = tileBg(bg, if (isEmpty) colCellBorder else bg, if (isEmpty) 2f else 0f)
                    layoutParams = GridLayout.LayoutParams().apply {
                        width = cellSize
                        height = cellSize
                        setMargins(gap, gap, gap, gap)
                        rowSpec = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(col)
                    }
                }
                grid.addView(tile)
            }
        }

        val dialog = Dialog(this, R.style.Theme_Nian)
        dialog.setContentView(dialogView)
        // Touches outside the dialog do not close it. Back is handled by the key listener below,
        // which acts on key release and finishes the activity as well.
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ViewCompat.setOnApplyWindowInsetsListener(dialogView) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val pad = (28 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, bars.top + pad, v.paddingRight, bars.bottom + pad)
            insets
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss(); finish(); true
            } else false
        }
        dialog.show()
        shownDialog = dialog

        val btnNew = dialogView.findViewById<Button>(R.id.btnEndNewGame)
        // A daily game cannot be replayed here, so its button leaves instead of starting a new
        // game.
        if (currentGameIsDaily) {
            btnNew.text = getString(R.string.back_to_menu)
            btnNew.setOnClickListener { dialog.dismiss(); finish() }
        } else {
            // setupGame has already cleared gameSeed, so the next game uses an unseeded random
            // word.
            btnNew.setOnClickListener { dialog.dismiss(); setupGame() }
        }

        dialogView.findViewById<Button>(R.id.btnEndQuit).setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    private fun confirmAbort() {
        // Once the game is over there is nothing to confirm, so the activity finishes at once.
        if (gameOver) { finish(); return }
        val dialogView = layoutInflater.inflate(R.layout.dialog_abort, null)
        val dialog = Dialog(this, R.style.Theme_Nian)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogView.findViewById<Button>(R.id.btnAbortNo)
            .setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<Button>(R.id.btnAbortYes)
            .setOnClickListener { dialog.dismiss(); gameOver = true; endGameWon = false; showEndDialog(won = false) }
        dialog.show()
        shownDialog = dialog
    }

    /**
     * Short toast used for guess validation messages in onEnter.
     */
    private fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
