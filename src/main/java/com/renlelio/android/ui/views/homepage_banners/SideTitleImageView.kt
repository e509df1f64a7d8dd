/*
 * Shows a recommendations block: a gradient background, a vertical title label, an optional "view
 * all" button, a large image with optionally rounded corners, and a horizontal product list. The
 * constructor reads XML attributes and uses them to choose the adapter's compact mode and item
 * cap, the layout manager, the decorations and the snapping behaviour. setCustomerRecommendation
 * binds one SideTitleCustomerRecommendationUiModel per call. It creates and positions the button
 * through a ConstraintSet only on the first call that supplies a button title, and later calls
 * just update its text and visibility. setViewAllOnClickListener has effect only after that button
 * exists.
 */
package com.renlelio.android.ui.views.homepage_banners

import adapters.RecommendationAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banners.BaseProductView
import banners.RecommendationItemAnimator
import com.google.android.material.shape.CornerFamily
import com.renlelio.android.R
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.SideTitleCustomerRecommendationUiModel
import com.renlelio.android.ui.model.corners.CornersPositionType
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import com.renlelio.android.ui.views.JLButton
import databinding.SideTitleImageBinding
import decorations.RecommendationSpacingDecoration
import decorations.SpaceItemDecoration
import extensions.getClassName
import rows.BaseItem
import snapping.RecommendationSnapAttacher
import snapping.RecyclerSnapAttacher
import styles.ListStyleItem
import utils.UrlProvider

class SideTitleImageView : BaseProductView {
    companion object {
        private const val NO_VALUE = 0
    }

    private val binding = SideTitleImageBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var recommendationAdapter: RecommendationAdapter
    private var viewAllButton: View? = null
    private var showViewAll = false
    private var isCompact = false
    private var attrs: AttributeSet? = null
    private var useLinearLayout = false
    private var maxItems = 0

