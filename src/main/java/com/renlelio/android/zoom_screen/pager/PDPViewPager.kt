/*
 * A view pager that accepts only a BasePDPImagesAdapter, shifts requested positions by half the
 * adapter's count, and wraps page-change listeners so they receive adapter-mapped positions.
 */
package com.renlelio.android.zoom_screen.pager

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class PDPViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BasePDPViewPager(context, attrs) {

    lateinit var mGestureDetector: GestureDetector

    init {
        offscreenPageLimit = 1
        orientation = 0

        mGestureDetector = GestureDetector(context, ScrollGestureListener())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture listener's onScroll returns false, so the pager still handles every event
        // itself; the detector only asks parents to stop intercepting once a scroll starts.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // A null adapter or any other adapter type throws IllegalArgumentException.
        if (adapter !is BasePDPImagesAdapter) {
            throw IllegalArgumentException("This view works only with BasePDPImagesAdapter")
        }
    }

    override fun setCurrentItem(item: Int) {
        // Positions are offset into the middle of the adapter: with a count of 100,
        // setCurrentItem(2) moves to page 52.
        super.setCurrentItem(item + adapter!!.count / 2)
    }

    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        super.setOnPageChangeListener(PageChangeListener(listener, this))
    }

    override fun getAdapter(): BasePDPImagesAdapter {
        return super.getAdapter() as BasePDPImagesAdapter
    }

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            requestDisallowInterceptTouchEvent(true)
            return false
        }
    }
}
