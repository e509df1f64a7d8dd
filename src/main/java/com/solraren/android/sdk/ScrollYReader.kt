/*
 * A function object that returns a view's vertical scroll offset.
 */
package com.solraren.android.sdk

import android.view.View

internal object ScrollYReader : (View) -> Int {
    override fun invoke(view: View): Int {
        return view.scrollY
    }
}
