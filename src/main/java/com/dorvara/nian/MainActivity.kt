/*
 * Serves as the launcher screen. Four game buttons open their game activities through gameIntent,
 * which attaches a seed and the daily flag read from Prefs. Two more buttons open the history and
 * settings screens, and another builds and shows a full-screen help dialog. Each time the screen
 * resumes, the game buttons are enabled or greyed out from the per-game daily records in Prefs.
 * Those records are compared against today's epoch day in the Stockholm zone.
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
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvara.nian.databinding.ActivityMainBinding
import java.time.LocalDate
import java.time.ZoneId

class MainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate, so every listener and onResume can rely on it being
     * initialised.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The four game buttons differ only in the target class; gameIntent decides the seed and
        // the daily flag for all of them.
        binding.btnNewGame.setOnClickListener {
            startActivity(gameIntent(GameActivity::class.java))
        }

        binding.btnSexan.setOnClickListener {
            startActivity(gameIntent(SexanActivity::class.java))
        }

        binding.btnFemman.setOnClickListener {
            startActivity(gameIntent(FemmanActivity::class.java))
        }

        binding.btnSexton.setOnClickListener {
            startActivity(gameIntent(SextonActivity::class.java))
        }

        // History and settings receive plain intents with no seed or daily extras.
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        binding.btnHelp.setOnClickListener {
            // Inflated with no parent, so the root's own layout params are dropped; the window
            // size set below decides how much space the dialog takes.
            val dialogView = layoutInflater.inflate(R.layout.dialog_help, null)
            val dialog = Dialog(this, R.style.Theme_Nian)
            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Pads the dialog below the status bar and above the navigation bar, plus 28dp of
            // breathing room. For example, at density 2.0 with a 48px status bar, the top padding
            // becomes 48 + 56 = 104px. Left and right padding are left as they were.
            ViewCompat.setOnApplyWindowInsetsListener(dialogView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val extra = (28 * resources.displayMetrics.density).toInt()
                v.setPadding(v.paddingLeft, bars.top + extra, v.paddingRight, bars.bottom + extra)
                // The insets are returned unconsumed, so child views still see them.
                insets
            }

            // The legend is rebuilt into the freshly inflated view each time the button is
            // pressed, so rows never pile up across openings.
            buildHelpLegend(dialogView.findViewById(R.id.legendContainer))
            dialogView.findViewById<View>(R.id.btnHelpBack).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        binding.btnQuit.setOnClickListener { finishAffinity() }
    }

    /**
     * Refreshing here means that coming back from a game or from settings shows the current daily
     * state without restarting the screen.
     */
    override fun onResume() {
        super.onResume()
        updateDailyButtonStates()
    }

    /**
     * In daily mode the seed is the Stockholm calendar day, so every launch on that day shares a
     * seed wherever the device is. Otherwise it is whole minutes since the epoch: 125000 ms gives
     * 2, and two launches within the same minute get the same seed.
     */
    private fun gameIntent(activityClass: Class<*>): Intent {
        val isDaily = Prefs.isDailyMode(this)
        val seed = if (isDaily) {
            LocalDate.now(ZoneId.of("Europe/Stockholm")).toEpochDay()
        } else {
            System.currentTimeMillis() / 60000L
        }
        return Intent(this, activityClass)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("seed", seed)
            .putExtra("isDaily", isDaily)
    }

    /**
     * When daily mode is off, all buttons are re-enabled and relabelled, undoing any greying left
     * over from an earlier daily pass.
     */
    private fun updateDailyButtonStates() {
        val isDaily = Prefs.isDailyMode(this)
        if (!isDaily) {
            resetButton(binding.btnNewGame, getString(R.string.play_nian))
            resetButton(binding.btnSexan, getString(R.string.play_sexan))
            resetButton(binding.btnFemman, getString(R.string.play_femman))
            resetButton(binding.btnSexton, getString(R.string.play_sexton))
            return
        }
        // This must use the same zone as gameIntent, so that the stored day and today refer to the
        // same calendar day.
        val today = LocalDate.now(ZoneId.of("Europe/Stockholm")).toEpochDay()
        // These game keys must match the ones Prefs.clearDailyPlayedDays removes, or a cleared
        // game could stay disabled.
        updateGameButton(binding.btnNewGame, "nian", R.string.play_nian, today)
        updateGameButton(binding.btnSexan, "sexan", R.string.play_sexan, today)
        updateGameButton(binding.btnFemman, "femman", R.string.play_femman, today)
        updateGameButton(binding.btnSexton, "sexton", R.string.play_sexton, today)
    }

    private fun updateGameButton(btn: Button, gameKey: String, labelRes: Int, today: Long) {
        // A game with no record reads as -1, which never equals today, so it stays playable.
        val done = Prefs.getDailyPlayedDay(this, gameKey) == today
        btn.isEnabled = !done
        btn.alpha = if (done) 0.38f else 1.0f
        btn.text = getString(labelRes)
    }

    private fun resetButton(btn: Button, label: String) {
        btn.isEnabled = true
        btn.alpha = 1.0f
        btn.text = label
    }

    /**
     * Appends three rows (correct, present, absent) to the container without clearing it first, so
     * callers must pass an empty container.
     */
    private fun buildHelpLegend(container: LinearLayout) {
        data class LegendRow(val color: Int, val label: Int, val absent: Boolean = false)

        val density = resources.displayMetrics.density
        // Swatches are 36dp squares, for example 72px at density 2.0.
        val tileSize = (36 * density).toInt()
        val borderColor = ContextCompat.getColor(this, R.color.tile_border)

        val rows = listOf(
            LegendRow(ContextCompat.getColor(this, R.color.tile_correct), R.string.help_legend_correct),
            LegendRow(ContextCompat.getColor(this, R.color.tile_present), R.string.help_legend_present),
            LegendRow(ContextCompat.getColor(this, R.color.tile_absent),  R.string.help_legend_absent, absent = true)
        )

        for (row in rows) {
            val rowLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { it.bottomMargin = (6 * density).toInt() }
            }

            val baseBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4 * density
                setColor(row.color)
                setStroke((2 * density).toInt(), borderColor)
            }

            // Only the absent row gets a wrapper drawable, which paints the normal tile and then a
            // slash over it.
            val tileBg = if (row.absent) {
                val slashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    color = borderColor
                    strokeWidth = 1.5f * density
                }
                // Absent tile: base tile with a diagonal slash drawn over it
                object : Drawable() {
                    override fun draw(canvas: Canvas) {
                        // The bounds are copied on every draw, so the base tile always fills
                        // whatever size the swatch view has been given.
                        baseBg.bounds = bounds
                        baseBg.draw(canvas)
                        // The slash runs from bottom-left to top-right, inset 4dp from each edge.
                        // On a 72px tile at density 2.0 it goes from (8,64) to (64,8).
                        val pad = 4 * density
                        canvas.drawLine(
                            bounds.left + pad, bounds.bottom - pad,
                            bounds.right - pad, bounds.top + pad,
                            slashPaint
                        )
                    }
                    /**
                     * Alpha and colour filter are forwarded only to the base tile; the slash paint
                     * is not affected by them.
                     */
                    override fun setAlpha(a: Int) { baseBg.alpha = a }
                    override fun setColorFilter(cf: ColorFilter?) { baseBg.colorFilter = cf }
                    /**
                     * getOpacity is deprecated but still abstract, so it has to be overridden.
                     * TRANSLUCENT fits the transparent rounded corners.
                     */
                    @Suppress("DEPRECATION")
                    override fun getOpacity() = PixelFormat.TRANSLUCENT
                }
            } else baseBg

            // A text-less TextView used purely as a coloured square carrying the tile drawable.
            val swatch = TextView(this).apply {
                background = tileBg
                layoutParams = LinearLayout.LayoutParams(tileSize, tileSize).also {
                    it.marginEnd = (12 * density).toInt()
                }
            }

            val label = TextView(this).apply {
                text = getString(row.label)
                textSize = 14f
                setTypeface(null, Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(this@MainActivity, R.color.text_primary))
            }

            rowLayout.addView(swatch)
            rowLayout.addView(label)
            container.addView(rowLayout)
        }
    }
}
