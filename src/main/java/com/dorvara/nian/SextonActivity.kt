/*
 * A 4x4 letter-grid word game runs here. The player swipes across adjacent cells to spell words,
 * and each word is checked against a set of valid words. The grid and word set come either from
 * SextonEngine.prepareGame in setupGame or from the saved Bundle in restoreGame. Both paths then
 * rebuild the cell views, the current-word text, the counter and the found-words list. One touch
 * listener on the GridLayout hit-tests coordinates to cell indices, onCellEntered grows
 * selectedIndices, and submitSwipe scores the word when the finger lifts. Finding all words or
 * confirming an abort calls endGame, which saves history and shows the end dialog; gameOver then
 * blocks further selection.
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
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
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
import com.dorvara.nian.databinding.ActivitySextonBinding

class SextonActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySextonBinding
    private lateinit var engine: SextonEngine

    /**
     * Sixteen letters in row-major order: index i sits at row i / 4, column i % 4, and cellViews
     * uses the same indexing.
     */
    private var grid: List<Char> = emptyList()
    private var validWords: Set<String> = emptySet()
    private var gameOver: Boolean = false
    private var endGameWon: Boolean = false
    // The end or abort dialog last shown, dismissed in onDestroy so that its window does not
    // outlive the activity.
    private var shownDialog: Dialog? = null
    /**
     * Seed taken from the intent, where null means the engine picks its own grid; setupGame clears
     * it after use unless the game is daily.
     */
    private var gameSeed: Long? = null
    /**
     * Seed value written to GameHistory and to the daily-played preference; when no seed was given
     * it is the current time in whole minutes.
     */
    private var currentGameSeed: Long = 0L
    private val foundWords = mutableSetOf<String>()
    private val selectedIndices = mutableListOf<Int>()
    /**
     * True only when the intent asked for a daily game and also supplied a seed; it decides the
     * badge, the daily preference and the end-dialog buttons.
     */
    private var currentGameIsDaily: Boolean = false
    private var isDaily: Boolean = false

    /**
     * Cell views filled by buildGridViews; entries stay null until the first measured layout, and
     * refreshCellAppearance and cellIndexAt skip nulls.
     */
    private val cellViews = arrayOfNulls<TextView>(16)
    // Avstånd in från varje cellkant där en svepning inte räknas som träff.
    private var cellHitInset: Float = 0f

    private val normalPhrases     = listOf("Bra ord!", "Snyggt!", "Fint!", "Bra gjort!", "Fortsätt så!", "Nätt!", "Bra jobbat!", "Alldeles rätt!", "Härligt!", "Fiffigt!")
    private val superlativePhrases = listOf("Utmärkt!", "Lysande!", "Fantastiskt!", "Imponerande!", "Strålande!", "Suverän!", "Briljant!", "Enastående!", "Mäktigt!")

    /**
     * Words of 7 or more letters draw from the superlatives, so a 7-letter word gets e.g.
     * "Lysande!" while a 6-letter word gets a normal phrase.
     */
    private fun randomExclamation(length: Int): String =
        (if (length >= 7) superlativePhrases else normalPhrases).random()

    private fun vibrateSuccess(nineLetter: Boolean) {
        VibrationHelper.vibrateSuccess(this, nineLetter)
    }

    // Nycklar för sparat tillstånd.
    private companion object {
        const val KEY_GRID             = "grid"
        const val KEY_VALID_WORDS      = "validWords"
        const val KEY_FOUND_WORDS      = "foundWords"
        const val KEY_LAST_FOUND       = "lastFoundWord"
        const val KEY_GAME_OVER        = "gameOver"
        const val KEY_WON              = "endGameWon"
        const val KEY_SEED             = "gameSeed"
        const val KEY_IS_DAILY         = "isDaily"
        const val KEY_CURRENT_SEED     = "currentGameSeed"
        const val KEY_CURRENT_IS_DAILY = "currentGameIsDaily"
    }

    /**
     * Word underlined in the found list; an empty string means nothing is underlined.
     */
    private var lastFoundWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySextonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the content clear of the status and navigation bars plus 16 dp; at density 2.0
        // with a 50 px status bar the top padding becomes 82 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val pad = (16 * resources.displayMetrics.density).toInt()
            view.setPadding(view.paddingLeft, bars.top + pad, view.paddingRight, bars.bottom + pad)
            insets
        }

        engine = SextonEngine(this)

        if (savedInstanceState != null) {
            restoreGame(savedInstanceState)
        } else {
            // Any negative value, including the -1 default for a missing extra, is treated as no
            // seed.
            val seedExtra = intent.getLongExtra("seed", -1L)
            gameSeed = if (seedExtra >= 0L) seedExtra else null
            isDaily = intent.getBooleanExtra("isDaily", false)
            setupGame()
        }

        binding.btnAbort.setOnClickListener { confirmAbort() }

        // While a game runs, Back brings the main menu forward and leaves this activity alive with
        // its game; after the game ends it closes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!gameOver) {
                    // Spelet pågår: lägg huvudmenyn överst utan att avsluta spelet.
                    startActivity(
                        Intent(this@SextonActivity, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                } else {
                    finish()
                }
            }
        })
    }

    private fun setupGame() {
        // With no seed, e.g. 120,000 ms since the epoch gives 2; this value is only recorded,
        // while the engine receives gameSeed itself.
        currentGameSeed    = gameSeed ?: (System.currentTimeMillis() / 60_000L)
        currentGameIsDaily = isDaily && gameSeed != null
        val prepared = engine.prepareGame(gameSeed)
        // Runs after prepareGame has used the seed, so a later "new game" from the end dialog
        // passes null and gets a fresh grid.
        if (!isDaily) gameSeed = null
        grid       = prepared.grid
        validWords = prepared.validWords
        foundWords.clear()
        lastFoundWord = ""
        selectedIndices.clear()
        gameOver = false
        binding.tvDailyBadge.visibility = if (currentGameIsDaily) View.VISIBLE else View.GONE
        buildGridViews()
        updateWordDisplay()
        updateWordCount()
        updateFoundWordsList()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity when it is
        // destroyed, e.g. on rotation.
        shownDialog?.dismiss()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The grid goes out as one string and restoreGame turns it back into characters with
        // toList.
        outState.putString(KEY_GRID, grid.joinToString(""))
        outState.putStringArrayList(KEY_VALID_WORDS, ArrayList(validWords))
        outState.putStringArrayList(KEY_FOUND_WORDS, ArrayList(foundWords))
        outState.putString(KEY_LAST_FOUND, lastFoundWord)
        outState.putBoolean(KEY_GAME_OVER, gameOver)
        outState.putBoolean(KEY_WON, endGameWon)
        // A null seed is stored as -1, matching the negative check in restoreGame.
        outState.putLong(KEY_SEED, gameSeed ?: -1L)
        outState.putBoolean(KEY_IS_DAILY, isDaily)
        outState.putLong(KEY_CURRENT_SEED, currentGameSeed)
        outState.putBoolean(KEY_CURRENT_IS_DAILY, currentGameIsDaily)
    }

    private fun restoreGame(state: Bundle) {
        // Defaults to an empty string when the key is absent.
        grid = state.getString(KEY_GRID, "").toList()
        validWords = state.getStringArrayList(KEY_VALID_WORDS)?.toSet() ?: emptySet()
        foundWords.clear()
        foundWords.addAll(state.getStringArrayList(KEY_FOUND_WORDS) ?: emptyList())
        selectedIndices.clear()
        lastFoundWord      = state.getString(KEY_LAST_FOUND, "")
        gameOver           = state.getBoolean(KEY_GAME_OVER)
        endGameWon         = state.getBoolean(KEY_WON)
        val seedBack       = state.getLong(KEY_SEED, -1L)
        gameSeed           = if (seedBack >= 0L) seedBack else null
        isDaily            = state.getBoolean(KEY_IS_DAILY)
        currentGameSeed    = state.getLong(KEY_CURRENT_SEED)
        currentGameIsDaily = state.getBoolean(KEY_CURRENT_IS_DAILY)
        binding.tvDailyBadge.visibility = if (currentGameIsDaily) View.VISIBLE else View.GONE
        buildGridViews()
        updateWordDisplay()
        updateWordCount()
        updateFoundWordsList()
        // Dialogs are not restored with the activity, so a finished game reopens its end dialog
        // here.
        if (gameOver) showEndDialog(endGameWon)
    }

    private fun buildGridViews() {
        // Vänta tills root-vyn har mätts; med height=0 skulle cellerna få storlek 0.
        val root = binding.root
        if (root.height == 0) {
            // Posting retries after the next layout pass, once the root has a height.
            root.post { buildGridViews() }
            return
        }
        val gridLayout = binding.letterGrid
        gridLayout.removeAllViews()
        gridLayout.rowCount    = 4
        gridLayout.columnCount = 4

        // Worked portrait example: root 1000 x 1800 px after padding at density 2 gives margin 10,
        // gridW 1000 and gridH 800. CellSize is then min((1000 - 80) / 4, 800 / 4) = 200 and the
        // inset is 40.
        val margin   = (5 * resources.displayMetrics.density).toInt()
        val availW   = root.width  - root.paddingStart - root.paddingEnd
        val availH   = root.height - root.paddingTop   - root.paddingBottom
        val landscape  = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape the grid gets half the width and 92% of the height; in portrait it gets the
        // full width and 4/9 of the height.
        val gridW      = if (landscape) availW / 2 else availW
        val gridH      = if (landscape) (availH * 92 / 100) else (availH * 4 / 9)
        // margin * 8 reserves two margins for each of the four cells in a row.
        val cellSize = minOf((gridW - margin * 8) / 4, gridH / 4)
        // Only the central 60% of each cell counts as a hit, so a diagonal swipe passing near a
        // corner does not pick up the neighbouring cells.
        cellHitInset = cellSize * 0.2f

        for (i in 0 until 16) {
            val cell = TextView(this)
            cell.text    = grid[i].uppercaseChar().toString()
            cell.textSize = 44f
            cell.setTypeface(null, Typeface.BOLD)
            cell.gravity = Gravity.CENTER

            val lp = GridLayout.LayoutParams()
            lp.width  = cellSize
            lp.height = cellSize
            // These margins are raw pixels, not the density-scaled margin used to size cells.
            lp.setMargins(5, 5, 5, 5)
            lp.rowSpec    = GridLayout.spec(i / 4)
            lp.columnSpec = GridLayout.spec(i % 4)
            cell.layoutParams = lp

            cellViews[i] = cell
            gridLayout.addView(cell)
            refreshCellAppearance(i)
        }
        // En enda touch-lyssnare på gridLayout; rätt cell hittas
        // genom träfftest på koordinaterna.
        gridLayout.setOnTouchListener { _, event ->
            handleTouch(event); true
        }
    }

    private fun refreshCellAppearance(index: Int) {
        val cell = cellViews[index] ?: return
        // Selected cells get the selected drawable and the background colour as text colour; the
        // others get the normal look.
        val selected = index in selectedIndices
        cell.setBackgroundResource(if (selected) R.drawable.cell_selected else R.drawable.cell_normal)
        val res = if (selected) R.color.bg_main else R.color.text_primary
        cell.setTextColor(ContextCompat.getColor(this, res))
    }

    private fun handleTouch(event: MotionEvent) {
        // ACTION_MASK strips the pointer-index bits so multi-touch codes compare correctly.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (gameOver) return
                val idx = cellIndexAt(event.x, event.y)
                if (idx >= 0) onCellEntered(idx)
            }
            // Lift or cancel always submits; submitSwipe itself ignores the word once the game is
            // over.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> submitSwipe()
        }
    }

    // Returnerar index för cellen vars inskjutna träffyta innehåller x/y,
    // annars -1.
    private fun cellIndexAt(x: Float, y: Float): Int {
        for (i in 0 until 16) {
            val cell = cellViews[i] ?: continue
            // Touch coordinates and cell bounds are both relative to gridLayout, since the cells
            // are its direct children; right and bottom edges are exclusive.
            if (x >= cell.left + cellHitInset && x < cell.right  - cellHitInset &&
                y >= cell.top  + cellHitInset && y < cell.bottom - cellHitInset
            ) return i
        }
        return -1
    }

    private fun onCellEntered(index: Int) {
        // The first cell touched starts a word with no adjacency check.
        if (selectedIndices.isEmpty()) {
            selectedIndices.add(index); refreshCellAppearance(index); updateWordDisplay(); return
        }
        val last = selectedIndices.last()
        // A cell can be used once per word; staying on the last cell during ACTION_MOVE adds
        // nothing.
        if (last == index || index in selectedIndices) return
        // A non-adjacent jump is ignored, so a fast swipe that skips a cell adds nothing until it
        // enters a neighbour of the last cell.
        if (!engine.isAdjacent(last, index)) return
        selectedIndices.add(index); refreshCellAppearance(index); updateWordDisplay()
    }

    private fun submitSwipe() {
        // Builds the word from grid letters as stored, not uppercased, so it can be compared
        // directly with foundWords and validWords.
        val word = selectedIndices.joinToString("") { grid[it].toString() }
        // Words shorter than 3 letters, and unknown words, are dropped without a message.
        if (word.length >= 3 && !gameOver) {
            when {
                word in foundWords  -> showToast(getString(R.string.already_found))
                word in validWords  -> {
                    lastFoundWord = word
                    foundWords.add(word)
                    updateWordCount(); updateFoundWordsList()
                    vibrateSuccess(word.length == 9)
                    showToast(randomExclamation(word.length))
                    // Only entries of validWords are ever added, so equal sizes mean every valid
                    // word has been found.
                    if (foundWords.size == validWords.size) endGame(won = true)
                }
            }
        }
        clearSelection()
    }

    fun clearSelection() {
        // The copy is taken before clearing so each refresh sees the cell as unselected.
        val prev = selectedIndices.toList()
        selectedIndices.clear()
        prev.forEach { refreshCellAppearance(it) }
        updateWordDisplay()
    }

    private fun updateWordDisplay() {
        binding.tvCurrentWord.text =
            selectedIndices.joinToString("") { grid[it].uppercaseChar().toString() }
    }

    private fun updateWordCount() {
        binding.tvWordCount.text = getString(R.string.word_count, foundWords.size, validWords.size)
    }

    private fun updateFoundWordsList() {
        val sortedWords   = foundWords.sorted()
        // Nine-letter words are shown uppercased with a star; the rest are shown as stored.
        val displayedList = sortedWords.map { w -> if (w.length == 9) "★ ${w.uppercase()}" else w }
        val fullText      = displayedList.joinToString("  ")

        val span = SpannableString(fullText)
        if (lastFoundWord.isNotEmpty()) {
            val lastIdx = sortedWords.indexOf(lastFoundWord)
            if (lastIdx >= 0) {
                var start = 0
                // Adds 2 for each two-space separator; for ["arm", "ost"] with "ost" last found,
                // the underline runs from 5 to 8.
                for (i in 0 until lastIdx) start += displayedList[i].length + 2
                span.setSpan(UnderlineSpan(), start, start + displayedList[lastIdx].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.tvFoundWords.text = span
    }

    private fun endGame(won: Boolean = false) {
        // endGameWon is kept so that restoreGame can show the same dialog again.
        gameOver   = true; endGameWon = won
        GameHistory.save(this, GameHistory.Record(
            type = GameHistory.GameType.SEXTON, timestamp = System.currentTimeMillis(),
            seed = currentGameSeed, isDaily = currentGameIsDaily, won = won,
            foundWords = foundWords.sorted(), missedWords = (validWords - foundWords).sortedBy { it },
            totalWords = validWords.size, grid = grid.joinToString("")
        ))
        // Only daily games mark the day as played, keyed by the current seed.
        if (currentGameIsDaily) Prefs.setDailyPlayedDay(this, "sexton", currentGameSeed)
        showEndDialog(won)
    }

    private fun showEndDialog(won: Boolean) {
        val missed     = (validWords - foundWords).sortedBy { it }
        val msg        = SpannableStringBuilder()
        // Integer percentage: 7 of 20 words gives 35, and an empty word set gives 0 to avoid
        // dividing by zero.
        val percentage = if (validWords.isNotEmpty()) foundWords.size * 100 / validWords.size else 0
        msg.append(if (won) getString(R.string.game_won) else getString(R.string.game_over, foundWords.size, validWords.size, percentage))
        if (foundWords.isNotEmpty()) {
            msg.append("\n\n${getString(R.string.found_words_end)}\n")
            msg.append(foundWords.sorted().joinToString(", ") { w -> if (w.length == 9) "★ ${w.uppercase()}" else w })
        }
        if (missed.isNotEmpty()) {
            msg.append("\n\n${getString(R.string.missed_words)}\n")
            // At most the first 20 missed words in alphabetical order are listed.
            msg.append(missed.take(20).joinToString(", "))
        }

        val dialogView = layoutInflater.inflate(R.layout.dialog_end_game, null)
        dialogView.findViewById<TextView>(R.id.tvEndTitle).text =
            getString(if (won) R.string.congratulations else R.string.time_up)
        dialogView.findViewById<TextView>(R.id.tvEndMessage).text = msg

        val endGrid  = dialogView.findViewById<GridLayout>(R.id.gridEndGame)
        endGrid.rowCount = 4; endGrid.columnCount = 4
        // End-dialog cells are 10% of the screen width each, independent of the game grid's size.
        val cellSize = (resources.displayMetrics.widthPixels * 0.10).toInt()
        for (i in 0 until 16) {
            val cell = TextView(this); cell.text = grid[i].uppercaseChar().toString()
            cell.textSize = 20f; cell.setTypeface(null, Typeface.BOLD); cell.gravity = Gravity.CENTER
            cell.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
            cell.setBackgroundResource(R.drawable.cell_normal)
            val lp = GridLayout.LayoutParams(); lp.width = cellSize; lp.height = cellSize
            lp.setMargins(3, 3, 3, 3)
            lp.rowSpec = GridLayout.spec(i / 4); lp.columnSpec = GridLayout.spec(i % 4)
            cell.layoutParams = lp; endGrid.addView(cell)
        }

        val dialog = Dialog(this, R.style.Theme_Nian)
        // Not cancellable, so the key listener handles Back instead: on key release it dismisses
        // the dialog and finishes the activity.
        dialog.setContentView(dialogView); dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ViewCompat.setOnApplyWindowInsetsListener(dialogView) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val pad  = (28 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, bars.top + pad, v.paddingRight, bars.bottom + pad)
            insets
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss(); finish(); true
            } else false
        }
        dialog.show()
        // Tracked so that onDestroy can dismiss it.
        shownDialog = dialog

        val btnNew = dialogView.findViewById<Button>(R.id.btnEndNewGame)
        // A daily game cannot be replayed from here, so the button returns to the menu.
        if (currentGameIsDaily) {
            btnNew.text = getString(R.string.back_to_menu)
            btnNew.setOnClickListener { dialog.dismiss(); finish() }
        } else {
            // Restarting calls setupGame in place, reusing this activity and clearing the found
            // words.
            btnNew.setOnClickListener { dialog.dismiss(); setupGame() }
        }
        dialogView.findViewById<Button>(R.id.btnEndQuit).setOnClickListener {
            dialog.dismiss(); finish()
        }
    }

    private fun confirmAbort() {
        // No abort dialog once the game has ended.
        if (gameOver) return
        val dialogView = layoutInflater.inflate(R.layout.dialog_abort, null)
        val dialog = Dialog(this, R.style.Theme_Nian)
        // Cancellable, so Back or an outside tap simply keeps playing.
        dialog.setContentView(dialogView); dialog.setCancelable(true)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogView.findViewById<Button>(R.id.btnAbortNo).setOnClickListener { dialog.dismiss() }
        // Confirming ends the game as lost, which saves history and shows the end dialog.
        dialogView.findViewById<Button>(R.id.btnAbortYes).setOnClickListener { dialog.dismiss(); endGame(won = false) }
        dialog.show()
        shownDialog = dialog
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
