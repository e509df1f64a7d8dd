/*
 * Keeps a CarouselView in step with its pager each time scrolling settles to idle: it records the
 * page, refreshes the indicators, and maybe restarts auto-scroll.
 */
package app.ui.input

import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.ui.views.CarouselView

class CarouselPageChangeListener(private val carousel: CarouselView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            with(carousel) {
                currentPage = pager.currentItem
                updateIndicators(pager.currentItem)
                if (!userInteracting) {
                    // Removing the callback before posting keeps at most one pending auto-scroll,
                    // so the timer starts over from each settle.
                    removeCallbacks(autoScrollRunnable)
                    postDelayed(autoScrollRunnable, autoScrollIntervalMs)
                }
            }
        }
    }
}
