/*
 * A function object that returns a view's horizontal scroll offset.
 */
package com.solraren.android.sdk

import android.view.View

internal object ScrollXReader : (View) -> Int {
    override fun invoke(view: View): Int {
        return view.scrollX
    }
}
