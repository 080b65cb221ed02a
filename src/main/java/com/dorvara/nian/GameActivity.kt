/*
 * Runs one round of a nine-letter word puzzle on a 3x3 letter grid, where the player taps cells to
 * spell words and submits them for checking. On a fresh start, onCreate reads an optional seed and
 * daily flag from the intent, and setupGame asks GameEngine for the puzzle word, grid and accepted
 * words. Taps append cell indices to selectedCellIndices, and submitWord joins those letters and
 * passes the word to engine.isValidGuess. When every accepted word is found or the player aborts,
 * endGame saves a GameHistory record and shows a full-screen end dialog. All round state lives in
 * fields; onSaveInstanceState writes it to the Bundle and restoreGame rebuilds the views from it.
 */
package com.dorvara.nian

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvara.nian.databinding.ActivityGameBinding
import java.util.Locale

class GameActivity : AppCompatActivity() {
    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreGame. KEY_SEED holds the
     * seed used to generate puzzles, and KEY_CURRENT_SEED holds the seed recorded for the round in
     * progress.
     */
    private companion object {
        const val KEY_PUZZLE_WORD = "puzzleWord"
        const val KEY_GRID = "grid"
        const val KEY_VALID_WORDS = "validWords"
        const val KEY_FOUND_WORDS = "foundWords"
        const val KEY_SELECTED = "selectedCells"
        const val KEY_LAST_FOUND = "lastFoundWord"
        const val KEY_GAME_OVER = "gameOver"
        const val KEY_WON = "endGameWon"
        const val KEY_SEED = "gameSeed"
        const val KEY_IS_DAILY = "isDaily"
        const val KEY_CURRENT_SEED = "currentGameSeed"
        const val KEY_CURRENT_IS_DAILY = "currentGameIsDaily"
    }

    private lateinit var binding: ActivityGameBinding
    private lateinit var engine: GameEngine

    // Game state
    private var puzzleWord = ""
    /**
     * Nine letters read by position 0..8, where position index sits in row index / 3 and column
     * index % 3.
     */
    private var grid = listOf<Char>()
    /**
     * The round is won once foundWords has as many entries as this set.
     */
    private var validWords = setOf<String>()
    private val foundWords = mutableSetOf<String>()
    /**
     * Underlined in the found-words list; setupGame resets it to an empty string, which means
     * nothing is underlined.
     */
    private var lastFoundWord = ""
    private var gameOver = false
    /**
     * Only read while gameOver is true, and endGame sets it each time the round ends, so setupGame
     * does not need to reset it.
     */
    private var endGameWon = false
    // The end or abort dialog last shown, dismissed in onDestroy so that its window does not
    // outlive the activity.
    private var shownDialog: Dialog? = null
    /**
     * Intent and Bundle both store a missing seed as -1, and any negative value read back becomes
     * null here.
     */
    private var gameSeed: Long? = null   // null = fällt tillbaka till tid
    private var isDaily = false  // intent-ursprung

    // Aktuellt seed/daily för pågående spelet (kan avvika från intent efter "New Word")
    private var currentGameSeed = 0L
    /**
     * True only when the intent asked for a daily game and supplied a seed. It drives the daily
     * badge, the history record, the daily-played preference and the end dialog's first button.
     */
    private var currentGameIsDaily = false

    private val normalPhrases = listOf(
        "Bra ord!", "Snyggt!", "Fint!", "Bra gjort!", "Fortsätt så!",
        "Nätt!", "Bra jobbat!", "Alldeles rätt!", "Härligt!", "Fiffigt!"
    )
    private val superlativePhrases = listOf(
        "Utmärkt!", "Lysande!", "Fantastiskt!", "Imponerande!",
        "Strålande!", "Suveränt!", "Briljant!", "Enastående!", "Mäktigt!"
    )

    /**
     * Picks a toast by word length: exactly 9 gives the excellent string, 7 or 8 picks a random
     * superlative phrase (for example, an 8-letter word), and anything shorter picks a normal
     * phrase.
     */
    private fun randomExclamation(length: Int): String = when {
        length == 9 -> getString(R.string.excellent)
        length >= 7 -> superlativePhrases.random()
        else -> normalPhrases.random()
    }

