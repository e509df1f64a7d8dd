/*
 * Predicate over any value; true only when it is an AppBarLayout.
 */
package com.solraren.android.sdk

import com.google.android.material.appbar.AppBarLayout

internal object AppBarLayoutPredicate : (Any?) -> Boolean {
    override fun invoke(child: Any?): Boolean {
        return child is AppBarLayout
    }
}
