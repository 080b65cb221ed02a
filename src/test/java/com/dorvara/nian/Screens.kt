package com.dorvara.nian

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts activities as `Robolectric.buildActivity(...).setup()` does and destroys them when the test
 * ends. AppCompat keeps every activity that is not destroyed in a static list that outlives the test,
 * and AppCompatDelegate.setDefaultNightMode (the dark theme switch, NianApp.onCreate) recreates each
 * one in it: an activity left by an earlier test fails there, its looper having been reset.
 */
class Screens : ExternalResource() {

    /**
     * Every controller started in this test, destroyed in after().
     */
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it }

    /**
     * ExternalResource calls after() when the test ends, whether it passed or failed.
     */
    override fun after() = started.forEach { it.destroy() }
}
