/*
 * Drives the app through Robolectric from the Account tab to App settings and its app icon list.
 * It picks one icon and confirms it, then checks two things: the choice stored in the "app_pref"
 * shared preferences, and the launcher component that the package manager resolves.
 */
package com.renlelio.android.app_settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App settings' app icon row lists the icons; one chosen and confirmed is the launcher's entry from then on. */
@RunWith(RobolectricTestRunner::class)
class AppIconTest {

    /** The list row (its whole cell takes the tap) that shows [title]. */
    private fun row(view: View, title: String): View? = when {
        // If the text does not sit inside a RecyclerView, the parent chain ends at the root and
        // first throws.
        view is TextView && view.text.toString() == title -> generateSequence<View>(view) { it.parent as? View }.first { it.parent is RecyclerView }
        // Searches depth-first through the children in index order and returns the first match, or
        // null if none.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), title) }
        else -> null
    }

    @Test
    fun aChosenIconBecomesTheLauncherEntry() {
        val home = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(home, "App settings")
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "App settings app icon")
        StartPath.next(home, seconds = 2)
        val icons = StartPath.screen(home)
        listOf("App icon default", "App icon light", "App icon pride").forEach { assertTrue(icons, it in icons) }

        // The tap goes to the whole cell, not the title text; the !! fails the test if the row is
        // missing.
        row(home.window.decorView, "App icon light")!!.performClick()
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Positive button")
        StartPath.next(home, seconds = 2)
        // Mode 0 is MODE_PRIVATE; a missing key returns null, so the assertion fails.
        assertEquals("ICON_LIGHT", home.getSharedPreferences("app_pref", 0).getString("app_icon_selected", null))
        // The launch intent names the launcher entry that is now enabled, so the alias class shows
        // which icon took effect.
        val launcher = home.packageManager.getLaunchIntentForPackage(home.packageName)!!.component!!.className
        assertEquals("com.renlelio.android.splash.LightSplashActivityAlias", launcher)
    }
}
