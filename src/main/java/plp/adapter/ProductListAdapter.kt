/*
 * Builds the paged product listing adapter by registering one delegate per row kind, from the stub
 * and banner rows through the results header to the product cards. Constructor listeners, flags
 * and helpers are only handed on to those delegates, and the adapter keeps none of them as
 * properties. Paging updates are diffed with one shared ProductDiffCallback. It matches rows by
 * adapterItemId, compares their contents by equality, and emits payload 1 when a product's
 * isSelected flag differs.
 */
package plp.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.helpers.SkuHelper
import app.banner4.AnydayBannerDelegate
import app.banner4.ArBannerDelegate
import app.banner4.BeautyBannerDelegate
import app.banner4.ChanelBannerDelegate
import app.banner4.ChristmasBannerDelegate
import app.banner4.CitrusBannerDelegate
import app.banner4.DiorBannerDelegate
import app.banner4.ValriNoBannerDelegate
import app.banner4.HeaderResultsDelegate
import app.banner4.MembersWeekBannerDelegate
import app.banner4.SpecialBannerDelegate
import app.banner4.StubItemDelegate
import app.imageloading.PicassoImageLoader
import app.notify.availability2.AvailabilityNotificationPolicy
import app.paging.adapter.PagingDelegationAdapter
import app.plp.model.EnergyLabelData
import app.plp.model.ProductItemModel
import app.prefs.ImageSwipePreferences
import app.support2.ImageUrlBuilder
import app.ui.stub.ViewTypes
import kotlin.Function5 as EnergyRatingCallback
import com.renlelio.android.core.appconfig.data.model.SpecialBannerSettings
import com.renlelio.android.plp.delegate.PlpPagedDelegate
import com.renlelio.android.product_common.models.ProductUiModel

/**
 * EnergyRatingCallback is an import alias for kotlin.Function5, so citrusBannerClickListener takes
 * four String? arguments and one String and returns Unit.
 */
