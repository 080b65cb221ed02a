/*
 * Runs a six-letter word-guessing game with six attempts on an on-screen keyboard. Words are
 * loaded from assets first, then a target is drawn, optionally from an intent-supplied seed. Key
 * presses edit `currentGuess`, and Enter scores it against the target. Each scored row is appended
 * to `revealedRows`, which is the single source for redrawing the tile grid, recolouring keys,
 * saving state across recreation, filling the end dialog and writing the `GameHistory` record. A
 * win or a sixth failed row ends the game and shows a dialog that either starts a fresh game or
 * leaves.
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
import androidx.core.view.updatePadding
import com.dorvara.nian.databinding.ActivitySexanBinding
import kotlin.random.Random

class SexanActivity : AppCompatActivity() {

    /**
     * The declaration order matters: `updateKeyColors` compares ordinals, so a letter's key can
     * only move from UNKNOWN towards CORRECT. State persistence also stores these ordinals.
     */
    enum class LetterState { UNKNOWN, ABSENT, PRESENT, CORRECT }

    private lateinit var binding: ActivitySexanBinding

    /**
     * `wordList` holds the candidate targets. `wordSet` holds the guesses accepted by Enter, and a
     * guess must match an entry in it exactly.
     */
    private var wordList = listOf<String>()
    private var wordSet  = setOf<String>()
    private var targetWord = ""

    private val currentGuess   = StringBuilder()
    private var currentRow     = 0
    private var gameOver       = false
    /**
     * `gameSeed` is the seed still waiting to be used, taken from the intent or restored from
     * saved state. `setupGame` consumes it and resets it to null, so a later new game draws from
     * `Random.Default`.
     */
    private var gameSeed       : Long? = null
    private var isDaily           = false
    /**
     * These fields describe the game in progress and are written into the history record: the seed
     * (or minute count) and whether it is a daily game.
     */
    private var currentGameSeed   = 0L
    private var currentGameIsDaily = false

    /**
     * Six rows of `WORD_LENGTH` tiles, filled by `buildTileGrid`. The slots stay null until the
     * grid has been laid out, which is why readers skip null entries.
     */
    private val tiles  = Array(6) { arrayOfNulls<TextView>(WORD_LENGTH) }
    /**
     * Maps a lowercase letter to its key view; Enter and backspace keys are not entered.
     */
    private val keyMap = mutableMapOf<Char, TextView>()

    /**
     * `letterStates` holds the best state seen so far per letter. `revealedRows` holds each
     * submitted guess with its per-column states, in submission order.
     */
    private val letterStates = mutableMapOf<Char, LetterState>()
    private val revealedRows = mutableListOf<Pair<String, List<LetterState>>>()

    /**
     * The backspace symbol appears twice and the enter symbol twice, so each of those actions gets
     * two keys. Letters are lowercased when they are typed.
     */
    private val keyRows = listOf(
        "QWERTYUIOP\u00c5\u232b",
        "\u232bASDFGHJKL\u00d6\u00c4",
        "\u21b5ZXCVBNM\u21b5"
    )

    // ── Colours ──
    private val dp get() = resources.displayMetrics.density

    /**
     * Resolved once by `initColors` in `onCreate`; all drawables built later read these values.
     */
    private var colBg          = 0
    private var colCorrect     = 0
    private var colPresent     = 0
    private var colAbsent      = 0
    private var colBorder      = 0
    private var colBorderActive = 0
    private var colText        = 0
    private var colCellBg           = 0
    private var colCellBorder       = 0
    private var colAbsentText       = 0
    private var colKeyDefault       = 0

    private companion object {
        const val WORD_LENGTH = 6
        const val KEY_TARGET          = "targetWord"
        const val KEY_CURRENT_GUESS   = "currentGuess"
        const val KEY_CURRENT_ROW     = "currentRow"
        const val KEY_GAME_OVER       = "gameOver"
        const val KEY_WON             = "endGameWon"
        const val KEY_GUESSES         = "guesses"
        const val KEY_RESULTS         = "guessResults"
        const val KEY_SEED            = "gameSeed"
        const val KEY_IS_DAILY        = "isDaily"
        const val KEY_CURRENT_SEED    = "currentGameSeed"
        const val KEY_CURRENT_IS_DAILY = "currentGameIsDaily"
    }

    /**
     * Saved with the instance state, so a recreated activity shows the end dialog with the right
     * won or lost message.
     */
    private var endGameWon = false
    // The end or abort dialog last shown, dismissed in onDestroy so that its window does not
    // outlive the activity.
    private var shownDialog: Dialog? = null

    // ── Lifecycle ──────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySexanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system-bar insets plus 12dp on top and bottom, so the grid and
        // keyboard stay clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extra = (12 * resources.displayMetrics.density).toInt()
            v.updatePadding(top = bars.top + extra, bottom = bars.bottom + extra)
            insets
        }

        // Colours must be resolved before the keyboard is built, because each key's background is
        // made from `colKeyDefault`. Words must be loaded before `setupGame` draws a target.
        initColors()
        loadWords()
        buildKeyboard()

        if (savedInstanceState != null) {
            restoreGame(savedInstanceState)
        } else {
            // A missing extra yields -1, and any negative value becomes null, meaning "no seed".
            // In that case `setupGame` draws an unseeded word.
            gameSeed        = intent.getLongExtra("seed", -1L).takeIf { it >= 0 }
            isDaily         = intent.getBooleanExtra("isDaily", false)
            setupGame()
        }

        binding.btnAbort.setOnClickListener { confirmAbort() }

        // While a game is running, Back brings `MainActivity` to the front with REORDER_TO_FRONT
        // rather than finishing, so this activity and its unfinished game stay alive. Once the
        // game is over, Back finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!gameOver) {
                    startActivity(Intent(this@SexanActivity, MainActivity::class.java)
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
        colKeyDefault   = colCellBg
    }

    /**
     * A zero `strokeDp` leaves the border off entirely. Revealed tiles use this so that the fill
     * alone shows the result colour.
     */
    private fun tileBg(fill: Int, strokeColor: Int, strokeDp: Float): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4 * dp
            setColor(fill)
            if (strokeDp > 0f) setStroke((strokeDp * dp).toInt(), strokeColor)
        }

    private fun keyBg(fill: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4 * dp
            setColor(fill)
            setStroke((2 * dp).toInt(), colCellBorder)
        }

    // Key background with a diagonal strike-through line for absent letters
    private fun keyBgAbsent(): Drawable {
        val bg = keyBg(colAbsent)
        val diagPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = colAbsentText
            strokeWidth = 1.5f * dp
        }
        return object : Drawable() {
            override fun draw(canvas: Canvas) {
                bg.bounds = bounds
                bg.draw(canvas)
                val m = 5 * dp
                canvas.drawLine(bounds.left + m, bounds.bottom - m, bounds.right - m, bounds.top + m, diagPaint)
            }
            override fun setAlpha(alpha: Int) { bg.alpha = alpha }
            override fun setColorFilter(cf: ColorFilter?) { bg.colorFilter = cf }
            override fun getOpacity() = PixelFormat.TRANSLUCENT
        }
    }

    private fun stateColor(state: LetterState): Int = when (state) {
        LetterState.CORRECT -> colCorrect
        LetterState.PRESENT -> colPresent
        LetterState.ABSENT  -> colAbsent
        LetterState.UNKNOWN -> colKeyDefault
    }

    // ── Load words ────────────────────────────────────────────────

    private fun loadWords() {
        wordList = assets.open("dictionary.txt").bufferedReader()
            .useLines { it.filter { w -> w.isNotBlank() && w.trim().length == WORD_LENGTH }.toList() }
        wordSet = assets.open("sexan_guesses.txt").bufferedReader()
            .useLines { it.filter { w -> w.isNotBlank() }.toHashSet() }
    }

    // ── State machine ─────────────────────────────────────────────

    private fun setupGame() {
        // Remember the seed and daily flag of the game being started; without a seed,
        // the current minute is used as the seed.
        currentGameSeed    = gameSeed ?: (System.currentTimeMillis() / 60_000L)
        // A game counts as daily only when a seed was actually supplied. A daily flag without a
        // seed starts an ordinary game.
        currentGameIsDaily = isDaily && gameSeed != null

        // Only the pending seed feeds a seeded `Random`. The minute count stored above is recorded
        // in history but does not drive the draw.
        val rng    = gameSeed?.let { Random(it) }
        gameSeed   = null
        targetWord = wordList.random(rng ?: Random.Default)
        currentGuess.clear()
        currentRow = 0
        gameOver   = false

        letterStates.clear()
        revealedRows.clear()

        binding.tvDailyBadge.visibility = if (currentGameIsDaily) View.VISIBLE else View.GONE

        // `buildTileGrid` may postpone itself until the grid has a size. Resetting `currentRow`
        // and `revealedRows` first means the deferred build draws an empty board.
        buildTileGrid()
        resetKeyboard()
    }

    override fun onDestroy() {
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
        // Results are flattened into one int array of ordinals, `WORD_LENGTH` per guess in guess
        // order. For example, two guesses produce 12 ints, with the second guess at indices 6 to
        // 11.
        outState.putStringArrayList(KEY_GUESSES, ArrayList(revealedRows.map { it.first }))
        val results = mutableListOf<Int>()
        revealedRows.forEach { (_, states) -> states.forEach { results.add(it.ordinal) } }
        outState.putIntArray(KEY_RESULTS, results.toIntArray())
        // -1 stands for "no pending seed", matching how `restoreGame` and `onCreate` turn
        // negatives back into null.
        outState.putLong(KEY_SEED, gameSeed ?: -1L)
        outState.putBoolean(KEY_IS_DAILY, isDaily)
        outState.putLong(KEY_CURRENT_SEED, currentGameSeed)
        outState.putBoolean(KEY_CURRENT_IS_DAILY, currentGameIsDaily)
    }

    private fun restoreGame(state: Bundle) {
        targetWord  = state.getString(KEY_TARGET, "")
        currentGuess.clear()
        currentGuess.append(state.getString(KEY_CURRENT_GUESS, ""))
        currentRow  = state.getInt(KEY_CURRENT_ROW)
        gameOver    = state.getBoolean(KEY_GAME_OVER)
        endGameWon  = state.getBoolean(KEY_WON)
        gameSeed       = state.getLong(KEY_SEED, -1L).takeIf { it >= 0 }
        isDaily        = state.getBoolean(KEY_IS_DAILY)
        currentGameSeed    = state.getLong(KEY_CURRENT_SEED)
        currentGameIsDaily = state.getBoolean(KEY_CURRENT_IS_DAILY)

        val guesses = state.getStringArrayList(KEY_GUESSES) ?: arrayListOf()
        val results = state.getIntArray(KEY_RESULTS) ?: intArrayOf()
        revealedRows.clear()
        guesses.forEachIndexed { i, guess ->
            val states = (0 until WORD_LENGTH).map {
                // Reads from the flattened array written in `onSaveInstanceState`. For guess i = 1
                // and column 3, the index is 1 * 6 + 3 = 9.
                LetterState.values()[results[i * WORD_LENGTH + it]]
            }
            revealedRows.add(guess to states)
        }

        binding.tvDailyBadge.visibility = if (currentGameIsDaily) View.VISIBLE else View.GONE
        // The grid and keyboard are rebuilt first. Replaying every saved row through
        // `updateKeyColors` then recolours the keys, because `letterStates` is not saved itself.
        buildTileGrid()
        resetKeyboard()
        letterStates.clear()
        revealedRows.forEach { (guess, states) -> updateKeyColors(guess, states) }

        // The end dialog is not part of the saved state, so a game that had finished reopens its
        // dialog after recreation.
        if (gameOver) showEndDialog(endGameWon)
    }

    // ── Tile grid ──────────────────────────────────────────────────

    private fun buildTileGrid() {
        // Before the first layout pass the grid measures 0. Posting retries after layout, so tile
        // sizes come from real dimensions.
        if (binding.tileGrid.height == 0 || binding.tileGrid.width == 0) {
            binding.tileGrid.post { buildTileGrid() }
            return
        }

        val gap    = (6 * dp).toInt()
        val availW = binding.tileGrid.width - gap * (WORD_LENGTH - 1)
        val availH = binding.tileGrid.height - gap * 5
        // Tiles are square and sized to fit both directions. For example, with a density of 3, the
        // gap is 18px; a 1080×1200 grid gives (1080 − 90) / 6 = 165 and (1200 − 90) / 6 = 185, so
        // size = 165.
        val size   = minOf(availW / WORD_LENGTH, availH / 6)

        binding.tileGrid.removeAllViews()

        for (row in 0 until 6) {
            val rowLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { if (row < 5) bottomMargin = gap }
            }

            for (col in 0 until WORD_LENGTH) {
                val tile = TextView(this).apply {
                    textSize = 26f
                    setTypeface(null, Typeface.BOLD)
                    gravity   = Gravity.CENTER
                    setTextColor(colText)
                    background = tileBg(colCellBg, colCellBorder, 2f)
                    layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        if (col > 0) leftMargin = gap
                    }
                }
                tiles[row][col] = tile
                rowLayout.addView(tile)
            }
            binding.tileGrid.addView(rowLayout)
        }

        // Redraws every submitted row, then the partial guess. After six guesses `currentRow` is
        // 6, which has no tile row, so the guard skips it.
        revealedRows.forEachIndexed { idx, (guess, states) -> revealRow(idx, guess, states) }
        if (currentRow < 6) refreshCurrentRow()
    }

    private fun refreshCurrentRow() {
        for (col in 0 until WORD_LENGTH) {
            val tv = tiles[currentRow][col] ?: continue
            val hasLetter = col < currentGuess.length
            tv.text = if (hasLetter) currentGuess[col].uppercaseChar().toString() else ""
            // A typed letter gets the darker active border and an empty cell gets the normal cell
            // border, which marks how far the guess has been typed.
            tv.background = tileBg(colCellBg, if (hasLetter) colBorderActive else colCellBorder, 2f)
        }
    }

    private fun revealRow(row: Int, guess: String, result: List<LetterState>) {
        for (col in 0 until WORD_LENGTH) {
            val tv = tiles[row][col] ?: continue
            val color = stateColor(result[col])
            tv.text = guess[col].uppercaseChar().toString()
            tv.background = tileBg(color, color, 0f)
            // Absent letters use their own text colour on the grey fill; correct and present
            // letters keep the primary text colour.
            tv.setTextColor(if (result[col] == LetterState.ABSENT) colAbsentText else colText)
        }
    }

    // ── Keyboard ───────────────────────────────────────────────────

    private fun buildKeyboard() {
        val keyH  = (52 * dp).toInt()
        val gap   = (4 * dp).toInt()

        binding.keyboard.removeAllViews()

        keyRows.forEach { row ->
            val rowLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = gap }
            }

            row.forEachIndexed { idx, ch ->
                val isEnter     = ch == '↵'
                val isBackspace = ch == '⌫'
                val isSpecial   = isEnter || isBackspace
                // Enter and backspace take 1.5 times the width share of a letter key. The width is
                // set to 0 so that widths come from weights across the row.
                val weight      = if (isSpecial) 1.5f else 1f

                TextView(this).apply {
                    text = ch.toString()
                    textSize = if (isSpecial) 18f else 17f
                    setTypeface(null, Typeface.BOLD)
                    gravity  = Gravity.CENTER
                    setTextColor(colText)
                    background = keyBg(colKeyDefault)
                    isClickable = true
                    isFocusable = true
                    layoutParams = LinearLayout.LayoutParams(0, keyH, weight).apply {
                        if (idx > 0) leftMargin = gap
                    }
                    setOnClickListener {
                        when (ch) {
                            '↵' -> onEnter()
                            '⌫' -> onBackspace()
                            else  -> onKeyPressed(ch.lowercaseChar())
                        }
                    }
                    if (!isSpecial) {
                        // Only letter keys are entered into `keyMap`, under their lowercase form,
                        // which is the form that guesses and `letterStates` use.
                        keyMap[ch.lowercaseChar()] = this
                    }
                    rowLayout.addView(this)
                }
            }
            binding.keyboard.addView(rowLayout)
        }
    }

    /**
     * Only the colours are reset; the key views are reused. The state map is cleared separately by
     * the callers.
     */
    private fun resetKeyboard() {
        keyMap.values.forEach { tv ->
            tv.background = keyBg(colKeyDefault)
            tv.setTextColor(colText)
        }
    }

    private fun updateKeyColors(guess: String, result: List<LetterState>) {
        for (i in guess.indices) {
            val ch    = guess[i]
            val state = result[i]
            val prev  = letterStates[ch] ?: LetterState.UNKNOWN
            // A key only moves up the enum order. For example, if 'a' was PRESENT in one guess and
            // ABSENT in a later one (a surplus copy), it stays PRESENT.
            if (state.ordinal > prev.ordinal) {
                letterStates[ch] = state
                keyMap[ch]?.let { btn ->
                    btn.background = if (state == LetterState.ABSENT) keyBgAbsent() else keyBg(stateColor(state))
                    btn.setTextColor(if (state == LetterState.ABSENT) colAbsentText else colText)
                }
            }
        }
    }

    // ── Input ──────────────────────────────────────────────────────

    private fun onKeyPressed(ch: Char) {
        // Input is ignored once the game has ended or six letters are already typed.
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

        // Rejected guesses leave `currentGuess` as typed and do not use up a row.
        if (guess.length < WORD_LENGTH) { showToast(getString(R.string.too_short_sexan)); return }
        if (!wordSet.contains(guess))    { showToast(getString(R.string.not_in_list)); return }

        val result = evaluateGuess(guess, targetWord)
        revealRow(currentRow, guess, result)
        updateKeyColors(guess, result)
        revealedRows.add(guess to result)
        // The row index moves on and the buffer clears before the outcome is checked, so
        // `currentRow` equals the number of guesses used when `endGame` reads it.
        currentRow++
        currentGuess.clear()

        when {
            result.all { it == LetterState.CORRECT } -> { gameOver = true; endGame(true) }
            currentRow >= 6                          -> { gameOver = true; endGame(false) }
        }
    }

    /**
     * Scores in two passes so that repeated letters are not over-credited. Exact matches are
     * marked first and use up the answer's letter counts; the remaining letters become PRESENT
     * only while a count is left.
     */
    private fun evaluateGuess(guess: String, answer: String): List<LetterState> {
        val states = Array(WORD_LENGTH) { LetterState.ABSENT }
        val remaining = answer.groupingBy { it }.eachCount().toMutableMap()

        for (i in 0 until WORD_LENGTH) {
            if (guess[i] == answer[i]) {
                states[i] = LetterState.CORRECT
                // `getValue` cannot fail here, because the guessed letter equals an answer letter
                // and is therefore a key of `remaining`.
                remaining[guess[i]] = remaining.getValue(guess[i]) - 1
            }
        }
        // Example: with the answer "banana" (b1 a3 n2) and the guess "aaaaaa", columns 1, 3 and 5
        // are CORRECT and use up all three 'a's. Columns 0, 2 and 4 then find a count of 0 and
        // stay ABSENT.
        for (i in 0 until WORD_LENGTH) {
            if (states[i] == LetterState.CORRECT) continue
            val ch = guess[i]
            val count = remaining[ch] ?: 0
            if (count > 0) {
                states[i] = LetterState.PRESENT
                remaining[ch] = remaining.getValue(ch) - 1
            }
        }
        return states.toList()
    }

    // ── End game ───────────────────────────────────────────────────

    private fun endGame(won: Boolean) {
        endGameWon = won
        // Writes one history entry per finished game, with results encoded as 2 for correct, 1 for
        // present and 0 otherwise.
        GameHistory.save(this, GameHistory.Record(
            type              = GameHistory.GameType.SEXAN,
            timestamp         = System.currentTimeMillis(),
            seed              = currentGameSeed,
            isDaily           = currentGameIsDaily,
            won               = won,
            guesses           = revealedRows.map { it.first },
            guessResults      = revealedRows.map { (_, states) ->
                states.map { when (it) { LetterState.CORRECT -> 2; LetterState.PRESENT -> 1; else -> 0 } }
            },
            guessCount         = currentRow,
            targetWord         = targetWord,
        ))
        // Only daily games mark the day as played, keyed by "sexan" and the game's seed.
        if (currentGameIsDaily) {
            Prefs.setDailyPlayedDay(this, "sexan", currentGameSeed)
        }
        showEndDialog(won)
    }

    private fun showEndDialog(won: Boolean) {
        // The won message receives the number of rows used; the lost message receives the target
        // in upper case.
        val message = if (won) getString(R.string.sexan_won, currentRow)
                      else     getString(R.string.sexan_lost, targetWord.uppercase())

        val dialogView = layoutInflater.inflate(R.layout.dialog_end_game_sexan, null)
        dialogView.findViewById<TextView>(R.id.tvEndTitle).text = message

        val grid = dialogView.findViewById<GridLayout>(R.id.gridEndGame)
        val maxW = (resources.displayMetrics.widthPixels * 0.82f / WORD_LENGTH).toInt()
        // Dialog tiles fill at most 82% of the screen width and are capped at 44dp. For example,
        // at 1080px and a density of 3, this gives min(147, 132) = 132px.
        val tileSize = minOf(maxW, (44 * dp).toInt())
        val tileMargin = (3 * dp).toInt()

        for (row in 0 until 6) {
            val rowData = revealedRows.getOrNull(row)
            for (col in 0 until WORD_LENGTH) {
                val state = rowData?.second?.get(col)
                // The `!!` holds because `state` comes from `rowData`, which is non-null in this
                // branch. Unused rows are drawn as empty bordered cells.
                val color = if (rowData != null) stateColor(state!!) else colCellBg
                val revealed = rowData != null
                val tile = TextView(this).apply {
                    text = rowData?.first?.get(col)?.uppercaseChar()?.toString() ?: ""
                    textSize = 18f
                    setTypeface(null, Typeface.BOLD)
                    gravity  = Gravity.CENTER
                    setTextColor(if (state == LetterState.ABSENT) colAbsentText else colText)
                    background = tileBg(color, if (revealed) color else colCellBorder, if (revealed) 0f else 2f)
                    layoutParams = GridLayout.LayoutParams().apply {
                        width  = tileSize
                        height = tileSize
                        setMargins(tileMargin, tileMargin, tileMargin, tileMargin)
                        rowSpec    = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(col)
                    }
                }
                grid.addView(tile)
            }
        }

        val dialog = Dialog(this, R.style.Theme_Nian).apply {
            setContentView(dialogView)
            // The dialog cannot be cancelled by touching outside or by the default Back handling.
            // The key listener below handles Back, closing both the dialog and the activity on key
            // release.
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        ViewCompat.setOnApplyWindowInsetsListener(dialogView) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extra = (28 * resources.displayMetrics.density).toInt()
            v.updatePadding(top = bars.top + extra, bottom = bars.bottom + extra)
            insets
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss(); finish(); true
            } else false
        }
        dialog.show()
        // Kept so that `onDestroy` can dismiss the dialog. Showing a later dialog replaces the
        // reference.
        shownDialog = dialog

        dialogView.findViewById<Button>(R.id.btnEndNewGame).apply {
            // In a daily game the first button returns to the menu. Otherwise it starts a new
            // game, which is unseeded because `setupGame` has already cleared `gameSeed`.
            if (currentGameIsDaily) {
                text = getString(R.string.back_to_menu)
                setOnClickListener { dialog.dismiss(); finish() }
            } else {
                setOnClickListener { dialog.dismiss(); setupGame() }
            }
        }
        dialogView.findViewById<Button>(R.id.btnEndQuit).setOnClickListener {
            dialog.dismiss(); finish()
        }
    }

    private fun confirmAbort() {
        // Once the game is over, the abort button simply leaves.
        if (gameOver) { finish(); return }

        val dialogView = layoutInflater.inflate(R.layout.dialog_abort, null)
        val dialog = Dialog(this, R.style.Theme_Nian).apply {
            setContentView(dialogView)
            setCancelable(true)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialogView.findViewById<Button>(R.id.btnAbortNo).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<Button>(R.id.btnAbortYes).setOnClickListener {
            // Confirming ends the game as lost and shows the end dialog directly. Because
            // `endGame` is bypassed, no history record is saved and no daily day is marked.
            dialog.dismiss(); gameOver = true; endGameWon = false; showEndDialog(false)
        }
        dialog.show()
        shownDialog = dialog
    }

    private fun showToast(msg: String) =
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