    // Grid interaction
    private val selectedCellIndices = mutableListOf<Int>() // order = position in current word

    // Cell views
    private val cellViews = arrayOfNulls<TextView>(9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps 16dp of padding clear of the system bars. For example, at density 2.75 the margin
        // is 44px, which is added to the status bar height at the top and the navigation bar
        // height at the bottom. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val m = (16 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, m + systemBars.top, v.paddingRight, m + systemBars.bottom)
            windowInsets
        }

        engine = GameEngine(this)

        // A recreated activity restores the saved round instead of generating a new one, so
        // rotation keeps the same puzzle and progress.
        if (savedInstanceState != null) {
            restoreGame(savedInstanceState)
        } else {
            // -1 is the default when no seed extra is present, and any negative value means no
            // fixed seed.
            val seedFromIntent = intent.getLongExtra("seed", -1L)
            gameSeed = if (seedFromIntent >= 0L) seedFromIntent else null
            isDaily = intent.getBooleanExtra("isDaily", false)
            setupGame()
        }

        binding.btnSubmit.setOnClickListener { submitWord() }
        binding.btnBackspace.setOnClickListener { backspace() }
        binding.btnShuffle.setOnClickListener { shuffleGrid() }
        binding.btnAbort.setOnClickListener { confirmAbort() }

