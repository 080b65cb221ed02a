/*
 * Shows the stored theme, daily mode and vibration level, then writes each change back to Prefs.
 * The controls are given their stored values before any listener is attached. vibrationButtons
 * maps each vibration constant to its radio button both ways: by value when the screen is shown,
 * and by button id when one is picked. Changing the theme also calls NianApp.applyTheme, so the
 * change shows at once.
 */
package com.dorvara.nian

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvara.nian.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding

    // Radio button of each vibration level, in Prefs' order
    private val vibrationButtons = listOf(
        Prefs.VIB_OFF to R.id.rbVibOff,
        Prefs.VIB_LIGHT to R.id.rbVibLight,
        Prefs.VIB_STANDARD to R.id.rbVibStandard,
        Prefs.VIB_STRONG to R.id.rbVibStrong
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val m = (16 * resources.displayMetrics.density).toInt()
            v.setPadding(v.paddingLeft, m + systemBars.top, v.paddingRight, m + systemBars.bottom)
            windowInsets
        }

        // Stored values are shown before the listeners are set, so showing them stores nothing.
        binding.switchDarkTheme.isChecked = Prefs.isDarkTheme(this)
        binding.switchDailyMode.isChecked = Prefs.isDailyMode(this)
        val mode = Prefs.getVibrationMode(this)
        // first throws NoSuchElementException when the stored mode is none of the four constants.
        // Prefs.getVibrationMode must return one of them.
        binding.rgVibration.check(vibrationButtons.first { it.first == mode }.second)

        binding.switchDarkTheme.setOnCheckedChangeListener { _, checked ->
            Prefs.setDarkTheme(this, checked)
            // Applies at once; AppCompat recreates the open screens in the new mode.
            NianApp.applyTheme(application)
        }
        // Only stores the flag; this screen does nothing else with it.
        binding.switchDailyMode.setOnCheckedChangeListener { _, checked ->
            Prefs.setDailyMode(this, checked)
        }
        // Looks up the level by the checked button's id. An id missing from vibrationButtons would
        // make first throw.
        binding.rgVibration.setOnCheckedChangeListener { _, checkedId ->
            Prefs.setVibrationMode(this, vibrationButtons.first { it.second == checkedId }.first)
        }
        binding.btnBack.setOnClickListener { finish() }
    }
}
