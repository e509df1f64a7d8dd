/*
 * Accepts RecyclerView, ScrollView and NestedScrollView as scrollable. It rejects WebView,
 * NavigationMenuView and classes whose runtime name contains the ViewPager2 class name.
 */
package com.solraren.android.sdk

import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuView
import scrolling.ScrollViewDetector

class ScrollableViewFilter(
    private val captureTarget: ScrollViewDetector,
) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        val isScrollView =
            view is RecyclerView ||
                view is ScrollView ||
                view is NestedScrollView

        // The name check covers ViewPager2 and any class nested in it, because their names begin
        // with that string.
        return isScrollView &&
            view !is WebView &&
            view !is NavigationMenuView &&
            !view::class.java.name.contains("androidx.viewpager2.widget.ViewPager2")
    }
}
