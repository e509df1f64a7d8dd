package com.renlelio.android.start

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renlelio.android.R
import com.renlelio.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The start on a phone of 360 by 740 dp, laid out and drawn by Android's own graphics: consent, then each tab of home's
 * bar, each reached by a finger on the middle of its control; on each screen (and dialog) every control and text shown
 * has a size and lies whole on the screen (a list's or a scrolled page's rows aside).
 */
@RunWith(PhoneWalkTest.Runner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    /**
     * Native graphics take the system fonts from the class path's first `fonts/` folder, and the app's package `fonts`
     * is one: Robolectric's own fonts go into the test classes, which come first.
     */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        init {
            val fonts = Paths.get(ClassLoader.getSystemResource("robolectric.properties").toURI()).resolveSibling("fonts")
            if (!Files.isDirectory(fonts)) FileSystems.newFileSystem(ClassLoader.getSystemResource("fonts/Roboto-Regular.ttf").toURI(), emptyMap<String, Any>()).use { jar ->
                Files.createDirectories(fonts)
                Files.list(jar.getPath("fonts")).forEach { Files.copy(it, fonts.resolve(it.fileName.toString())) }
            }
        }
    }

    @Test
    fun eachTabIsReachedByTouchWithItsControlsWholeOnTheScreen() {
        var screen = StartPath.next(StartPath.launch(), seconds = 3)
        val found = faults(screen).map { "consent: $it" }.toMutableList()
        StartPath.touch(screen, "Data privacy accept all")
        repeat(3) { if (screen !is HomeActivity) screen = StartPath.next(screen, seconds = 5) }
        val bar = screen.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        for (tab in listOf(R.id.home, R.id.shop, R.id.basket, R.id.wishlist, R.id.account)) {
            val name = screen.resources.getResourceEntryName(tab)
            touch(bar.findViewById(tab)!!)
            StartPath.next(screen, seconds = 3)
            if (bar.selectedItemId != tab) found += "$name: not reached by a touch"
            found += faults(screen).map { "$name: $it" }
        }
        assertEquals(emptyList<String>(), found)
    }

    /** A finger's down and up on the middle of [view], given to its window. */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        StartPath.touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** The controls and texts shown on the activity and its dialogs that are 0 px, or cut by the window or their parents. */
    private fun faults(activity: Activity): List<String> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView })
            .flatMap { faults(it, scrolled = false) }

    private fun faults(view: View, scrolled: Boolean): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view.isClickable || view is TextView && !view.text.isNullOrBlank()) {
            val seen = Rect()
            val whole = view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height
            if (view.width == 0 || view.height == 0 || !scrolled && !whole) listOf(name(view)) else emptyList()
        } else emptyList()
        val inner = scrolled || view is ScrollingView || view is ScrollView || view is HorizontalScrollView || view is AdapterView<*> ||
            view is ViewPager || view is ViewRootForTest
        return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { faults(group.getChildAt(it), inner) } } ?: emptyList())
    }

    private fun name(view: View): String = view.javaClass.simpleName +
        (if (view.id == View.NO_ID) "" else runCatching { " " + view.resources.getResourceEntryName(view.id) }.getOrDefault("")) +
        ((view as? TextView)?.text?.let { " \"$it\"" } ?: "") + " ${view.width}x${view.height}"
}
