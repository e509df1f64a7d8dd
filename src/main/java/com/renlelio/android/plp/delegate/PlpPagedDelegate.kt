/*
 * Binds product rows for a RecyclerView delegate adapter. On a full bind, onBindViewHolder fills a
 * ProductViewHolder from a ProductItemModel. When payloads are present it only refreshes the
 * favourite icon. In both cases it then treats the same holder as a ProductCarouselViewHolder and
 * the item as a ProductUiModel to set up the image pager, title, price and saved count.
 * onCreateViewHolder inflates the row and hands the delegate's callbacks, helpers and layout flags
 * to the holder. Page-change callbacks are kept in the map held by
 * SwipeAnimatorListener.pageCallbacks, keyed by pager, so a recycled pager can drop its old
 * callback before it is bound again.
 */
package com.renlelio.android.plp.delegate

import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.compose.setLambdaContent
import app.imageloading.PicassoImageLoader
import app.ui.stub.ViewTypes
import app.plp.model.EnergyLabelData
import app.plp.model.ProductItemModel
import app.prefs.ImageSwipePreferences
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.setSafeClick
import app.ui.compose2.setTextAndShow
import app.ui.compose2.setTextIfVisible
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import app.util2.shortEdgePixels
import app.analytics.helpers.SkuHelper
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import app.banner4.AbstractItemDelegate
import app.banner4.ProductClickListener
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.presentation.components.FennoTia as FennoTiaLabel
import starrating.ReviewRatingBar
import com.renlelio.android.core.models.fennoTia.Energy
import com.renlelio.android.core.models.fennoTia.FennoTia
import com.renlelio.android.plp.R
import plp.adapter.ColorSwatchAdapter
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import java.util.Locale
import kotlin.jvm.internal.Ref
import product.gallery.PageSettledListener
import product.gallery.ProductCarouselViewHolder
import product.gallery.ProductImageAdapter
import product.gallery.SwipeAnimatorListener

/**
 * The click lambdas are only stored and invoked. isSingleView is a function rather than a value,
 * so it is asked again on every bind and the pager height can follow a change of list mode without
 * recreating the delegate.
 */