        // While a round is running, back brings MainActivity forward with REORDER_TO_FRONT instead
        // of finishing, so this activity and its round stay alive; once the game is over, back
        // just closes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!gameOver) {
                    startActivity(Intent(this@GameActivity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                } else {
                    finish()
                }
            }
        })
    }

    private fun setupGame() {
        // Spara vilket seed/daily-typ som faktiskt ska köras nu
        currentGameSeed = gameSeed ?: (System.currentTimeMillis() / 60000)
        currentGameIsDaily = isDaily && gameSeed != null

        // gameSeed behålls bara för dagsord; vanliga spel får ett nytt seed nästa omgång.
        // Dagsords-seedet (currentGameSeed) används för kalendern.
        val seedForGeneration = gameSeed
        // Clearing the seed for non-daily games makes a later setupGame from the end dialog's New
        // Word button generate a different puzzle. A daily game keeps its seed and would get the
        // same puzzle again.
        if (!isDaily) gameSeed = null

        val setup = engine.prepareGame(seedForGeneration)
        puzzleWord = setup.puzzleWord
        grid = setup.grid
        validWords = setup.validWords

        foundWords.clear()
        selectedCellIndices.clear()
        // endGameWon is left as is; see its field.
        gameOver = false
        lastFoundWord = ""
        binding.tvDailyBadge.visibility =
            if (currentGameIsDaily) View.VISIBLE else View.GONE

        // May defer itself until the root view has been laid out, so the grid can appear one frame
        // after the other views.
        buildGridViews()
        updateWordDisplay()
        updateWordCount()
        updateFoundWordsList()
        // Re-enables the buttons that endGame disabled, which matters when a new round starts from
        // the end dialog.
        binding.btnSubmit.isEnabled = true
        binding.btnBackspace.isEnabled = true
    }

    /**
     * Closes any dialog still open so its window does not remain attached after the activity is
     * gone.
     */
    override fun onDestroy() {
        shownDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The grid is stored as one string and the sets as ArrayLists. The selection keeps its order,
     * so the current word is rebuilt letter by letter. A null gameSeed is written as -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PUZZLE_WORD, puzzleWord)
        outState.putString(KEY_GRID, grid.joinToString(""))
        outState.putStringArrayList(KEY_VALID_WORDS, ArrayList(validWords))
        outState.putStringArrayList(KEY_FOUND_WORDS, ArrayList(foundWords))
        outState.putIntArray(KEY_SELECTED, selectedCellIndices.toIntArray())
        outState.putString(KEY_LAST_FOUND, lastFoundWord)
        outState.putBoolean(KEY_GAME_OVER, gameOver)
        outState.putBoolean(KEY_WON, endGameWon)
        outState.putLong(KEY_SEED, gameSeed ?: -1L)
        outState.putBoolean(KEY_IS_DAILY, isDaily)
        outState.putLong(KEY_CURRENT_SEED, currentGameSeed)
        outState.putBoolean(KEY_CURRENT_IS_DAILY, currentGameIsDaily)
    }

    /**
     * Must run after binding is inflated, because it rebuilds the grid and labels right away.
     */
    private fun restoreGame(state: Bundle) {
        puzzleWord = state.getString(KEY_PUZZLE_WORD, "")
        grid = state.getString(KEY_GRID, "").toList()
        validWords = state.getStringArrayList(KEY_VALID_WORDS)?.toSet() ?: emptySet()
        foundWords.clear()
        foundWords.addAll(state.getStringArrayList(KEY_FOUND_WORDS) ?: emptyList())
        selectedCellIndices.clear()
        state.getIntArray(KEY_SELECTED)?.forEach { selectedCellIndices.add(it) }
        lastFoundWord = state.getString(KEY_LAST_FOUND, "")
        gameOver = state.getBoolean(KEY_GAME_OVER)
        endGameWon = state.getBoolean(KEY_WON)
        val s = state.getLong(KEY_SEED, -1L)
        gameSeed = if (s >= 0L) s else null
        isDaily = state.getBoolean(KEY_IS_DAILY)
        // Falls back to 0 when the key is missing.
        currentGameSeed = state.getLong(KEY_CURRENT_SEED)
        currentGameIsDaily = state.getBoolean(KEY_CURRENT_IS_DAILY)
        binding.tvDailyBadge.visibility =
            if (currentGameIsDaily) View.VISIBLE else View.GONE

        buildGridViews()
        updateWordDisplay()
        updateWordCount()
        updateFoundWordsList()
        binding.btnSubmit.isEnabled = !gameOver
        binding.btnBackspace.isEnabled = !gameOver

        // The dialog itself is not saved, so a round that had already ended shows its end dialog
        // again after recreation.
        if (gameOver) {
            showEndDialog(endGameWon)
        }
    }

    /**
     * Sizes cells from the root view's measured area, so it re-posts itself until the root has a
     * nonzero height. Example in portrait: availW 1000, availH 1800, margin 16px gives gridSpaceH
     * 771, and cellSize = min((1000 - 96) / 3 = 301, 771 / 3 = 257) = 257.
     */
    private fun buildGridViews() {
        val root = binding.root
        if (root.height == 0) { root.post { buildGridViews() }; return }

        val container = binding.letterGrid
        container.removeAllViews()
        container.rowCount = 3
        container.columnCount = 3

        val margin = 6.dpToPx()
        val availW = root.width - root.paddingStart - root.paddingEnd
        val availH = root.height - root.paddingTop - root.paddingBottom
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // I landscape får rutnätet halva bredden och nästan hela höjden.
        val gridSpaceW = if (isLandscape) availW / 2 else availW
        // In portrait the grid is limited to 3/7 of the free height, leaving room for the word
        // display, buttons and found list.
        val gridSpaceH = if (isLandscape) availH * 92 / 100 else availH * 3 / 7
        val cellSize = ((gridSpaceW - 6 * margin) / 3).coerceAtMost(gridSpaceH / 3)

        // Views are recreated on each call. Each click listener captures its position rather than
        // a letter, so after a shuffle the same position shows the new letter.
        for (index in 0..8) {
            val letter = grid[index]
            val tv = TextView(this).apply {
                text = letter.uppercaseChar().toString()
                textSize = 44f
                setTypeface(null, Typeface.BOLD)
                gravity = Gravity.CENTER
                isClickable = true
                isFocusable = true
            }

            val params = GridLayout.LayoutParams().apply {
                width = cellSize
                height = cellSize
                setMargins(6, 6, 6, 6)
                rowSpec = GridLayout.spec(index / 3)
                columnSpec = GridLayout.spec(index % 3)
            }
            tv.layoutParams = params

            tv.setOnClickListener { onCellTapped(index) }

            cellViews[index] = tv
            container.addView(tv)
            // Runs after the view is stored in cellViews, so restored selections are highlighted
            // again.
            refreshCellAppearance(index)
        }
    }

    /**
     * Tapping the most recently selected cell undoes it, and tapping any earlier selected cell
     * does nothing. For example, with selection [4, 0, 2], tapping 2 gives [4, 0], while tapping 4
     * is ignored.
     */
    private fun onCellTapped(index: Int) {
        if (gameOver) return

        // If already currently selected (last in chain = backspace-able), backspace
        if (selectedCellIndices.isNotEmpty() && selectedCellIndices.last() == index) {
            backspace()
            return
        }

        // Don't add a cell already used in this word
        if (selectedCellIndices.contains(index)) return

        selectedCellIndices.add(index)
        refreshCellAppearance(index)
        updateWordDisplay()
    }

    private fun backspace() {
        if (selectedCellIndices.isEmpty()) return
        // Only the removed cell changes state, so it is the only one redrawn.
        val removed = selectedCellIndices.removeAt(selectedCellIndices.lastIndex)
        refreshCellAppearance(removed)
        updateWordDisplay()
    }

    private fun clearCurrentWord() {
        // Copies the indices before clearing, so each refresh sees its cell as unselected.
        val indices = selectedCellIndices.toList()
        selectedCellIndices.clear()
        indices.forEach { refreshCellAppearance(it) }
        updateWordDisplay()
    }

    /**
     * Combines two flags, selected and centre (position 4), into one of four backgrounds. Selected
     * cells switch their text to the background colour to contrast with the highlighted drawable.
     */
    private fun refreshCellAppearance(index: Int) {
        val tv = cellViews[index] ?: return
        val isCenter = index == 4
        val isSelected = index in selectedCellIndices

        tv.setBackgroundResource(
            if (isSelected && isCenter) R.drawable.cell_center_selected
            else if (isSelected) R.drawable.cell_selected
            else if (isCenter) R.drawable.cell_center
            else R.drawable.cell_normal
        )
        tv.setTextColor(
            if (isSelected) ContextCompat.getColor(this, R.color.bg_main)
            else ContextCompat.getColor(this, R.color.text_primary)
        )
    }

    private fun updateWordDisplay() {
        val word = selectedCellIndices.joinToString("") { grid[it].uppercaseChar().toString() }
        binding.tvCurrentWord.text = word
    }

    /**
     * The selection holds positions, which would point at different letters after the reshuffle,
     * so the word is cleared first.
     */
    private fun shuffleGrid() {
        if (gameOver) return
        clearCurrentWord()
        grid = engine.reshuffleGrid(grid)
        buildGridViews()
    }

    private fun submitWord() {
        if (gameOver) return
        // Uses the grid letters as stored, not uppercased like the display, so lookups in
        // foundWords and validWords use the grid's own case.
        val word = selectedCellIndices.joinToString("") { grid[it].toString() }
        if (word.isEmpty()) return

        // Repeats are rejected here, before the engine is asked.
        if (word in foundWords) {
            showToast(getString(R.string.already_found))
            clearCurrentWord()
            return
        }

        val result = engine.isValidGuess(word, grid, validWords)

        when (result) {
            GameEngine.GuessResult.VALID -> {
                lastFoundWord = word
                foundWords.add(word)
                updateWordCount()
                updateFoundWordsList()
                vibrateSuccess(word.length == 9)
                showToast(randomExclamation(word.length))

                // Winning is a count comparison, checked only after a VALID result has been added.
                if (foundWords.size == validWords.size) {
                    endGame(won = true)
                }
            }
            GameEngine.GuessResult.TOO_SHORT ->
                showToast(getString(R.string.too_short))
            GameEngine.GuessResult.MISSING_CENTER ->
                showToast(getString(R.string.missing_center, engine.getCenterLetter(grid).uppercaseChar()))
            GameEngine.GuessResult.WRONG_LETTERS ->
                showToast(getString(R.string.wrong_letters))
            GameEngine.GuessResult.NOT_A_WORD ->
                showToast(getString(R.string.not_a_word, word.uppercase()))
        }

        // Runs after every outcome except a repeat (which returned early), so a rejected word must
        // be tapped again.
        clearCurrentWord()
    }

    private fun updateWordCount() {
        binding.tvWordCount.text = getString(R.string.word_count, foundWords.size, validWords.size)
    }

    /**
     * Shows found words alphabetically, joined by two spaces, with nine-letter words prefixed by a
     * star and uppercased. The underline range is summed from the displayed texts. For example,
     * with "abc", "★ ABCDEFGHI" and "bad", underlining "bad" gives start (3 + 2) + (11 + 2) = 18
     * and end 21.
     */
    private fun updateFoundWordsList() {
        val sortedWords = foundWords.sorted()
        val displayTexts = sortedWords.map { w -> if (w.length == 9) "★ " + w.uppercase() else w }
        val fullText = displayTexts.joinToString("  ")

        val spannable = SpannableString(fullText)
        if (lastFoundWord.isNotEmpty()) {
            // Walk the actual displayed texts to find the correct span position
            // (including any "★ " prefix on nine-letter words).
            val pos = sortedWords.indexOf(lastFoundWord)
            if (pos >= 0) {
                val start = displayTexts.take(pos).sumOf { it.length + 2 } // +2 for "  " separators
                val end = start + displayTexts[pos].length
                spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tvFoundWords.text = spannable
    }

    /**
     * Sets gameOver first, so taps, submit, shuffle and abort are ignored from here on. It then
     * records the round and shows the dialog.
     */
    private fun endGame(won: Boolean = false) {
        gameOver = true
        endGameWon = won
        binding.btnSubmit.isEnabled = false
        binding.btnBackspace.isEnabled = false
        GameHistory.save(this, GameHistory.Record(
            type = GameHistory.GameType.NIAN,
            timestamp = System.currentTimeMillis(),
            seed = currentGameSeed,
            isDaily = currentGameIsDaily,
            won = won,
            foundWords = foundWords.sorted(),
            missedWords = (validWords - foundWords).sortedBy { it },
            totalWords = validWords.size,
            grid = grid.joinToString(""),
            puzzleWord = puzzleWord
        ))
        // Marks the daily under the "nian" key with this round's seed.
        if (currentGameIsDaily) Prefs.setDailyPlayedDay(this, "nian", currentGameSeed)
        showEndDialog(won)
    }

    /**
     * Builds the end summary from the current sets, so it can also be called from restoreGame. The
     * percentage uses integer division; for example, 7 of 30 gives 700 / 30 = 23.
     */
    private fun showEndDialog(won: Boolean) {
        val missed = (validWords - foundWords).sortedBy { it }
        val foundPuzzleWord = foundWords.contains(puzzleWord)

        val messageBuilder = SpannableStringBuilder()
        val pct = if (validWords.isNotEmpty()) foundWords.size * 100 / validWords.size else 0
        messageBuilder.append(
            if (won) getString(R.string.game_won)
            else getString(R.string.game_over, foundWords.size, validWords.size, pct)
        )

        if (foundWords.isNotEmpty()) {
            messageBuilder.append("\n\n${getString(R.string.found_words_end)}\n")
            val markedWords = foundWords.sorted().joinToString(", ") { w ->
                if (w.length == 9) "★ " + w.uppercase() else w
            }
            messageBuilder.append(markedWords)
        }

        if (missed.isNotEmpty()) {
            messageBuilder.append("\n\n${getString(R.string.missed_words)}\n")
            // When the nine-letter word was missed, it leads in bold, followed by at most 19 other
            // missed words, so both branches list up to 20 entries.
            if (!foundPuzzleWord) {
                // Det missade niobokstavsordet visas först i fetstil, följt av de övriga.
                val start = messageBuilder.length
                messageBuilder.append(puzzleWord.uppercase())
                messageBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, messageBuilder.length, 0
                )
                val others = missed.filter { it != puzzleWord }.take(19)
                if (others.isNotEmpty()) messageBuilder.append(", ").append(others.joinToString(", "))
            } else {
                messageBuilder.append(missed.take(20).joinToString(", "))
            }
        }

        val dialogView = layoutInflater.inflate(R.layout.dialog_end_game, null)
        dialogView.findViewById<TextView>(R.id.tvEndTitle).text =
            getString(if (won) R.string.congratulations else R.string.time_up)
        dialogView.findViewById<TextView>(R.id.tvEndMessage).text = messageBuilder

        val endGrid = dialogView.findViewById<GridLayout>(R.id.gridEndGame)
        val screenWidth = resources.displayMetrics.widthPixels
        // End-dialog cells are 13% of the screen width, so a 1080px-wide screen gives 140px cells.
        val cellSize = (screenWidth * 0.13).toInt()

        for (index in 0..8) {
            val tv = TextView(this).apply {
                text = grid[index].uppercaseChar().toString()
                textSize = 28f
                setTypeface(null, Typeface.BOLD)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(this@GameActivity, R.color.text_primary))
                setBackgroundResource(
                    if (index == 4) R.drawable.cell_center else R.drawable.cell_normal
                )
            }
            val params = GridLayout.LayoutParams().apply {
                width = cellSize
                height = cellSize
                setMargins(4, 4, 4, 4)
                rowSpec = GridLayout.spec(index / 3)
                columnSpec = GridLayout.spec(index % 3)
            }
            tv.layoutParams = params
            endGrid.addView(tv)
        }

        // Full-screen and not cancelable, so touches outside cannot dismiss it; closing goes
        // through the buttons or the key listener below.
        val dialog = Dialog(this, R.style.Theme_Nian)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false) // closed via the buttons or the back key handler
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        ViewCompat.setOnApplyWindowInsetsListener(dialogView) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val m = (28 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, m + systemBars.top, v.paddingRight, m + systemBars.bottom)
            windowInsets
        }

        // Reacts only on ACTION_UP, so a single back press dismisses the dialog and finishes the
        // activity once. Other keys fall through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss(); finish(); true
            } else false
        }

        dialog.show()
        // Kept so onDestroy can dismiss it.
        shownDialog = dialog

        val btnNewGame = dialogView.findViewById<Button>(R.id.btnEndNewGame)
        // For a daily game, setupGame would reuse the kept daily seed and replay the same puzzle,
        // so the first button returns to the menu instead.
        if (currentGameIsDaily) {
            btnNewGame.text = getString(R.string.back_to_menu)
            btnNewGame.setOnClickListener { dialog.dismiss(); finish() }
        } else {
            btnNewGame.setOnClickListener { dialog.dismiss(); setupGame() }
        }
        dialogView.findViewById<Button>(R.id.btnEndQuit).setOnClickListener {
            dialog.dismiss(); finish()
        }
    }

    /**
     * Unlike the end dialog, this one can be cancelled with back or an outside tap, which leaves
     * the round running.
     */
    private fun confirmAbort() {
        if (gameOver) return
        val dv = layoutInflater.inflate(R.layout.dialog_abort, null)
        val dlg = Dialog(this, R.style.Theme_Nian)
        dlg.setContentView(dv)
        dlg.setCancelable(true)
        dlg.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // No button — just dismiss
        dv.findViewById<Button>(R.id.btnAbortNo).setOnClickListener {
            dlg.dismiss()
        }
        // Yes button — end the game as lost
        dv.findViewById<Button>(R.id.btnAbortYes).setOnClickListener {
            dlg.dismiss()
            endGame(won = false)
        }
        dlg.show()
        shownDialog = dlg
    }

    private fun vibrateSuccess(nineLetter: Boolean) {
        VibrationHelper.vibrateSuccess(this, nineLetter)
    }

    private fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * Truncates toward zero; for example, 6dp at density 2.75 gives 16px.
     */
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density).toInt()
}
