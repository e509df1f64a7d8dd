/*
 * Packs several callbacks into one Function1 chosen by kind: first and second are fixed at
 * construction and cast per branch, while p1 is the value given at call time. Every cast is
 * unchecked, so pairing a kind with the wrong argument types throws ClassCastException when
 * invoked. The last branch reads product, listing and advert state from the fragment's presenter,
 * builds an analytics map, fires four trackers and then shows the added-to-basket message.
 */
package app.listeners

import app.analytics.mappers.ProductAnalyticsModelMapper
import androidx.compose.ui.focus.FocusState
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.basket.BasketServicesTrackerModel
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName
import com.renlelio.android.plp.PlpFragment
import java.util.Locale

/**
 * Callback shared by several call sites, selected by [kind]:
 * 0 shows the privacy notice, 1 validates an address field once it gains focus,
 * anything else tracks an add to basket from the product list page.
 */
class MultiActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) { when (kind) {

        0 -> {
            val onShowNotice = first as Function1<Any?, Unit>
            val formatter = second as PrivacyLinkFormatter
            // The cast throws if p1 is null or not a String; the URL comes from the formatter's
            // preferences, not from p1.
            p1 as String
            onShowNotice(formatter.appPreferencesManager.externalLinks.privacyNoticeUrl)
        }
        1 -> {
            val validateFields = first as Function1<Any?, Unit>
            val field = second as AddressFieldName
            val focusState = p1 as FocusState
            // Validation runs only when focus is gained; losing focus does nothing.
            if (focusState.hasFocus) validateFields(field)
        }
        else -> {
            val fragment = first as PlpFragment
            val imageUrl = second as String
            // A null cache skips both the tracking and the added-to-basket message.
            val cache = p1 as BasketCache?
            if (cache != null) {
                val presenter = fragment.plpPresenter
                val product = presenter.addToBasketDelegate.colorSizeModel.product
                // Without a product, tracking is skipped, but the message at the end still shows.
                if (product != null) {
                    val services = emptyList<BasketServicesTrackerModel>()
                    val model = presenter.productAnalyticsModelMapper.mapToBasketTracker(product, services)
                    val basketItems = ProductAnalyticsModelMapper.mapBasketItems(cache.items)
                    // Finds the listing card with the tracked productId; if no card matches, card
                    // stays null.
                    val card = presenter.data.productList.firstOrNull { it.productId == model.productId }
                    val refinementsData = presenter.data
                    val isBundle = product.isBundle
                    // A sponsored card supplies its own advert id; otherwise the presenter's id is
                    // used, and it may be null.
                    val sponsoredProductAdvertId =
                        if (card != null && card.isSponsoredProduct == true) card.sponsoredProductAdvertId
                        else presenter.sponsoredProductAdvertId
                    val isSponsored = card?.isSponsoredProduct == true
                    val plpTracker = presenter.plpTracker
                    // A browseBy of 102 labels the page search; any other value labels it browse.
                    val search = if (refinementsData.browseBy == 102) "search" else "browse"
                    val basketAnalytics = plpTracker.basketAnalytics
                    // Any advert id, from the card or the presenter, replaces the search or browse
                    // label.
                    val pageType = if (sponsoredProductAdvertId != null) "citrus ad" else search
                    val products = basketAnalytics.basketAnalyticsFormatter.formatProducts(
                        model, isBundle, false, true, pageType
                    )
                    val productsWithServices =
                        products + basketAnalytics.basketAnalyticsFormatter.formatServices(model.services, isBundle)
                    val map = hashMapOf("basket.addToBasket" to "1", "&&events" to "event50,event51")
                    map["&&products"] = productsWithServices.lowercase(Locale.getDefault())
                    if (sponsoredProductAdvertId != null) {
                        map["citrusAd.clickId"] = sponsoredProductAdvertId
                        // The ad type is checked in the order banner, disrupter, sponsored card,
                        // so a presenter marked as both banner and disrupter reports banner; if
                        // none match, only the click id is set.
                        if (presenter.isFromBanner) {
                            // A banner click uses bannerClickId when it is present and keeps the
                            // advert id otherwise.
                            map["citrusAd.clickId"] = presenter.bannerClickId ?: sponsoredProductAdvertId
                            map["citrusAd.type"] = "banner"
                        } else if (presenter.isFromDisrupter) {
                            map["citrusAd.type"] = "disrupter block"
                        } else if (isSponsored) {
                            map["citrusAd.type"] = "sponsoredProduct"
                        }
                    }
                    // This flag depends only on the card, so it can be set even when no advert id
                    // was found.
                    if (isSponsored) {
                        map["citrusAd.spClicked"] = "1"
                    }
                    // The same model and the empty services list feed both this map and
                    // trackProductAdded below.
                    basketAnalytics.analyticsTracker.trackAction("add to basket - plp", map)
                    basketAnalytics.basketTracker.get().trackAddToBasket(model)
                    plpTracker.customEventsTracker.trackEvents("customPLPAddtoBasket", "customTotalAddToBasket")
                    plpTracker.basketAnalytics.trackProductAdded(
                        "product list page grid",
                        product.id,
                        product.defaultSku,
                        product.currentSku.price.now,
                        services,
                        basketItems
                    )
                }
                // Runs whenever cache is non-null, even if product was null and nothing was
                // tracked.
                fragment.sharedViewModel.showAddedToBasket(imageUrl)
            }
        }
    } }
}
