/*
 * Wraps a single private SharedPreferences file with typed getters and setters for theme,
 * vibration strength, daily mode and per-game daily records. Every setter writes through apply(),
 * which updates memory at once and saves to disk in the background. Getters return fixed defaults
 * when a key is absent: light theme, standard vibration, daily mode off, and -1 for a game never
 * played.
 */
package com.dorvara.nian

import android.content.Context

object Prefs {

    private const val NAME = "nian_prefs"
    private const val KEY_DARK_THEME = "dark_theme"
    private const val KEY_VIBRATION = "vibration_mode"
    private const val KEY_DAILY_MODE = "daily_mode"
    /**
     * Each game's last daily play is stored under this prefix plus its game key, for example
     * daily_day_sexan.
     */
    private const val KEY_DAILY_DAY_PREFIX = "daily_day_"

    // vibrationMode values
    const val VIB_OFF = 0
    const val VIB_LIGHT = 1
    const val VIB_STANDARD = 2
    const val VIB_STRONG = 3

    fun isDarkTheme(context: Context): Boolean =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_DARK_THEME, false)

    fun setDarkTheme(context: Context, dark: Boolean) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_DARK_THEME, dark).apply()
    }

    /**
     * Any stored Int comes back unchanged; values outside the VIB_ constants are not rejected
     * here.
     */
    fun getVibrationMode(context: Context): Int =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .getInt(KEY_VIBRATION, VIB_STANDARD)

    fun setVibrationMode(context: Context, mode: Int) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_VIBRATION, mode).apply()
    }

    fun isDailyMode(context: Context): Boolean =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_DAILY_MODE, false)

    fun setDailyMode(context: Context, daily: Boolean) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_DAILY_MODE, daily).apply()
    }

    /**
     * The value is an epoch day; -1 means no daily game has been recorded for that key.
     */
    fun getDailyPlayedDay(context: Context, gameKey: String): Long =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            .getLong(KEY_DAILY_DAY_PREFIX + gameKey, -1L)

    fun setDailyPlayedDay(context: Context, gameKey: String, epochDay: Long) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            .putLong(KEY_DAILY_DAY_PREFIX + gameKey, epochDay).apply()
    }

    fun clearDailyPlayedDays(context: Context) {
        // Inside this block, apply() resolves to the editor's own commit method, so all removals
        // are written together.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().apply {
            // Only these four keys are cleared; a record saved under any other game key survives.
            listOf("nian", "sexan", "femman", "sexton").forEach { remove(KEY_DAILY_DAY_PREFIX + it) }
            apply()
        }
    }
}
