/*
 * Passes only page selections on to the wrapped listener, mapping each position through the pager
 * adapter's realPosition; scroll and scroll-state callbacks are dropped.
 */
package com.renlelio.android.zoom_screen.pager

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val listener: ViewPager.OnPageChangeListener, private val pager: PDPViewPager
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(realPosition: Int) {
        val position = pager.adapter.realPosition(realPosition)
        listener.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
