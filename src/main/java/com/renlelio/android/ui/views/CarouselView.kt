/*
 * A vertical container that pairs a ViewPager2 with a row of dot indicators and can advance the
 * pager on a posted timer. setAdapter fixes the page count, jumps to a start position and builds
 * the dots, and updateIndicators maps any pager position back to a dot with modulo, which lets a
 * very large adapter range behave as an endless loop. Touches cancel the pending advance and set
 * userInteracting, which the timed runnable checks before it moves. The page, the interaction flag
 * and the count survive recreation through SavedState, and restoring rebuilds the dots from them.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.shared.main.StyleableAttrs
import com.renlelio.android.ui.R
import app.ui.input.CarouselPageChangeListener

class CarouselView : LinearLayout {

	internal lateinit var pager: ViewPager2
	private lateinit var pageIndicator: ViewGroup

	/**
	 * Stays -1 until setAdapter or a restore sets a real pager position; positions are raw adapter
	 * indexes, not item indexes.
	 */
	internal var currentPage: Int = -1
	/**
	 * Set on any touch; while it is true the auto-scroll runnable does nothing, and in this class
	 * only a restore can set it back.
	 */
	internal var userInteracting: Boolean = false
	/**
	 * Number of real items and the modulo base for the dots; zero skips every dot update.
	 */
	private var pageCount: Int = 0
	private var indicatorsVisible: Boolean = true
	internal var autoScrollIntervalMs: Long = 5000L
	private var indicatorViews: List<ImageView> = emptyList()

	/**
	 * Makes one smooth move to the next position and does not post itself again; it is skipped
	 * with one page or fewer, or while the user is touching.
	 */
	internal val autoScrollRunnable: Runnable = Runnable {
		if (!userInteracting && pageCount > 1) {
			pager.setCurrentItem(currentPage + 1, true)
		}
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		val pageChangeListener = CarouselPageChangeListener(this)
		orientation = VERTICAL
		inflate(context, R.layout.carousel_view, this)
		pager = findViewById(R.id.carousel_pager)
		pageIndicator = findViewById(R.id.carousel_indicator)
		pager.registerOnPageChangeCallback(pageChangeListener)
		// ViewPager2 keeps its RecyclerView as its first child, so turning off that child's
		// overscroll removes the edge glow at the ends of the range.
		pager.getChildAt(defaultIndex).overScrollMode = View.OVER_SCROLL_NEVER

		// Reads attribute 0 as indicator visibility, default true, and attribute 1 as the interval
		// in milliseconds, default 5000, with no default style; recycle in finally returns the
		// pooled TypedArray even if a read throws.
		context.obtainStyledAttributes(attributeSet, StyleableAttrs.carouselView, defaultIndex, defaultIndex).apply {
			try {
				indicatorsVisible = getBoolean(0, true)
				autoScrollIntervalMs = getInteger(
					1,
					5_000
				).toLong()
			} finally {
				recycle()
			}
		}

		pageIndicator.visibility = if (indicatorsVisible) VISIBLE else GONE
	}

	/**
	 * Shows the adapter's pages with one dot per item. An endless adapter starts in the middle of
	 * its range, on a page that shows its first item, so that it scrolls both ways.
	 */
	fun setAdapter(adapter: RecyclerView.Adapter<*>, count: Int) {
		pageCount = count
		pager.adapter = adapter
		// For count 4, Int.MAX_VALUE / 2 is 1073741823, which leaves 3 mod 4, so the start is
		// 1073741820, a multiple of 4 that shows item 0 with about a billion pages each way; a
		// single item starts at 0.
		currentPage = if (count > 1) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % count else 0
		pager.setCurrentItem(currentPage, false)
		createIndicators(count)
		updateIndicators(currentPage)
	}

	/** Moves on one page every interval until stopped or touched. */
	fun startAutoScroll() {
		// Dropping any pending post first keeps repeated calls from queuing several moves.
		removeCallbacks(autoScrollRunnable)
		postDelayed(autoScrollRunnable, autoScrollIntervalMs)
	}

	fun stopAutoScroll() {
		removeCallbacks(autoScrollRunnable)
	}

	private fun createIndicators(size: Int) {
		// A single item gets no dots at all.
		if (size == 1) {
			indicatorViews = emptyList()
			pageIndicator.removeAllViews()
			return
		}
		// With dots hidden the list stays empty and the container is left as it is, so
		// updateIndicators has nothing to tint.
		indicatorViews = if (!indicatorsVisible) emptyList() else ArrayList<ImageView>(size).apply {
			pageIndicator.removeAllViews()
			(0 until size).forEach {
				val imageView = ImageView(context).apply {
					setBackgroundResource(R.drawable.ic_round_circle_grey)
					layoutParams = LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
					).apply {
						val cornerRadius = context.resources.getDimension(
							R.dimen.gap_xs
						).toInt()
						setMargins(cornerRadius, 0, 0, 0)
						gravity = Gravity.CENTER_HORIZONTAL

					}
				}
				pageIndicator.addView(imageView)
				add(imageView)
			}
		}
	}

	internal fun updateIndicators(position: Int) {
		if (indicatorsVisible && pageCount != 0) {
			// Position 1073741821 with 4 items gives 1, so the second dot turns maroon and the
			// rest grey; the image is drawn over the grey background set when the dot was created.
			val selectedPosition = position % pageCount
			indicatorViews.forEachIndexed { index, imageView ->
				// Selected state
				val resId = if (index == selectedPosition) R.drawable.ic_round_circle_maroon
				else R.drawable.ic_round_circle_grey
				imageView.setImageResource(resId)
			}
		}
	}

	/**
	 * Holds the page, the interaction flag and the count across recreation; writeToParcel and
	 * createFromParcel must keep the same order: parent state, page, flag as 1 or 0, count.
	 */
	class SavedState : BaseSavedState, Parcelable {
		val parentState: Parcelable?
		val currentPage: Int
		val userInteracting: Boolean
		val pageCount: Int

		constructor(
			parcelable: Parcelable?,
			position: Int,
			interacting: Boolean,
			pageCount: Int
		) : super(parcelable) {
			this.parentState = parcelable
			this.currentPage = position
			this.userInteracting = interacting
			this.pageCount = pageCount
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.apply {
				writeParcelable(parentState, flags)
				writeInt(currentPage)
				writeInt(if (userInteracting) 1 else 0)
				writeInt(pageCount)
			}
		}

		companion object CREATOR : Parcelable.Creator<CarouselView.SavedState> {

			override fun createFromParcel(parcel: Parcel): CarouselView.SavedState {

				return parcel.run {

					SavedState(
						readParcelable(SavedState::class.java.classLoader),
						readInt(),
						readInt() != 0,
						readInt()
					)
				}
			}

			override fun newArray(size: Int): Array<CarouselView.SavedState?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Returns false so the pager still receives every event; down, move and up each only cancel
	 * the pending advance and mark the user as interacting.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		when {
			(ev?.actionMasked == MotionEvent.ACTION_DOWN) -> {
				removeCallbacks(autoScrollRunnable)
				userInteracting = true
			}
			(ev?.actionMasked == MotionEvent.ACTION_MOVE) -> {
				removeCallbacks(autoScrollRunnable)
				userInteracting = true
			}
			(ev?.actionMasked == MotionEvent.ACTION_UP) -> {
				removeCallbacks(autoScrollRunnable)
				userInteracting = true
			}
		}
		return false
	}

	override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState()
		// Saves the pager's own current item, not the currentPage field.
		return CarouselView.SavedState(
			superState,
			pager.getCurrentItem(),
			userInteracting,
			pageCount
		)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		// State of any other type goes straight to the superclass.
		if (state !is CarouselView.SavedState) {
			super.onRestoreInstanceState(state)
			return
		}
		super.onRestoreInstanceState(state.getSuperState())

		currentPage = state.currentPage
		userInteracting = state.userInteracting
		pageCount = state.pageCount
		// Jumps without animation, then rebuilds the dots for the saved count and highlights the
		// saved position.
		pager.setCurrentItem(currentPage, false)
		createIndicators(pageCount)
		updateIndicators(currentPage)
	}

	companion object {
		/**
		 * Used both as the pager child index and as the zero default style attribute and style
		 * resource.
		 */
		private const val defaultIndex = 0
	}
}