class ProductListAdapter(
    productClickListener: (ProductUiModel) -> Unit,
    favoriteClickListener: (ProductItemModel, Int) -> Unit,
    addToBasketClickListener: (ProductItemModel, Int) -> Unit,
    notifyMeClickListener: (ProductItemModel, Int) -> Unit,
    energyLabelClickListener: (EnergyLabelData) -> Unit,
    picassoImageLoader: PicassoImageLoader,
    urlProvider: ImageUrlBuilder,
    productUtils: SkuHelper,
    showOptionalInfo: Boolean,
    showExtraInfo: Boolean,
    chanelClickListener: () -> Unit,
    diorClickListener: () -> Unit,
    specialBannerClickListener: (SpecialBannerSettings) -> Unit,
    ownBrandBannerClickListener: (url: String) -> Unit,
    stockBravaZoUtil: AvailabilityNotificationPolicy,
    arBannerClickListener: (url: String) -> Unit,
    citrusBannerClickListener: EnergyRatingCallback<String?, String?, String?, String?, String, Unit>,
    valriNoBannerClickListener: () -> Unit,
    plpPreferencesManager: ImageSwipePreferences,
    imageSwipedListener: (ProductUiModel) -> Unit,
    openRewardsPebble: () -> Unit,
    //switch layout
    showSwitchLayout: Boolean,
    isSingleView: () -> Boolean,
    onSwitchLayoutChange: (isSingleColumnLayout: Boolean) -> Unit,
    trackOnSingleViewToggleClick: () -> Unit,
    trackOnGridViewToggleClick: () -> Unit,
    hasSeenTooltip: () -> Boolean,
    onTooltipClicked: () -> Unit,
    //beauty
    onBeautyBannerClick: (String) -> Unit,
) : PagingDelegationAdapter<ViewTypes, RecyclerView.ViewHolder>(diffCallback) {

    init {
        // showOptionalInfo and showExtraInfo reach the product delegate as isCompactLayout and
        // isHighlighted. The same isSingleView lambda also goes to the header delegate, so both
        // read one source of layout state.
        val productDelegate = PlpPagedDelegate(
            productClickListener = productClickListener,
            onFavoriteClickListener = favoriteClickListener,
            onAddToBasketClickListener = addToBasketClickListener,
            onNotifyMeClickListener = notifyMeClickListener,
            onEnergyLabelClickListener = energyLabelClickListener,
            picassoImageLoader = picassoImageLoader,
            urlProvider = urlProvider,
            productUtils = productUtils,
            isCompactLayout = showOptionalInfo,
            isHighlighted = showExtraInfo,
            stockBravaZoUtil = stockBravaZoUtil,
            plpPreferencesManager = plpPreferencesManager,
            imageSwipedListener = imageSwipedListener,
            isSingleView = isSingleView,
        )
        // Each + adds a delegate to delegationManager. The product delegate is constructed above
        // but is added last, after every banner delegate and the header delegate.
        delegationManager + StubItemDelegate()
        delegationManager + ChanelBannerDelegate(chanelClickListener)
        delegationManager + DiorBannerDelegate(diorClickListener)
        delegationManager + SpecialBannerDelegate(picassoImageLoader, specialBannerClickListener)
        delegationManager + AnydayBannerDelegate(picassoImageLoader, ownBrandBannerClickListener)
        delegationManager + ArBannerDelegate(picassoImageLoader, arBannerClickListener)
        delegationManager + CitrusBannerDelegate(citrusBannerClickListener)
        delegationManager + ValriNoBannerDelegate(
            picassoImageLoader,
            valriNoBannerClickListener,
        )
        // showSwitchLayout is passed as the header's showLayoutToggle flag. The header also
        // receives the layout-switch and tooltip callbacks.
        delegationManager + HeaderResultsDelegate(
            showLayoutToggle = showSwitchLayout,
            onSwitchLayoutChange = onSwitchLayoutChange,
            isSingleView = isSingleView,
            trackOnSingleViewToggleClick = trackOnSingleViewToggleClick,
            trackOnGridViewToggleClick = trackOnGridViewToggleClick,
            hasSeenTooltip = hasSeenTooltip,
            onTooltipClicked = onTooltipClicked,
        )
        // The Christmas and members-week banners share openRewardsPebble, so a tap on either one
        // invokes the same callback.
        delegationManager + ChristmasBannerDelegate(openRewardsPebble)
        delegationManager + MembersWeekBannerDelegate(openRewardsPebble)
        delegationManager + BeautyBannerDelegate(onBeautyBannerClick)
        delegationManager + productDelegate
    }

    companion object {
        /**
         * The callback is kept in the companion so it can be passed to the superclass constructor,
         * where instance properties are not yet initialised. Every adapter instance shares this
         * one callback.
         */
        private val diffCallback = ProductDiffCallback()
    }

    internal class ProductDiffCallback : DiffUtil.ItemCallback<ViewTypes>() {

        override fun areItemsTheSame(oldItem: ViewTypes, newItem: ViewTypes): Boolean {
            // Rows count as the same item whenever adapterItemId matches, so an item keeps its row
            // even when its content changes.
            return oldItem.adapterItemId == newItem.adapterItemId
        }

        override fun areContentsTheSame(oldItem: ViewTypes, newItem: ViewTypes): Boolean {
            // Content change detection relies entirely on each ViewTypes implementation's equals.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ViewTypes, newItem: ViewTypes): Any? {
            // For example, a product whose isSelected flips from false to true gives payload 1,
            // even if other fields changed as well. A product whose isSelected is unchanged gives
            // null.
            return if (oldItem is ProductItemModel && newItem is ProductItemModel) {
                // Payload 1 marks a change of isSelected only
                if (oldItem.isSelected != newItem.isSelected) 1 else null
            } else {
                // Non-product rows, and a product compared with a non-product row, always return
                // null, so RecyclerView rebinds them without a payload.
                null
            }
        }
    }
}
