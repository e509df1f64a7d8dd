package com.renlelio.android.search

import android.app.Activity
import android.view.View
import com.renlelio.android.R
import com.renlelio.android.start.StartPath

/** The search's steps from the start, shared by its tests. */
object SearchSteps {
    /** Home's search bar, the term typed, the keyboard's search key: the product list of the results. */
    fun results(term: String): Activity = search(StartPath.home(), term)

    fun search(home: Activity, term: String): Activity {
        home.findViewById<View>(R.id.et_search_field).performClick()
        StartPath.next(home, seconds = 3)
        StartPath.type(home, term, submit = true)
        StartPath.next(home, seconds = 3)
        return home
    }
}
