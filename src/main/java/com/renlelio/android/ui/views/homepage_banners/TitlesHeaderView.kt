/*
 * Shows a header row with a main and a secondary title, a horizontal snapping product list beneath
 * them, layered background views and an optional view-all button. The constructor inflates and
 * binds the layout and configures the list once. setCustomerRecommendation then pushes products to
 * the adapter, binds both titles, pins the list under the secondary title, recolours three
 * backgrounds, and shows, creates or hides the button. The button is created lazily on the first
 * model that carries a button title and is reused after that, so setViewAllOnClickListener only
 * attaches a listener once the button exists.
 */
package com.renlelio.android.ui.views.homepage_banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.TitlesHeaderUiModel
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import com.renlelio.android.ui.views.JLButton
import lp.ViewTitlesHeaderBinding
import mp.BetweenItemsSpaceDecoration
import mp.SpaceItemDecoration
import app.ui.stub.ViewTypes as Product2
import q9.RecommendationAdapter
import rp.RecyclerSnapAttacher
import wp.BaseRecommendationView
import wp.TitlesClickTracker
import wp.TitlesImpressionTracker
import wp.TitlesItemAnimator
import xp.ProductStyleable
import yb.ForwardingClickListener
import a0.StringUtils
import r0.w_2

internal class TitlesHeaderView(
    context: Context,
    attrs: AttributeSet
) : BaseRecommendationView(context, attrs) {

    private val binding: ViewTitlesHeaderBinding
    private lateinit var recommendationAdapter: RecommendationAdapter
    /**
     * This is read only when the adapter is built during construction, so assigning it afterwards
     * does not change the adapter's style.
     */
    var hasRoundedStyle: Boolean = true
    /**
     * Stays null until a model with non-empty button data arrives; later models only retitle or
     * hide this same view.
     */
    var viewAllButton: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_titles_header, this)

        binding = ViewTitlesHeaderBinding.bind(this)

        initAdapter()
    }

    override fun getProductList(): RecyclerView {
        return binding.recommendationList
    }

    override fun setCustomerRecommendation(rowData: Product2) {
        val titlesHeaderModel = rowData as TitlesHeaderUiModel
        // The count is recorded before updateProducts so that the old and new product counts can
        // be compared at the end. For example, going from 2 items to 5 triggers the call on the
        // list, while going from 5 to 5 or from 5 to 3 does not.
        val previousSize = recommendationAdapter.itemCount
        if (titlesHeaderModel.listStyle == ListStyleType.secondary) {
            titlesHeaderModel.products.forEach { (it as ProductStyleable).applyListStyle(ListStyleType.secondary) }
        }
        recommendationAdapter.updateProducts(titlesHeaderModel.products)
        bindTitle(titlesHeaderModel.title, titlesHeaderModel.titleColor, binding.tvMainTitle)
        bindTitle(titlesHeaderModel.secondaryTitle, titlesHeaderModel.secondaryTitleColor, binding.tvSecondaryTitle)

        val gutterOneHalf = resources.getDimensionPixelSize(R.dimen.gutter_one_half)
        // After updating the adapter, place the list below the secondary title
        with(binding.recommendationList) {
            clipToPadding = false
            clipChildren = false

            // Anchoring the list's top to the secondary title and unsetting topToTop moves the
            // list below that title with a half-gutter gap; the existing params object is changed
            // in place.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.tvSecondaryTitle.id
            params.topToTop = ConstraintSet.UNSET
            params.topMargin = gutterOneHalf
        }

        setBackground(titlesHeaderModel.backgroundColor)
        binding.bgBottom.setBackground(titlesHeaderModel.tertiaryBackgroundColor)
        binding.bgRoundedCorner.setBackground(titlesHeaderModel.secondaryBackgroundColor)
        setViewAllButton(titlesHeaderModel)
        if (previousSize < titlesHeaderModel.products.size) {
            binding.recommendationList.g0(0)
        }
    }

    private fun initAdapter() {
        val spanCount = 3
        recommendationAdapter = RecommendationAdapter(
            imageLoader = imageLoader,
            hasRoundedStyle = hasRoundedStyle,
            productClickTracker = TitlesClickTracker(this),
            productImpressionTracker = TitlesImpressionTracker(this),
            spanCount = spanCount
        )

        with(binding.recommendationList) {
            layoutManager = CustomLinearLayoutManager(context, spanCount = resources.getInteger(R.integer.columns_count))
            adapter = recommendationAdapter

            val spaceBeforeRecycler = resources.getDimension(R.dimen.half_gutter).toInt()
            addItemDecoration(SpaceItemDecoration(spaceBeforeRecycler, recommendationAdapter))

            val gutterSize = resources.getDimension(R.dimen.recommendations_space_between_items).toInt()
            addItemDecoration(BetweenItemsSpaceDecoration(gutterSize))

            RecyclerSnapAttacher().attachToRecyclerView(this)

            itemAnimator = TitlesItemAnimator()
            w_2.i_2.t(this, false)
        }
    }

    private fun setViewAllButton(titlesHeaderUiModel: TitlesHeaderUiModel) {

        // With no buttonData or an empty title, a button created earlier is hidden.
        if (titlesHeaderUiModel.buttonData != null && titlesHeaderUiModel.buttonData.title.isNotEmpty()) {

            // The button is inflated without being attached, added as a child, then constrained.
            // Its top goes to this view's top and its end to this view's end, and the
            // rounded-corner background's top goes to the button's bottom. Both vertical gaps use
            // the same half-gutter margin.
            if (viewAllButton == null) {
                viewAllButton = LayoutInflater.from(context).inflate(
                    StringUtils.getButtonLayout(titlesHeaderUiModel.buttonData.style),
                    this,
                    false
                )?.apply {
                    id = View.generateViewId()
                }
                (viewAllButton as JLButton).id = View.generateViewId()
                addView(viewAllButton)

                val margin = resources.getDimension(R.dimen.gutter_one_half).toInt()
                val constraintSet = ConstraintSet()
                // Cloning copies the current constraints of all children, so applyTo keeps the
                // existing layout and only adds these three connections.
                constraintSet.clone(this)
                constraintSet.connect(viewAllButton!!.id, ConstraintSet.TOP, id, ConstraintSet.TOP, margin)
                constraintSet.connect(viewAllButton!!.id, ConstraintSet.END, id, ConstraintSet.END, 0)
                constraintSet.connect(binding.bgRoundedCorner.id, ConstraintSet.TOP, viewAllButton!!.id, ConstraintSet.BOTTOM, margin)
                constraintSet.applyTo(this)
            }
            (viewAllButton as JLButton).text = titlesHeaderUiModel.buttonData.title
            viewAllButton?.visibility = View.VISIBLE
        } else {
            viewAllButton?.visibility = View.GONE
        }
    }

    fun setViewAllOnClickListener(onClickListener: OnClickListener) {
        // Does nothing when no button has been created yet, and a button created later does not
        // receive this listener.
        viewAllButton?.setOnClickListener(ForwardingClickListener(onClickListener, this, 2))
    }

    companion object {
        private const val DEFAULT_COLUMN = 0
    }
}
