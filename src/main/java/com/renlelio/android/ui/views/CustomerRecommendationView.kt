/*
 * A ConstraintLayout that shows a row or grid of recommended products, with optional titles, a
 * vertical label, a side image and a lazily created "view all" button. The constructor reads the
 * XML flags, gets the image loader and screen helper from the application component, and wires the
 * list to a NetworkPreferencesManager adapter whose callbacks forward to the public listener
 * properties. setCustomerRecommendation is the main entry point: it pushes products into the
 * adapter, then rearranges views and constraints for the model's viewType.
 * setViewAllOnClickListener only reaches a button that already exists, so it has effect only after
 * a model with button data has been bound. saveInstance and setState carry the layout manager's
 * scroll state across recreation.
 */
package com.renlelio.android.ui.views

import adapters.NetworkPreferencesManager
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.RecommendationItemAnimator
import base.BaseApplication
import com.google.android.material.shape.CornerFamily
import com.renlelio.android.R
import com.renlelio.android.ui.model.CustomerRecommendationUiModel
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.RecommendationViewType
import com.renlelio.android.ui.model.corners.CornersPositionType
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import databinding.DiagnosticHelper
import decoration.BetweenItemsSpaceDecoration
import decoration.SpaceItemDecoration
import extensions.isBlankUrl
import extensions.toLayoutRes
import imageloading.ImageLoader
import items.ProductItem
import snap.GridSnapHelper
import snap.RecyclerSnapAttacher
import utils.ApplicationUtils
import utils.UrlProvider

class CustomerRecommendationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Read only during construction; it picks the layout manager and the snap and animation setup,
     * so changing it later would have no effect.
     */
    private var useLinearLayout: Boolean = false
    /**
     * Stays 0 when the view is created without attributes; with attributes but no value set, the
     * default becomes 3.
     */
    private var itemLimit: Int = 0
    private var isCompact: Boolean = false
    /**
     * Initial visibility for the button, reapplied by the fallback branch of
     * setCustomerRecommendation.
     */
    private var viewAllVisible: Boolean = false
    private val binding: DiagnosticHelper
    /**
     * Called from the adapter's selection callback with the item and its position; while null,
     * taps are ignored.
     */
    var onItemSelectionListener: ((ProductItem, Int) -> Unit)? = null
    var onItemRemoveListener: ((ProductItem) -> Unit)? = null
    /**
     * Null when the application context is not a BaseApplication, in which case the side image is
     * never loaded.
     */
    private val imageLoader: ImageLoader?
    private val screenInfo: ApplicationUtils?

    private lateinit var title: TextView
    private lateinit var productsList: RecyclerView
    private lateinit var verticalLabel: TextView
    private lateinit var adapter: NetworkPreferencesManager
    /**
     * Null until setViewAllButton inflates it, so every access uses a null-safe call.
     */
    private var viewAllButton: View? = null

    init {
        // The generated layout is inflated directly into this view, and the findViewById calls
        // below depend on that.
        binding = DiagnosticHelper.inflate(LayoutInflater.from(context), this)

        if (attrs != null) {
            // Values are read by index 0 to 3 within the CustomerRecommendationView styleable
            // rather than by attribute name.
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomerRecommendationView, 0, 0)
            try {
                viewAllVisible = a.getBoolean(2, false)
                isCompact = a.getBoolean(1, false)
                useLinearLayout = a.getBoolean(3, false)
                itemLimit = a.getInt(0, 3)
            } finally {
                // Done in finally so the TypedArray is returned even if one of the reads throws.
                a.recycle()
            }
        }

        // A conditional cast, so a foreign Application type yields null here instead of an
        // exception.
        imageLoader = (context.applicationContext as? BaseApplication)?.appComponent()?.imageLoader()
        screenInfo = (context.applicationContext as? BaseApplication)?.appComponent()?.applicationUtils()

        // This hard cast throws ClassCastException when the application is not a BaseApplication,
        // even though the two lines above tolerate that case.
        val repository = (this.context.applicationContext as BaseApplication).appComponent().imageLoader()

        title = findViewById(R.id.recommendationTitle)
        productsList = findViewById(R.id.recommendationList)

        verticalLabel = findViewById(R.id.tvVerticalLabel)

        viewAllButton?.isVisible = viewAllVisible
        // The lambdas read the listener properties only when they are invoked, so listeners
        // assigned after construction still receive events.
        adapter = NetworkPreferencesManager(
            repository,
            isCompact,
            false,
            itemLimit,
            { item -> onItemRemoveListener?.invoke(item) },
            { item, position -> onItemSelectionListener?.invoke(item, position) }
        )
        // The same column count from resources is passed to whichever layout manager is chosen
        // below.
        val spanCount = resources.getInteger(R.integer.columns_count)

        productsList.layoutManager = if (useLinearLayout) {
            CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, spanCount, false)
        } else {
            androidx.databinding.a_2.d(context, spanCount)
        }
        productsList.adapter = adapter
        // Besides the half-gutter spacing, this decoration also receives the adapter.
        productsList.addItemDecoration(
            SpaceItemDecoration(resources.getDimension(R.dimen.half_gutter).toInt(), adapter)
        )
        productsList.addItemDecoration(
            BetweenItemsSpaceDecoration(resources.getDimension(R.dimen.recommendations_space_between_items).toInt())
        )
        // Only the linear setup gets RecommendationItemAnimator; the grid setup keeps the list's
        // default animator and uses GridSnapHelper.
        if (useLinearLayout) {
            RecyclerSnapAttacher().attachToRecyclerView(productsList)
            productsList.itemAnimator = RecommendationItemAnimator()
        } else {
            GridSnapHelper().attachToRecyclerView(productsList)
        }

        // The list stops taking part in nested scrolling, so scrolling inside a parent scroll
        // container is left to the parent.
        ViewCompat.setNestedScrollingEnabled(productsList, false)
    }

    /**
     * Without buttonData or with an empty title, an existing button is hidden. The button is
     * inflated once, so its style comes from the first model; later calls only change the text.
     */
    private fun setViewAllButton(model: CustomerRecommendationUiModel) {

        // Checking buttonData for null lets the compiler smart-cast it for the rest of this
        // branch.
        if (
            model.buttonData != null &&
            model.buttonData.title.isNotEmpty()
        ) {
            if (viewAllButton == null) {
                viewAllButton = LayoutInflater.from(context)
                    .inflate(model.buttonData.style.toLayoutRes(), this, false)
                viewAllButton?.id = View.generateViewId()
                (viewAllButton as JLButton).id = generateViewId()
                // The button must be added before the clone below, otherwise the ConstraintSet
                // would hold no entry for its id.
                addView(viewAllButton)
                val space = resources.getDimension(R.dimen.gutter_one_half).toInt()
                // Cloning first keeps every existing constraint of this layout; only the four
                // connections below are added or replaced.
                val constraints = ConstraintSet().apply {
                    clone(this@CustomerRecommendationView)
                    // The button is pinned to this view's top, with a gap of one and a half
                    // gutters, and to its end edge.
                    connect(
                        (viewAllButton as JLButton).id, ConstraintSet.TOP, id,
                        ConstraintSet.TOP, space
                    )
                    connect(
                        (viewAllButton as JLButton).id, ConstraintSet.END, id,
                        ConstraintSet.END, 0
                    )
                    // Both the rounded background and the side image are pushed below the button,
                    // using the same gap.
                    connect(
                        binding.bgRoundedCorner.id, ConstraintSet.TOP, (viewAllButton as JLButton).id,
                        ConstraintSet.BOTTOM, space
                    )
                    connect(
                        binding.imgLook.id, ConstraintSet.TOP, (viewAllButton as JLButton).id,
                        ConstraintSet.BOTTOM, space
                    )
                }
                constraints.applyTo(this)
            }
            (viewAllButton as JLButton).text = model.buttonData.title
            viewAllButton?.isVisible = true
        } else {
            viewAllButton?.isVisible = false
        }
    }

    /**
     * itemCount is the adapter size before the new items were set. With 2 old items and 5 new
     * ones, 2 < 5, so g0 is called with position 0; when the size stays the same or shrinks,
     * nothing is called.
     */
    fun scrollToTopOnInsert(itemCount: Int, listSize: Int) {
        if (itemCount < listSize) {
            productsList.g0(0)
        }
    }

    //For restoring state of RecyclerView
    val saveInstance: Parcelable?
        get() = productsList.layoutManager?.onSaveInstanceState()

    /**
     * A null state is ignored, so the current scroll position is kept.
     */
    fun setState(parcelable: Parcelable?) {
        if (parcelable != null) {
            productsList.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }

    /**
     * Only attaches when the button already exists. The wrapper passes this whole view, not the
     * button, to the listener.
     */
    fun setViewAllOnClickListener(onClickListener: View.OnClickListener) {
        viewAllButton?.setOnClickListener { onClickListener.onClick(this) }
    }

    /**
     * A null text hides the view, but a non-null text does not make it visible again. A color
     * string that Color.parseColor cannot parse throws IllegalArgumentException.
     */
    fun bindTextWithColor(text: String?, color: String?, view: JLTextView) {
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.text = text
        }
        if (!color.isNullOrEmpty()) {
            view.setTextColor(Color.parseColor(color))
        }
    }

    /**
     * An empty label hides the view, yet its color and text are still set, so it shows correctly
     * once a later call makes it visible.
     */
    fun bindVerticalLabel(verticalLabel: String, textColor: Int) {
        this.verticalLabel.apply {
            isVisible = verticalLabel.isNotEmpty()
            setTextColor(textColor)
            text = verticalLabel
            requestLayout()
        }
    }

    /**
     * The old item count is taken before setItems so that scrollToTopOnInsert can compare the
     * previous size with the new one.
     */
    fun setCustomerRecommendation(recommendation: CustomerRecommendationUiModel) {
        val itemCount = adapter.itemCount
        if (recommendation.listStyle == ListStyleType.secondary) {
            // Each product is cast to ProductItem and changed in place, before the adapter
            // receives the list.
            recommendation.products.forEach { item ->
                (item as ProductItem).setListStyle(ListStyleType.secondary)
            }
        }
        adapter.setItems(recommendation.products)

        when (recommendation.viewType) {
            // The two title views replace the single title, and the list is laid out against the
            // secondary title.
            RecommendationViewType.MULTIPLE_TITLES_LIST -> {
                binding.multipleTitlesGroup.isVisible = true
                bindTextWithColor(recommendation.title, recommendation.titleColor, binding.tvMainTitle)
                bindTextWithColor(
                    recommendation.secondaryTitle,
                    recommendation.secondaryTitleColor,
                    binding.tvSecondaryTitle
                )
                title.isVisible = false
                // With clipping off, items and their decorations can draw into the list's padding
                // and past its bounds.
                productsList.clipToPadding = false
                productsList.clipChildren = false
                // This is the list's own LayoutParams object, changed in place rather than
                // replaced.
                val params: LayoutParams = productsList.layoutParams as LayoutParams

                params.i = binding.tvSecondaryTitle.id

                params.h = LayoutParams.UNSET
                params.topMargin = resources.getDimensionPixelSize(R.dimen.gutter_one_half)
                setBackground(recommendation.backgroundColor)
                binding.bgBottom.background = recommendation.tertiaryBackgroundColor
                binding.bgRoundedCorner.background = recommendation.secondaryBackgroundColor
                setViewAllButton(recommendation)
                scrollToTopOnInsert(itemCount, recommendation.products.size)
            }

            // The list is laid out against the vertical label, and the top margin is reset to 0 in
            // case an earlier binding set it.
            RecommendationViewType.VERTICAL_LABEL -> {
                setBackground(recommendation.backgroundColor)

                binding.multipleTitlesGroup.isVisible = false

                bindVerticalLabel(recommendation.verticalLabel, recommendation.textColor)

                val params: LayoutParams = productsList.layoutParams as LayoutParams

                params.h = verticalLabel.id

                params.i = LayoutParams.UNSET

                params.topMargin = 0

                title.text = recommendation.title
                title.setTextColor(recommendation.textColor)
            }

            RecommendationViewType.VERTICAL_LABEL_IMAGE -> {
                binding.multipleTitlesGroup.isVisible = false
                bindVerticalLabel(recommendation.verticalLabel, recommendation.textColor)

                binding.sideTitleImgGroup.isVisible = true
                binding.tvMainTitle.isVisible = false

                // Falls back to the compact image when screen info is unavailable.
                val isLarge = screenInfo?.isLargeScreen() ?: false

                // Only the listed corners get the rounded radius. The builder starts from the
                // image's current shape, so corners not listed keep their earlier form.
                val corners = recommendation.corners
                if (corners != null) {
                    val radius = corners.radius
                    val builder = binding.imgLook.shapeAppearanceModel.toBuilder()
                    if (corners.corners.contains(CornersPositionType.topLeft)) {
                        builder.setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    }
                    if (corners.corners.contains(CornersPositionType.topRight)) {
                        builder.setTopRightCorner(CornerFamily.ROUNDED, radius)
                    }
                    if (corners.corners.contains(CornersPositionType.bottomLeft)) {
                        builder.setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                    }
                    if (corners.corners.contains(CornersPositionType.bottomRight)) {
                        builder.setBottomRightCorner(CornerFamily.ROUNDED, radius)
                    }
                    binding.imgLook.shapeAppearanceModel = builder.build()
                }

                var rawImageUrl = if (isLarge) recommendation.imageRegular else recommendation.imageCompact
                // The raw url is used when there is no urlProvider or when buildUrl returns null.
                var finalImageUrl = recommendation.urlProvider?.buildUrl(rawImageUrl) ?: rawImageUrl

                val applicationUtils = screenInfo
                // When screen info exists, the loaded url becomes rawImageUrl: the sized url if a
                // urlProvider is set, the unchanged url otherwise. The buildUrl result above is
                // used only when screen info is null.
                if (applicationUtils != null) {
                    // For example, a 1080 px wide screen with a 16 px gutter gives 1080 - 32 =
                    // 1048.
                    val width = applicationUtils.screenWidth(context) -
                        resources.getDimensionPixelSize(R.dimen.gutter) * 2
                    if (recommendation.urlProvider != null) {
                        // request the image at the width available on screen
                        rawImageUrl = if (isBlankUrl(rawImageUrl)) {
                            ""
                        } else {
                            // The url is rebuilt from its parsed base before the size parameters
                            // are appended.
                            var sizedUrl = UrlProvider.baseUrl(UrlProvider.parseUrl(rawImageUrl))
                            try {
                                // With a width of 1048 this gives "<base>?wid=1048&fit=crop,1".
                                sizedUrl = "$sizedUrl?wid=$width&fit=crop,1"
                            } catch (e: Exception) {
                                // keep the url without size parameters
                            }
                            sizedUrl
                        }
                    }
                    finalImageUrl = rawImageUrl
                }
                // R.color.light_grey is passed along with the url and the target image view.
                imageLoader?.loadImage(
                    finalImageUrl, binding.imgLook, R.color.light_grey
                )
                productsList.clipToPadding = false
                productsList.clipChildren = false

                val params: LayoutParams = productsList.layoutParams as LayoutParams

                params.h = binding.bgSideTitleImg.id

                params.i = LayoutParams.UNSET

                params.topMargin = 0

                // The vertical label's params are also changed in place so that it is laid out
                // against the side image.
                val imageParams: LayoutParams = verticalLabel.layoutParams as LayoutParams

                imageParams.h = binding.imgLook.id

                imageParams.topMargin = 0
                setViewAllButton(recommendation)
                // Applied last, so a gradient replaces whatever background was set earlier;
                // without one, the background is left unchanged by this branch.
                recommendation.bottomBackGradient?.let { gradient -> setBackground(gradient) }
            }

            // Only the background, the hidden title group, the button and the scroll check change;
            // the list's constraints stay as they were.
            RecommendationViewType.BASKET_VIEW_ALL_BUTTON -> {
                productsList.clipToPadding = false
                setBackground(recommendation.backgroundColor)
                binding.multipleTitlesGroup.isVisible = false

                setViewAllButton(recommendation)
                scrollToTopOnInsert(itemCount, recommendation.products.size)
            }

            else -> {
                // Restores the button visibility from the XML attribute, which can undo a
                // visibility set by setViewAllButton during an earlier binding.
                viewAllButton?.isVisible = viewAllVisible
                bindVerticalLabel(recommendation.verticalLabel, recommendation.textColor)
                title.text = recommendation.title
                setBackground(recommendation.backgroundColor)
                scrollToTopOnInsert(itemCount, recommendation.products.size)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
