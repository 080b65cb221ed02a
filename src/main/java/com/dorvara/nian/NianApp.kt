/*
 * Applies the stored dark or light choice as the app-wide night mode at process start, before any
 * activity is created. applyTheme can be called again after the setting changes.
 */
package com.dorvara.nian

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

class NianApp : Application() {

    override fun onCreate() {
        super.onCreate()
        applyTheme(this)
    }

    companion object {
        fun applyTheme(app: Application) {
            val mode = if (Prefs.isDarkTheme(app)) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
