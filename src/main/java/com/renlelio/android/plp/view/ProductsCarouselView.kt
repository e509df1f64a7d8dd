/*
 * Lays out a title above a horizontal ViewPager2 carousel and a row of dot indicators, all
 * inflated from one layout into this vertical LinearLayout. A CarouselPageChangeCallback built
 * with this view is registered on the pager, and itemCount, currentPosition and hasPageIndicators
 * are state shared between it, setAdapter and the saved-state code. setAdapter records the
 * adapter's item count and either builds the dots or jumps to a restored page. onSaveInstanceState
 * and onRestoreInstanceState carry the page and the count across recreation through SavedState.
 */
package com.renlelio.android.plp.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import shop.app.feature.plp.R
import shop.app.feature.plp.carousel.CarouselPageChangeCallback
import shop.app.feature.ui.R as UiR

class ProductsCarouselView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var title: TextView
    lateinit var pager: ViewPager2
    lateinit var pageIndicator: ViewGroup
    /**
     * Empty until updatePageIndicators builds one ImageView per page.
     */
    var pageIndicators: List<ImageView> = emptyList()

    var itemCount = 0
    /**
     * Stays NO_POSITION until state is restored; setAdapter uses this to decide whether to build
     * the dots itself or only move the pager.
     */
    var currentPosition = RecyclerView.NO_POSITION
    /**
     * Read from the has_page_indicators attribute in init, defaulting to true.
     */
    var hasPageIndicators = true

    /**
     * Created during field initialisation, which runs before the init block registers it on the
     * pager.
     */
    val pageChangeCallback = CarouselPageChangeCallback(this)

    init {
        orientation = VERTICAL

        inflate(context, R.layout.products_carousel, this)

        title = findViewById(R.id.tvTitle)
        pager = findViewById(R.id.pager)
        pageIndicator = findViewById(R.id.pageIndicator)

        pager.registerOnPageChangeCallback(pageChangeCallback)

        with(pager) {
            // The pager's first child is its internal RecyclerView; turning over-scroll off there
            // removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Each TypedArray is recycled in finally so it is released even if reading throws; a
        // missing title attribute becomes an empty string.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductsCarouselView, 0, 0)
        try {
            title.text = ta.getString(R.styleable.ProductsCarouselView_title).orEmpty()
        } finally {
            ta.recycle()
        }
        val carouselTa: TypedArray = context.obtainStyledAttributes(attrs, UiR.styleable.CarouselView, 0, 0)
        try {
            hasPageIndicators = carouselTa.getBoolean(UiR.styleable.CarouselView_has_page_indicators, true)
        } finally {
            carouselTa.recycle()
        }
    }

    /**
     * One item clears the container and gives no dots. With indicators disabled the list becomes
     * empty and the container is left as it is. Otherwise old dots are removed and numberOfItems
     * new ones are added with the dot_active_white background and an eight_dp left margin; zero
     * items gives an empty list after the clear.
     */
    fun updatePageIndicators(numberOfItems: Int) {
        pageIndicators = if (numberOfItems == 1) {
            pageIndicator.removeAllViews()
            emptyList()
        } else {
            if (!hasPageIndicators) {
                emptyList()
            } else {
                pageIndicator.removeAllViews()
                List(numberOfItems) {
                    ImageView(context).apply {
                        setBackgroundResource(UiR.drawable.dot_active_white)
                        val layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(
                            context.resources.getDimension(UiR.dimen.eight_dp).toInt(),
                            0,
                            0,
                            0
                        )
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        setLayoutParams(layoutParams)
                        pageIndicator.addView(this)
                    }
                }
            }
        }
    }

    /**
     * Skipped when itemCount is zero, which also avoids a division by zero. The position is taken
     * modulo itemCount, so with itemCount 4 position 6 highlights dot 2; that dot gets dot_active
     * and every other dot gets dot_active_white. If no dots were built, the loop does nothing.
     */
    fun highlightDot(position: Int) {
        if (hasPageIndicators && itemCount != 0) {
            val currentPage = position % itemCount
            for (i in pageIndicators.indices) {
                pageIndicators[i].setImageResource(if (i == currentPage) UiR.drawable.dot_active else UiR.drawable.dot_active_white)
            }
        }
    }

    /**
     * Parcelable holder for the pager page and the item count, written and read in the same order:
     * currentPage, then pageCount.
     */
    class SavedState : BaseSavedState {
        var currentPage: Int = 0
        var pageCount: Int = 0

        constructor(superState: Parcelable?) : super(superState)
        private constructor(parcel: Parcel) : super(parcel) {
            currentPage = parcel.readInt()
            pageCount = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            super.writeToParcel(parcel, i)
            parcel.writeInt(currentPage)
            parcel.writeInt(pageCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * CREATOR is the field the Parcelable machinery looks up to rebuild SavedState from a
         * parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }

    /**
     * Any other state type goes straight to the superclass. Otherwise the pager moves without
     * animation to the saved page, and the dots are rebuilt and highlighted from the restored
     * count and page.
     */
    override fun onRestoreInstanceState(savedInstanceState: Parcelable?) {
        if (savedInstanceState !is SavedState) {
            super.onRestoreInstanceState(savedInstanceState)
            return
        }

        super.onRestoreInstanceState(savedInstanceState.superState)
        itemCount = savedInstanceState.pageCount
        currentPosition = savedInstanceState.currentPage

        pager.setCurrentItem(currentPosition, false)

        updatePageIndicators(itemCount)
        highlightDot(currentPosition)
    }

    /**
     * Saves pager.currentItem rather than currentPosition, which this class sets only on restore.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedState(superState)
        state.currentPage = pager.currentItem
        state.pageCount = itemCount
        return state
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        with(pager) {
            this.setAdapter(adapter)
            this@ProductsCarouselView.itemCount = adapter.itemCount

            // With no restored position the dots are built now and the pager's current item is
            // highlighted; after a restore the pager is only moved to the saved page without
            // animation.
            if (currentPosition == RecyclerView.NO_POSITION) {
                updatePageIndicators(this@ProductsCarouselView.itemCount)
                highlightDot(currentItem)
            } else {
                setCurrentItem(currentPosition, false)
            }
        }
    }

    fun setTitle(title: String) {
        this.title.text = title
    }
}
