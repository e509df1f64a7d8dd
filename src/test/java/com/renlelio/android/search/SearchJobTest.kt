package com.renlelio.android.search

import android.view.View
import androidx.activity.ComponentActivity
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's search bar opens search: trending searches, the stand-in's suggestions, a search's results, its history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SearchJobTest {
    @Test
    fun searchShowsTrendingAndSuggestionsOpensTheResultsAndKeepsTheTermInHistory() {
        val home = StartPath.home()
        home.findViewById<View>(R.id.et_search_field).performClick()
        StartPath.next(home, seconds = 3)
        var screen = StartPath.screen(home)
        // the trending searches: the first category of each of the stand-in's departments
        listOf("TRENDING SEARCHES", "Sofas & Armchairs", "Televisions").forEach { assertTrue(screen, it in screen) }

        StartPath.type(home, "sofa")
        StartPath.next(home, seconds = 2)
        screen = StartPath.screen(home)
        listOf("Suggestions heading", "hartwell two seater sofa", "corwen corner sofa").forEach { assertTrue(screen, it in screen) }

        StartPath.type(home, "sofa", submit = true)
        StartPath.next(home, seconds = 3)
        screen = StartPath.screen(home)
        // the stand-in's products whose title or category holds the term
        listOf("Sofa (3)", "Hartwell Two Seater Sofa", "Corwen Corner Sofa", "Linden Armchair").forEach { assertTrue(screen, it in screen) }

        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartPath.next(home, seconds = 3)
        StartPath.type(home, "") // the field keeps the term: emptied, it shows the history under the trending searches
        StartPath.next(home, seconds = 2)
        screen = StartPath.screen(home)
        listOf("RECENT SEARCHES", "sofa").forEach { assertTrue(screen, it in screen) }
    }
}