    /**
     * Attributes must be read before the adapter and layout manager are built, because
     * showViewAll, isCompact, useLinearLayout and maxItems are taken from them here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        readAttributes(context, this.attrs)
        readAttributes(this.context, this.attrs)
        viewAllButton?.visibility = if (showViewAll) VISIBLE else GONE
        // The adapter's item and wishlist click handlers do nothing, and the item cap comes from
        // the maxItems attribute.
        recommendationAdapter =
            RecommendationAdapter(
                imageLoader,
                isCompact,
                canScroll = false,
                maxItems = maxItems,
                onItemClick = { _, _ -> },
                onWishListClick = { _, _ -> }
            )
        // The column count comes from a resource integer, so it can differ by screen
        // configuration.
        val columnsCount = resources.getInteger(R.integer.columns_count)
        // When useLinearLayout is set, the list uses a horizontal CustomLinearLayoutManager.
        // Otherwise it uses the other manager, which also takes columnsCount.
        binding.recommendationList.layoutManager = if (useLinearLayout) {
            CustomLinearLayoutManager(
                binding.recommendationList.context,
                LinearLayoutManager.HORIZONTAL,
                columnsCount,
                false
            )
        } else {
            androidx.databinding.a_2.d(binding.recommendationList.context, columnsCount)
        }
        binding.recommendationList.adapter = recommendationAdapter
        // Two decorations are stacked: a half-gutter spacing tied to the adapter, and a fixed gap
        // between items.
        binding.recommendationList.addItemDecoration(
            SpaceItemDecoration(
                binding.recommendationList.resources.getDimension(R.dimen.half_gutter).toInt(),
                recommendationAdapter
            )
        )
        binding.recommendationList.addItemDecoration(
            RecommendationSpacingDecoration(
                binding.recommendationList
                    .resources
                    .getDimension(R.dimen.recommendations_space_between_items).toInt()
            )
        )
        // The same flag picks the snapping helper, and only the linear mode installs the custom
        // item animator.
        if (useLinearLayout) {
            RecyclerSnapAttacher().attachToRecyclerView(binding.recommendationList)
            binding.recommendationList.itemAnimator = RecommendationItemAnimator()
        } else {
            RecommendationSnapAttacher().attachToRecyclerView(binding.recommendationList)
        }
        // Nested scrolling is turned off so the horizontal list does not take part in scrolling of
        // an enclosing scrollable parent.
        ViewCompat.setNestedScrollingEnabled(binding.recommendationList, false)
    }

    /**
     * With null attrs the fields keep their initial values, so maxItems stays 0. When attrs exist
     * but lack the item-count attribute, getInt falls back to 3.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomerRecommendationView,
            NO_VALUE,
            NO_VALUE
        )
        try {
            showViewAll =
                a.getBoolean(2, false)

            isCompact =
                a.getBoolean(1, false)

            useLinearLayout =
                a.getBoolean(3, false)

            maxItems =
                a.getInt(0, 3)
        } finally {
            a.recycle()
        }
    }
    override fun getProductList(): RecyclerView {
        return binding.recommendationList
    }
    /**
     * The cast throws if rowData is any other BaseItem type. For the secondary list style, every
     * product must also be a ListStyleItem.
     */
    override fun setCustomerRecommendation(rowData: BaseItem) {
        rowData as SideTitleCustomerRecommendationUiModel
        val isTablet = applicationUtils.isTabletDevice()
        if (rowData.listStyle == ListStyleType.secondary) {
            rowData.products.forEach {
                (it as ListStyleItem).setStyle(ListStyleType.secondary)
            }
        }
        // Backgrounds are replaced only when a gradient is supplied. Otherwise the background from
        // an earlier bind stays.
        rowData.backgroundGradient?.let {
            binding.constraintRoot.background = it
        }
        rowData.bottomBackGradient?.let {
            binding.bgBottom.background = it
        }

        with(binding.tvTitleLabel) {
            setLabel(
                label = rowData.verticalLabel,
                textColor = rowData.textColor,
                view = this
            )
        }

        // A button is shown only when buttonData exists and has a non-empty title. Otherwise an
        // already created button is hidden.
        if (rowData.buttonData != null && rowData.buttonData.title.isNotEmpty()) {
            if (viewAllButton == null) {
                // The layout id comes from the button style, and the inflated view must be a
                // JLButton because of the casts below.
                viewAllButton = LayoutInflater.from(context).inflate(
                    rowData.buttonData.style.getClassName(),
                    binding.constraintTitle,
                    false
                )
                viewAllButton?.id = generateViewId()
                (viewAllButton as JLButton).id = generateViewId()
                binding.constraintTitle.addView(viewAllButton)
                // The ConstraintSet is cloned after addView so that it includes the new button
                // before the connections are applied.
                val contraintSet = ConstraintSet()
                contraintSet.clone(binding.constraintTitle)
                (viewAllButton as JLButton).setPadding(0, 0, 0, 0)

                // On tablets the button sits to the end of the title, aligned to its top and
                // bottom, and the title's end is tied to the button's start. On phones the button
                // sits below the title, start-aligned, and is anchored to the container bottom.
                // This layout is fixed when the button is first created, so a later bind does not
                // re-run it.
                if (isTablet) {
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ TOP,
                        /* endID = */ binding.tvTitleLabel.id,
                        /* endSide = */ TOP, 0
                    )
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ BOTTOM,
                        /* endID = */ binding.tvTitleLabel.id,
                        /* endSide = */ BOTTOM, 0
                    )
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ END,
                        /* endID = */ binding.constraintTitle.id,
                        /* endSide = */ END, 0
                    )
                    contraintSet.connect(
                        binding.tvTitleLabel.id, END,
                        (viewAllButton as JLButton).id, START, 0
                    )
                } else {
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ TOP,
                        /* endID = */ binding.tvTitleLabel.id,
                        /* endSide = */ BOTTOM, 0
                    )
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ START,
                        /* endID = */ binding.tvTitleLabel.id,
                        /* endSide = */ START, 0
                    )
                    contraintSet.connect(
                        /* startID = */ (viewAllButton as JLButton).id,
                        /* startSide = */ BOTTOM,
                        /* endID = */ binding.constraintTitle.id,
                        /* endSide = */ BOTTOM, 0
                    )
                }

                contraintSet.applyTo(binding.constraintTitle)
            }
            (viewAllButton as JLButton).text = rowData.buttonData.title
            viewAllButton?.visibility = VISIBLE
        } else {
            viewAllButton?.visibility = GONE
        }
        // Tablets use the regular image and other devices use the compact one.
        val imageUrl = if (isTablet) {
            rowData.imageRegular
        } else {
            rowData.imageCompact
        }
        // The target width is the display width minus a gutter on each side. For example, a 1080
        // px display with a 16 px gutter gives 1048.
        val displayWidth = applicationUtils.getDisplayWidth(context) - resources
            .getDimensionPixelSize(R.dimen.gutter) * 2
        var imageURI = imageUrl
        // The resized URL is requested only when the model has a urlProvider, and a null result
        // keeps the original URL.
        rowData.urlProvider?.let {
            imageURI = UrlProvider.getImageUrl(
                imageUrl,
                displayWidth,
                null
            ) ?: imageURI
        }
        imageLoader.load(imageURI, binding.imgLook, R.color.light_grey)
        // The builder starts from the image's current shape, so corners not listed keep their
        // existing shape. A null corners value leaves the shape unchanged.
        rowData.corners?.let { corners ->
            with(binding.imgLook) {
                val radius = corners.radius
                val shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                if (corners.corners.contains(CornersPositionType.topLeft)) {
                    shapeAppearanceModel.setTopLeftCorner(
                        CornerFamily.ROUNDED,
                        radius.toFloat()
                    )
                }
                if (corners.corners.contains(CornersPositionType.topRight)) {
                    shapeAppearanceModel.setTopRightCorner(
                        CornerFamily.ROUNDED,
                        radius.toFloat()
                    )
                }
                if (corners.corners.contains(CornersPositionType.bottomLeft)) {
                    shapeAppearanceModel.setBottomLeftCorner(
                        CornerFamily.ROUNDED,
                        radius.toFloat()
                    )
                }
                if (corners.corners.contains(CornersPositionType.bottomRight)) {
                    shapeAppearanceModel.setBottomRightCorner(
                        CornerFamily.ROUNDED,
                        radius.toFloat()
                    )
                }
                this.shapeAppearanceModel = shapeAppearanceModel.build()
            }
        }

        // Clipping is turned off so that items and their decorations can draw into the list's
        // padding.
        recommendationAdapter.setData(rowData.products)
        binding.recommendationList.run {
            clipToPadding = false
            clipChildren = false
        }
    }

    /**
     * This does nothing until setCustomerRecommendation has created the button. The listener
     * receives this view, not the button.
     */
    fun setViewAllOnClickListener(onClickListener: OnClickListener) {
        viewAllButton?.setOnClickListener { onClickListener.onClick(this) }
    }
}
