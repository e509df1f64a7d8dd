/*
 * Shows a titled list of recommended products with a snap helper and keeps a page index across
 * view state saves. The init block inflates the layout and sets up the adapter, layout manager,
 * item decoration and snap helper on recommendation_list. It then applies the divider and view-all
 * flags from XML attributes. Callers push data with setCustomerRecommendation and attach
 * listeners, and item clicks from the adapter are forwarded to onItemSelectionListener.
 * scrollPosition is the only state kept through onSaveInstanceState and onRestoreInstanceState,
 * and it decides the position sent to the list when data is set.
 */
package com.renlelio.android.views.recommendation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.basket.CustomLayoutManager
import com.renlelio.android.model.recommendation.CustomerRecommendationUiModel
import app.module.main.core.image.ImageLoader
import app.module.main.di.app.AppComponent
import app.module.main.ui.common.recommendation.RecommendationItem
import app.module.main.views.recommendation.RecommendationAdapter
import app.module.main.views.recommendation.RecommendationItemDecoration
import app.module.main.views.recommendation.RecommendationSnapHelper
import kotlinx.android.synthetic.main.view_customer_recommendation.view.*
import s.j.m.m

class CustomerRecommendationView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val adapter: RecommendationAdapter
    private val layoutManager: CustomLayoutManager
    /**
     * Number of items per page, read from a resource; it is the span passed to the layout manager
     * and the multiplier for scrollPosition.
     */
    private var columnsCount = resources.getInteger(R.integer.columns_count)
    /**
     * A page index, not an item index, since it is multiplied by columnsCount before use. It is
     * assigned only from restored state, so it stays 0 on a fresh view.
     */
    private var scrollPosition = 0
    var onItemSelectionListener: ((RecommendationItem, position: Int) -> Unit)? = null
    lateinit var imageLoader: ImageLoader

    init {
        View.inflate(context, R.layout.view_customer_recommendation, this)
        imageLoader = (JLApplication.appComponent() as AppComponent).imageLoaderProvider.get()

        // The lambda reads onItemSelectionListener at click time, so the listener may be set after
        // construction; while it is null, clicks are dropped.
        adapter = RecommendationAdapter { data, position -> onItemSelectionListener?.invoke(data, position) }

        val visibleItemsCount = columnsCount / 2
        // Half gutter in pixels, truncated to Int, used as the spacing for
        // RecommendationItemDecoration.
        val gutter = resources.getDimension(R.dimen.half_gutter).toInt()

        layoutManager = CustomLayoutManager(
            context,
            0,
            columnsCount,
            false
        )

        recommendation_list.layoutManager =
            layoutManager
        recommendation_list.adapter = adapter
        recommendation_list.addItemDecoration(RecommendationItemDecoration(gutter, adapter))
        RecommendationSnapHelper().attachToRecyclerView(recommendation_list)

        m.a0(recommendation_list, false)

        // Without XML attributes neither flag is applied, and the divider and view-all link keep
        // the visibility set in the inflated layout.
        attributeSet?.let {
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CustomerRecommendationView,
                0,
                0
            ).apply {
                try {
                    // Styleable indices: 1 is the divider flag, shown by default; 0 is the
                    // view-all flag, hidden by default.
                    val isDividerVisible = getBoolean(1, true)

                    val showViewAll = getBoolean(0, false)

                    setDividerVisibility(isDividerVisible)
                    recommendation_view_all.visibility = if (showViewAll) View.VISIBLE else View.GONE
                } finally {
                    // recycle runs in finally so the TypedArray is returned even if reading or
                    // applying an attribute throws.
                    recycle()
                }
            }
        }
    }

    /**
     * Replaces the title and items, then sends the list the index of the first item of the saved
     * page; with columnsCount 4 and a restored scrollPosition of 2, the index passed is 8.
     */
    fun setCustomerRecommendation(recommendation: CustomerRecommendationUiModel) {
        recommendation_title.text = recommendation.title
        adapter.setItems(recommendation.products)

        val realPageCount = recommendation.products.size / columnsCount
        val lastPageItemsCount = recommendation.products.size % columnsCount

        recommendation_list.k0(scrollPosition * columnsCount)
    }

    fun setDividerVisibility(visible: Boolean) {
        recommendation_divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setViewAllOnClickListener(onClickListener: View.OnClickListener) {
        recommendation_view_all.setOnClickListener(onClickListener)
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes state came from onSaveInstanceState; any other Parcelable type throws
        // ClassCastException.
        val savedState = state as CustomerRecomendationSavedState
        super.onRestoreInstanceState(savedState.superState)
        scrollPosition = savedState.position
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state so the ConstraintLayout state is restored along with the page
        // index.
        val savedState = CustomerRecomendationSavedState(super.onSaveInstanceState())
        savedState.position = scrollPosition

        return savedState
    }


    class CustomerRecomendationSavedState : View.BaseSavedState {
        var position: Int = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Reads in the same order that writeToParcel writes: superclass state first, then the
         * position int.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            position = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because Parcelable needs a static field of that name to rebuild the state
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<CustomerRecomendationSavedState> {
            override fun createFromParcel(parcel: Parcel): CustomerRecomendationSavedState {
                return CustomerRecomendationSavedState(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<CustomerRecomendationSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