class PlpPagedDelegate(
    productClickListener: (ProductUiModel) -> Unit,
    onFavoriteClickListener: (ProductItemModel,Int) -> Unit,
    onAddToBasketClickListener: (ProductItemModel,Int) -> Unit,
    onNotifyMeClickListener: (ProductItemModel,Int) -> Unit,
    onEnergyLabelClickListener: (EnergyLabelData) -> Unit,
    private val picassoImageLoader: PicassoImageLoader,
    private val urlProvider: ImageUrlBuilder,
    private val productUtils: SkuHelper,
    private val isCompactLayout: Boolean, private val isHighlighted: Boolean,
    private val stockBravaZoUtil: AvailabilityNotificationPolicy,
    private val plpPreferencesManager: ImageSwipePreferences,
    private val imageSwipedListener: (ProductUiModel)->Unit,
    private val isSingleView: () -> Boolean
) : AbstractItemDelegate<ViewTypes>("PRODUCT_ITEM") {

    private val layoutRes = R.layout.view_holder_plp_product
    private val productClickListener = productClickListener
    private val onFavoriteClickListener = onFavoriteClickListener
    private val onAddToBasketClickListener = onAddToBasketClickListener
    private val onNotifyMeClickListener = onNotifyMeClickListener
    private val onEnergyLabelClickListener = onEnergyLabelClickListener
    /**
     * This refers to the map owned by SwipeAnimatorListener, so entries added or removed here are
     * seen by any other code that reads the same map.
     */
    private val pageCallbacks = SwipeAnimatorListener.pageCallbacks

    /**
     * Matches when the item's type equals the type this delegate was constructed with.
     */
    override fun isForViewType(viewType: Int, item: ViewTypes) = item.type == type

    override fun onBindViewHolder(
        items: ViewTypes,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder must be a ProductViewHolder and the item a ProductItemModel; any other
        // pairing throws ClassCastException here.
        with(holder as ProductViewHolder) {
            val model = items as ProductItemModel
            // Empty payloads mean a full bind of every view. Non-empty payloads take the else
            // branch, which only updates the favourite icon.
            if (payloads.isEmpty()) {
                //BEGIN Badge view
                with(badgeView) {
                    // The rating badge is hidden for new items and for items whose average is
                    // exactly 0.0. For example, a non-new item averaging 4.2 shows the Compose
                    // rating bar with quantityLimit as the review count.
                    if (model.isNew || (model.averageRating == 0.0)) {
                        hide()
                    } else {
                        setLambdaContent { ReviewRatingBar(rating = model.averageRating, numberOfReviews = model.quantityLimit) }
                        show()
                    }
                }
                //END Badge view

                val removeEnabled = !model.promoMessage.isNullOrEmpty() || !model.secondaryPromo.isNullOrEmpty()
                // This only ever shows the container. Its final visibility is recomputed near the
                // end of the full bind from the two promo text views.
                if (removeEnabled) {
                    wishlistContainer.show()
                }
                // setHtmlText shows each promo only when its text is non-empty, coloured by
                // special-order or pre-order state.
                ProductViewHolder.setHtmlText(savedLaterText, model, model.promoMessage)
                ProductViewHolder.setHtmlText(infoText2, model, model.secondaryPromo)

                with(priceText) {
                    setTextIfVisible(model.sponsorLabel, null) { !model.sponsorLabel.isNullOrEmpty() }
                }

                with(swatchContainer) {
                    val colorSwatches = model.colorSwatches
                    // Swatches appear only when there are at least two. Null or single-entry lists
                    // hide the whole container.
                    if (colorSwatches != null && colorSwatches.size > 1) {

                        // At most five swatches are drawn, but the count text uses the full size.
                        // For example, eight swatches give five chips and "(8)".
                        val swatches = if (colorSwatches.size > 5)
                            colorSwatches.subList(0, 5)
                        else
                            colorSwatches
                        with(swatchList) {
                            // The adapter is created once per holder and reused on later binds, so
                            // rebinding only replaces its items.
                            if (adapter == null) {
                                val colorAdapter = ColorSwatchAdapter(picassoImageLoader, productUtils)
                                adapter = colorAdapter
                                colorAdapter.updateItems(swatches)
                            } else {
                                (adapter as ColorSwatchAdapter).updateItems(swatches)
                            }
                        }
                        show()
                        swatchCountText.text = "(${colorSwatches.size})"
                    } else {
                        hide()
                    }
                }


                syriTraText.setTextIfVisible(model.calraTorTitle, null) { model.calraTorTitle.isNotEmpty() }

                addToBasketButton.setOnClickListener {
                    // layoutPosition is read when the click happens, so the callback gets the
                    // row's current position rather than the one it had at bind time.
                    onAddToBasketClickListener.invoke(model, layoutPosition)
                }

                notifyMeButton.setOnClickListener {
                    onNotifyMeClickListener.invoke(model, layoutPosition)
                }


                // Only the exact string "true" enables the block. Any other value, including null,
                // hides the text.
                val hasDisruptBlock = model.disrupterBlockCtaFlag == "true"
                if (hasDisruptBlock) {
                    energyLabelText.show()
                    energyLabelText.text = model.disrupterBlockCtaText
                    energyLabelText.contentDescription = model.disrupterBlockCtaAccessibility
                    // ORing keeps the existing paint flags and adds the underline.
                    energyLabelText.paintFlags =
                        energyLabelText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    energyLabelText.hide()
                }

                with(infoText1) {
                    setVisibleIf { model.isSpecialOrder }
                }
                // The label is shown only when fennoTia, its rating and a matching enum value are
                // all present. Any missing step hides the view.
                with(energyLabelView) {
                    val energy: Energy? = model.fennoTia
                    if (energy != null) {
                        show()
                        val rating: FennoTia? = energy.rating
                        if (rating != null) {
                            // Legacy ratings use their own scale of values
                            val ratingValue: Enum<*>? = if (rating.legacy == true) {
                                LegacyRatingValue.values().firstOrNull { it.value == rating.value }
                            } else {
                                RatingValue.values().firstOrNull { it.value == rating.value }
                            }
                            if (ratingValue != null) {
                                setLambdaContent {
                                    // ratingValue is typed Enum<*> and cast to Rating, so
                                    // whichever enum was matched must implement Rating or the cast
                                    // throws inside the composition.
                                    FennoTiaLabel(
                                        Modifier.fillMaxWidth(1.0f).padding(horizontal = AppTheme.dimens.horizontalPadding),
                                        ratingValue as Rating,
                                        hideText = true,
                                        onClick = {
                                            onEnergyLabelClickListener(
                                                EnergyLabelData(
                                                    model.isSponsored, model.productId, model.sponsoredProductAdvertId, ratingValue,
                                                    energy.label, energy.informationSheet, energy.buyingGuideURL
                                                )
                                            )
                                        }
                                    )
                                }
                            } else {
                                hide()
                            }
                        } else {
                            hide()
                        }
                    } else {
                        hide()
                    }
                }

                val availableFromMessage = model.availToOrderFromMessage
                // A non-empty availability message also hides stockText. stockText is re-evaluated
                // below, so that later rule decides its final state.
                if (availableFromMessage.isEmpty()) {
                    availToOrderText.hide()
                    dividerView.hide()
                } else {
                    availToOrderText.setTextAndShow(availableFromMessage)
                    dividerView.show()
                    stockText.hide()
                }

                val extraMessage = model.streetDateMessage
                // Same handling as the availability message, using its own divider.
                if (extraMessage.isEmpty()) {
                    extraMessageText.hide()
                    dividerView2.hide()
                } else {
                    extraMessageText.setTextAndShow(extraMessage)
                    dividerView2.show()
                    stockText.hide()
                }

                // This runs after both messages are set, so the stock message shows only for
                // restricted items when neither message is visible.
                stockText.setVisibleIf {
                    model.isRestricted && availToOrderText.visibility == View.GONE && extraMessageText.visibility == View.GONE
                }

                /*
                Availability Notification Policy Check
                 */
                val isNotificationAllowed = stockBravaZoUtil.isNotificationAllowed(
                    model.isWaitlisted,
                    model.notifiableEvents
                ) || (stockBravaZoUtil.isEventAllowed(
                    model.isWaitlisted,
                    model.notifiableEvents
                ) && !model.isFennoTiaHidden)

                addToBasketButton.visibility = if (model.isShownAsProductItem()) View.VISIBLE else View.GONE
                notifyMeButton.visibility = if (isNotificationAllowed) View.VISIBLE else View.GONE

                with(addToBasketButton) {
                    setVisibleIf { model.isShownAsProductItem() }
                }
                with(notifyMeButton) {
                    setVisibleIf { isNotificationAllowed }
                }

                with(favoriteButton) {
                    // Favourite is hidden for video, disrupter-block and digital-only items. The
                    // listener gets the holder, model and the bind-time position.
                    setVisibleIf { !(model.hasVideo || model.isDisrupterBlock || model.isDigitalOnly) }
                    setOnClickListener(
                        ProductClickListener(
                            holder,
                            model,
                            position
                        )
                    )
                }
                // The icon and its content description follow isSelected. The payload branch below
                // repeats this exact logic, so both places must change together.
                favoriteIcon.setImageResource(if (model.isSelected) R.drawable.product_list_composables_drawable else R.drawable.product_list_composables_drawable_2)
                favoriteIcon.contentDescription =
                    if (model.isSelected) itemView.resources.getString(R.string.remove_favorite) else itemView.resources.getString(
                        R.string.add_favorite
                    )

                with(wishlistContainer) {
                    // This runs after both setHtmlText calls, so it reflects their final
                    // visibility and can hide the container shown earlier.
                    setVisibleIf { savedLaterText.visibility == View.VISIBLE || infoText2.visibility == View.VISIBLE }
                }

                // This recomputes divider2 from the extra message's visibility, matching what the
                // message block above already set.
                with(dividerView2) {
                    setVisibleIf { extraMessageText.visibility == View.VISIBLE }
                }
            }
            else {
                // Only an Int payload equal to 1 refreshes the favourite state, and other payloads
                // are ignored. The carousel section below still runs for payload binds.
                payloads.forEach {
                    if (it is Int && it == 1) {
                        favoriteIcon.setImageResource(if (model.isSelected) R.drawable.product_list_composables_drawable else R.drawable.product_list_composables_drawable_2)
                        favoriteIcon.contentDescription =
                            if (model.isSelected) itemView.resources.getString(R.string.remove_favorite) else itemView.resources.getString(
                                R.string.add_favorite
                            )
                    }
                }
            }
        }

        // This section runs on every bind, including payload binds, so the pager adapter and its
        // callbacks are rebuilt each time.
        with(holder as ProductCarouselViewHolder) {
            with(items as ProductUiModel) {
                itemView.setSafeClick { productClickListener.invoke(this) }
                // The main small image goes first, followed by the alternatives. A null main URL
                // becomes an empty string at index 0. For example, three alternatives give four
                // pages.
                val imagesUrlList = ArrayList<String>(productSmallAlternativeImagesUrls)
                imagesUrlList.add(0, productSmallImageUrl ?: "")
                val smallImageAdapter =
                    ProductImageAdapter(
                        imagesUrlList,
                        picassoImageLoader,
                        urlProvider,
                        productClickListener,
                        this
                    )
                val smallImagePager = imagePager
                smallImagePager.apply {
                    adapter = smallImageAdapter
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL // The alternative images are displayed horizontally
                    val layoutParams = smallImagePager.layoutParams
                    // The height is chosen on each bind from isSingleView, using the long or
                    // standard dimension resource.
                    layoutParams.height =
                        if (isSingleView.invoke()) {
                            context.resources.getDimension(R.dimen.plp_image_list_height_long).toInt()
                        } else {
                            context.resources.getDimension(R.dimen.plp_image_list_height).toInt()
                        }
                    // Removing and unregistering the previous callback stops a recycled pager from
                    // reporting swipes for the item it showed before.
                    pageCallbacks.remove(imagePager)?.let { imagePager.unregisterOnPageChangeCallback(it) }
                    // In the animation branch no PageSettledListener is registered here, and the
                    // map entry for this pager stays removed.
                    if (this@with.isAnimationEnabled && plpPreferencesManager.shouldShowImageSwipeTutorial()) {
                        val barSpaceWorth = this.resources.getInteger(R.integer.progress_bar_space_worth)
                        val view = this
                        val animator = ValueAnimator.ofInt(
                            0,
                            context.shortEdgePixels / (barSpaceWorth * 3)
                        )
                        // IntRef keeps the pixels already scrolled, so each frame scrolls only the
                        // difference. Animated values 0, 30, 90 scroll 30 px and then 60 px.
                        val scrolled = Ref.IntRef().apply { element = 0 }
                        animator.addUpdateListener { anim ->
                            view.apply {
                                val value = anim.animatedValue as Int
                                scrollBy(value - scrolled.element, 0)
                                scrolled.element = value
                            }
                        }
                        // The animator listener receives the pager, preferences, holder, swipe
                        // callback and model, so it can act once the hint animation has run.
                        animator.addListener(
                            SwipeAnimatorListener(
                                imagePager,
                                plpPreferencesManager,
                                holder,
                                imageSwipedListener,
                                this@with
                            )
                        )
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        // The hint runs for one second, easing in and out.
                        animator.duration = 1000L
                        animator.start()
                    } else {
                        val pageCallback = PageSettledListener(
                            imageSwipedListener,
                            this@with
                        )
                        pageCallbacks[imagePager] = pageCallback
                        imagePager.registerOnPageChangeCallback(pageCallback)
                    }
                }

                // The safe call skips the AR badge when the holder has none.
                arBadge?.setVisibleIf { isLipstickArAvailable }

                nameLabel.text = productName
                // Dior products show the brand label instead of the brand name in the title
                val isDior = isDiorBrand || productName.contains("Dior", true)
                if (isDior) {
                    // The first case-insensitive occurrence of the brand word is removed and the
                    // rest trimmed. For example, "<brand> Rouge 999" becomes "Rouge 999" while
                    // brandLabel is shown.
                    nameLabel.text = "(?i)Dior".toRegex().replaceFirst(productName, "").trim()
                    brandLabel.show()
                } else {
                    brandLabel.hide()
                }
                // The price is hidden when isASAF is set.
                priceLabel.setTextIfVisible(decoratedPrice, null) { !isASAF }
                // Formatting uses Locale.UK so the number is rendered the same on every device.
                // isFBL picks the metre wording. The text shows only for wantedQuantity above
                // zero, so 3 gives "3 saved for later".
                syriTraLabel?.setTextIfVisible(
                    String.format(
                        Locale.UK,
                        if (isFBL) {
                            "%d meter(s) saved for later"
                        } else {
                            "%d saved for later"
                        }, this@with.wantedQuantity
                    ), null) { wantedQuantity > 0 }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching to the parent, since RecyclerView attaches it
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ProductViewHolder(view, productUtils, onFavoriteClickListener, onAddToBasketClickListener, onNotifyMeClickListener, onEnergyLabelClickListener, picassoImageLoader, stockBravaZoUtil).apply {
            // The layout flags are copied after construction because they are mutable holder
            // properties rather than constructor parameters.
            isCompactLayout = this@PlpPagedDelegate.isCompactLayout
            isHighlighted = this@PlpPagedDelegate.isHighlighted
        }
    }

    /**
     * Looks up every row view once, when the holder is created, and keeps the callbacks and
     * helpers passed in by the delegate.
     */
    class ProductViewHolder(
        itemView: View,
        val productUtils: SkuHelper,
        val onFavoriteClickListener: (ProductItemModel,Int) -> Unit,
        val onAddToBasketClickListener: (ProductItemModel,Int) -> Unit,
        val onNotifyMeClickListener: (ProductItemModel,Int) -> Unit,
        val onEnergyLabelClickListener: (EnergyLabelData) -> Unit,
        val picassoImageLoader: PicassoImageLoader,
        val stockBravaZoUtil: AvailabilityNotificationPolicy
    ) : ProductCarouselViewHolder(itemView) {

        val badgeView: ComposeView = itemView.findViewById(R.id.badge_view)
        val swatchContainer: View = itemView.findViewById(R.id.swatch_container)
        val swatchList: RecyclerView = itemView.findViewById(R.id.swatch_list)
        val swatchCountText: TextView = itemView.findViewById(R.id.swatch_count_text)
        val syriTraText: TextView = itemView.findViewById(R.id.saved_text)
        val infoText1: JLTextView = itemView.findViewById(R.id.info_text_1)
        val stockText: TextView = itemView.findViewById(R.id.stock_message)
        val infoText2: TextView = itemView.findViewById(R.id.info_text_2)
        val dividerView: View = itemView.findViewById(R.id.divider1)
        val dividerView2: View = itemView.findViewById(R.id.divider2)
        val favoriteButton: View = itemView.findViewById(R.id.favorite_button)
        val addToBasketButton: JLButton = itemView.findViewById(R.id.add_to_basket_button)
        val notifyMeButton: JLButton = itemView.findViewById(R.id.notify_me_button)
        val wishlistContainer: View = itemView.findViewById(R.id.wishlist_container)
        val priceText: TextView = itemView.findViewById(R.id.price_text)
        val savedLaterText: TextView = itemView.findViewById(R.id.saved_later_views)
        val energyLabelView: ComposeView = itemView.findViewById(R.id.energy_label_view)
        val energyLabelText: JLTextView = itemView.findViewById(R.id.energyLabelText)
        val favoriteIcon: AppCompatImageView = itemView.findViewById(R.id.favorite_icon)
        val availToOrderText: JLTextView = itemView.findViewById(R.id.avail_to_order_text)
        val extraMessageText: JLTextView = itemView.findViewById(R.id.extra_message_text)
        /**
         * Set by onCreateViewHolder from the delegate's flags straight after construction.
         */
        var isCompactLayout: Boolean = false
        var isHighlighted: Boolean = false


        /**
         * The init block comes after the property initializers, so swatchList is already found
         * when the divider decoration is added. The decoration uses the default divider when the
         * drawable cannot be loaded.
         */
        init {
            val drawable = itemView.context.getDrawableCompat(R.drawable.plp_item_decorator)
            val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(itemView.context, androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL)
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            swatchList.addItemDecoration(itemDecoration)

            val imageOverlay: View = itemView.findViewById(R.id.image_overlay)
            // Clearing the foreground removes any overlay drawable the layout sets on the image
            // area.
            imageOverlay.foreground = null
        }

        companion object{
            const val DEFAULT_FLAG = 0

            @JvmStatic
            fun setHtmlText(view: TextView, item: ProductItemModel, text: String?) {
                view.setTextIfVisible(
                    Html.fromHtml(text.orEmpty()),
                    view.context.getColor(
                        when {
                            item.isSpecialOrder -> R.color.red
                            item.isPreOrder -> R.color.promo
                            else -> R.color.pdpDescription
                        }
                    ),
                    { !text.isNullOrEmpty() }
                )
            }
        }

    }
}
