package com.dorvara.nian

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Gives the short buzz for a found word, at the strength stored in Prefs.
 */
object VibrationHelper {

    /**
     * Off does nothing. Light, standard and strong rise in both length and amplitude, and a
     * nine-letter word vibrates twice as long as a shorter one at the same level.
     */
    fun vibrateSuccess(context: Context, nineLetter: Boolean) {
        // VIB_OFF and any unknown value return without vibrating.
        val (millis, amplitude) = when (Prefs.getVibrationMode(context)) {
            Prefs.VIB_LIGHT -> 20L to 80
            Prefs.VIB_STANDARD -> 40L to 160
            // 255 is the highest amplitude VibrationEffect accepts.
            Prefs.VIB_STRONG -> 70L to 255
            else -> return
        }
        // Without a vibrator service nothing happens.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // For example, Strong with a nine-letter word gives 140 ms at amplitude 255.
        vibrator.vibrate(VibrationEffect.createOneShot(if (nineLetter) millis * 2 else millis, amplitude))
    }
}
