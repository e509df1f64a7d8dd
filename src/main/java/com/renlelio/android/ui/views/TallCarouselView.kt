/*
 * Runs a horizontal ViewPager2 carousel that can advance on its own on a timer and shows a row of
 * square page indicators. The pager is expected to report more positions than there are real
 * items, and each position is mapped back to a real item with modulo itemCount. Each page
 * selection re-posts the timer, so auto-advance runs as a chain until a touch sets userInteracted.
 * Window attach and detach restart and cancel that chain. getSaveInstance and setState carry the
 * page, item count and touch flag across recreation, and setState must run before setPagerAdapter
 * for the saved page to be used.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import carousel.BaseRowTypeCarouselAdapter
import com.renlelio.android.R
import databinding.TallCarouselBinding
import modes.InvertedMode

class TallCarouselView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val binding = TallCarouselBinding.inflate(LayoutInflater.from(context), this)

    private var autoScrollEnabled = true
    private var autoScrollIntervalMs = 5000L

    private var indicators = emptyList<ImageView>()
    private var currentPage = -1
    private var itemCount = 0

    private var userInteracted = false

    /**
     * Steps to the next position and wraps once the next position is a multiple of itemCount. For
     * example, with itemCount 3 and current item 2, next is 3, and 3 % 3 == 0, so the pager
     * scrolls to 0.
     */
    private val autoScrollRunnable = Runnable {
        val current = binding.pager.currentItem
        val next = current + 1

        if (next % itemCount == 0) {
            binding.pager.setCurrentItem(0, true)
            return@Runnable
        }
        binding.pager.setCurrentItem(next, true)
    }
    /**
     * Each selection, including one made by the runnable, re-posts the runnable after removing any
     * pending copy. This keeps at most one timer queued and keeps auto-advance going until the
     * user touches the view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateIndicators(position)
            if (!userInteracted && autoScrollEnabled) {
                removeCallbacks(autoScrollRunnable)
                postDelayed(
                    autoScrollRunnable,
                    autoScrollIntervalMs
                )
            }
            super.onPageSelected(position)
        }
    }

    init {
        isSaveEnabled = true
        inflate(context, R.layout.layout_tall_carousel, this)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // The pager's first child is its inner scroller, and switching its overscroll off removes
        // the edge glow at either end.
        val recyclerView = binding.pager.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        val a = context.obtainStyledAttributes(attrs, R.styleable.TallCarouselView, 0, 0)
        try {
            autoScrollEnabled = a.getBoolean(
                0,
                true
            )

            autoScrollIntervalMs = a.getInteger(
                1,
                5000
            ).toLong()
        } finally {
            a.recycle()
        }
        // The indicator strip is shown only when auto-scroll is enabled, which matches
        // setIndicatorCount building dots only in that mode.
        binding.pageIndicator.visibility = if (autoScrollEnabled.not()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A single item gets no dots. A count of 0 with auto-scroll on clears the strip and leaves an
     * empty list.
     */
    private fun setIndicatorCount(count: Int) {
        if (count == 1) {
            indicators = emptyList()
            binding.pageIndicator.removeAllViews()
            return
        }
        indicators = if (autoScrollEnabled) {
            val indicators = ArrayList<ImageView>(count)
            binding.pageIndicator.removeAllViews()
            repeat(count) {
                val indicator = ImageView(context)
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Each dot gets the same horizontal margin on both sides and no vertical margin.
                val margin =
                    context.resources.getDimension(R.dimen.banners_indicators_margin).toInt()
                params.setMargins(margin, 0, margin, 0)
                indicator.layoutParams = params
                binding.pageIndicator.addView(indicator)
                indicators.add(indicator)
            }
            indicators
        } else {
            emptyList()
        }
    }

    /**
     * The position is reduced modulo the real item count, so a large pager position maps to its
     * dot. The selected item's InvertedMode decides whether every dot uses the light or the normal
     * drawables.
     */
    private fun updateIndicators(position: Int) {
        if (!autoScrollEnabled) {
            return
        }
        if (itemCount != 0) {
            val selectedPosition = position % itemCount
            indicators.forEachIndexed { index, view ->
                val inverted =
                    ((binding.pager.adapter as BaseRowTypeCarouselAdapter<*>).getData()
                        ?.get(selectedPosition) as InvertedMode).isInverted()

                val isSelected = index == selectedPosition

                view.setImageResource(
                    when {
                        inverted && isSelected -> R.drawable.indicator_square_selected_light
                        inverted && isSelected.not() -> R.drawable.indicator_square_unselected_light
                        inverted.not() && isSelected -> R.drawable.indicator_square_selected
                        inverted.not() && isSelected.not() -> R.drawable.indicator_square_unselected
                        else -> R.drawable.indicator_square_unselected
                    }
                )
            }
        }
    }

    /**
     * The itemCount argument is the number of real items, which can be smaller than
     * pagerAdapter.itemCount.
     */
    fun setPagerAdapter(pagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemCount: Int) {
        binding.pager.adapter = pagerAdapter
        this@TallCarouselView.itemCount = itemCount
        // currentPage stays -1 (NO_POSITION) unless setState restored a page.
        if (currentPage == RecyclerView.NO_POSITION && itemCount != 0) {
            binding.pager.setCurrentItem(
                if (binding.pager.adapter?.itemCount == 1) {
                    DEFAULT_INDEX
                } else {
                    // Starts near the middle of the adapter range, at a multiple of itemCount, so
                    // the first real item shows and there is room to scroll both ways. For
                    // example, with 1000 adapter positions and 3 items: 500 - 500 % 3 = 498.
                    pagerAdapter.itemCount / 2 -
                        pagerAdapter.itemCount / 2 % this@TallCarouselView.itemCount
                },
                false
            )

            setIndicatorCount(this.itemCount)
            updateIndicators(binding.pager.currentItem)
        } else {
            binding.pager.setCurrentItem(currentPage, false)
            setIndicatorCount(this.itemCount)
            updateIndicators(binding.pager.currentItem)
        }
    }

    /**
     * Wraps the superclass state and adds the pager position, touch flag and item count. Pass the
     * result back to setState.
     */
    fun getSaveInstance(): Parcelable {
        return SavedState(onSaveInstanceState()).also {
            it.pageIndex = binding.pager.currentItem
            it.userInteracted = userInteracted
            it.itemCount = itemCount
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The runnable divides by itemCount, so it is scheduled here only when items exist and the
        // user has not touched the view.
        if (userInteracted.not() && autoScrollEnabled && itemCount != 0) {
            removeCallbacks(autoScrollRunnable)
            postDelayed(
                autoScrollRunnable,
                autoScrollIntervalMs
            )
        }
    }

    /**
     * Cancelling here stops a queued step from firing on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(autoScrollRunnable)
    }

    /**
     * Any down, move or up event ends auto-advance for good by cancelling the runnable and setting
     * userInteracted. Returning false lets the touch still reach the pager.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null &&
            (
                ev.actionMasked == MotionEvent.ACTION_DOWN ||
                    ev.actionMasked == MotionEvent.ACTION_MOVE ||
                    ev.actionMasked == MotionEvent.ACTION_UP
                )
        ) {
            removeCallbacks(autoScrollRunnable)
            userInteracted = true
        }
        return false
    }

    /**
     * Any other Parcelable goes to the normal restore path. A SavedState restores the fields
     * directly, and the restored currentPage makes a later setPagerAdapter reuse it.
     */
    fun setState(parcelable: Parcelable?) {
        if (parcelable !is SavedState) {
            onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(parcelable.superState)
        itemCount = parcelable.itemCount
        currentPage = parcelable.pageIndex
        userInteracted = parcelable.userInteracted
        binding.pager.setCurrentItem(currentPage, false)
        setIndicatorCount(itemCount)
        updateIndicators(currentPage)
    }

    class SavedState : BaseSavedState {
        var pageIndex = 0
        var userInteracted = false
        var itemCount = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        private constructor(parcel: Parcel) : super(parcel) {
            pageIndex = parcel.readInt()
            userInteracted = parcel.readByte() == 1.toByte()
            itemCount = parcel.readInt()
        }

        /**
         * The fields are written after the superclass data in the same order, int then byte then
         * int, that the parcel constructor reads them; changing one side needs the same change on
         * the other.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(pageIndex)
            parcel.writeByte(if (userInteracted) 1 else 0)
            parcel.writeInt(itemCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
