/*
 * Shows a horizontal, snapping list of recommended products under a subtitle, on a background
 * colour taken from the row model. Construction inflates the layout, binds it and configures the
 * list once. Each later call to setCustomerRecommendation restyles the products when the model
 * asks for it, hands them to the adapter, and recolours the background and subtitle. The list is
 * exposed to the base class through getProductList, and the click and impression trackers are
 * built around this view.
 */
package com.renlelio.android.ui.views.homepage_banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.renlelio.android.R
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.SideTitleUiModel
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import lp.ViewSideTitleBinding
import mp.BetweenItemsSpaceDecoration
import mp.SpaceItemDecoration
import app.ui.stub.ViewTypes as Product2
import q9.RecommendationAdapter
import rp.RecyclerSnapAttacher
import wp.BaseRecommendationView
import wp.ProductClickTracker
import wp.ProductImpressionTracker
import wp.SideTitleItemAnimator
import xp.ProductStyleable
import r0.w_2

internal class SideTitleView(
    context: Context,
    attrs: AttributeSet
) : BaseRecommendationView(context, attrs) {

    private val binding: ViewSideTitleBinding
    private lateinit var recommendationAdapter: RecommendationAdapter

    /**
     * Inflation must come before bind, because bind looks up child views inside this view, and the
     * adapter setup reads binding, so these three steps have to stay in this order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_side_title, this)

        binding = ViewSideTitleBinding.bind(this)

        initAdapter()
    }

    override fun getProductList(): RecyclerView {
        return binding.recommendationList
    }

    override fun setCustomerRecommendation(rowData: Product2) {
        // The cast throws ClassCastException for any other row type, so callers must pass a
        // SideTitleUiModel.
        val sideTitleModel = rowData as SideTitleUiModel
        if (sideTitleModel.listStyle == ListStyleType.secondary) {
            // Secondary styling is applied to every product before the adapter receives the list,
            // and each product must implement ProductStyleable or the cast throws.
            sideTitleModel.products.forEach { (it as ProductStyleable).applyListStyle(ListStyleType.secondary) }
        }
        recommendationAdapter.updateProducts(sideTitleModel.products)
        setBackground(sideTitleModel.backgroundColor)
        binding.jlRecommendationsSubtitle.text = sideTitleModel.title
        binding.jlRecommendationsSubtitle.setTextColor(sideTitleModel.textColor)
    }

    private fun initAdapter() {
        val spanCount = 3
        recommendationAdapter = RecommendationAdapter(
            imageLoader = imageLoader,
            productClickTracker = ProductClickTracker(this),
            productImpressionTracker = ProductImpressionTracker(this),
            spanCount = spanCount
        )

        with(binding.recommendationList) {
            layoutManager = CustomLinearLayoutManager(context, spanCount = resources.getInteger(R.integer.columns_count))
            adapter = recommendationAdapter
            val gutterSize = resources.getDimension(R.dimen.recommendations_space_between_items).toInt()
            addItemDecoration(BetweenItemsSpaceDecoration(gutterSize))
            val spaceBeforeRecycler = resources.getDimension(R.dimen.homepage_start_margin).toInt()
            addItemDecoration(SpaceItemDecoration(spaceBeforeRecycler, recommendationAdapter))
            RecyclerSnapAttacher().attachToRecyclerView(this)
            itemAnimator = SideTitleItemAnimator()
            w_2.i_2.t(this, false)
        }
    }
}
