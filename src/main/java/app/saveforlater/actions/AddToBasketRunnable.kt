/*
 * Completion action run after a save-for-later item is added to the basket. It hides loading,
 * refreshes the basket repository, shows the product image and then sends tracking. The analytics
 * products string and event map are built only when the action model carries analytics data. The
 * meldelio event and custom event are sent in every case. The presenter is restarted last, after
 * all tracking calls.
 */
package app.saveforlater.actions

import com.renlelio.android.core.models.save_for_later.SaveForLaterServiceChildItem
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action
import wishlist.AddToBasketActionModel
import java.util.Locale

class AddToBasketRunnable constructor(
    val presenter: SaveForLaterPresenter, val addToBasketActionModel:
    AddToBasketActionModel
) : Action {

    override fun run() {
        presenter.viewState.hideLoading()
        presenter.basketRepository.refresh()
        presenter.viewState.showProductImage(addToBasketActionModel.imageUrl)
        // A null value from the basket open count is allowed; it only decides whether the
        // openBasket flag is added below.
        val basketOpenCount = presenter.basketInteractor.repository.basketOpenCount().value
        val serviceAddOns: List<SaveForLaterServiceChildItem> = emptyList()
        val tracker = presenter.tracker
        val analyticsData = addToBasketActionModel.analyticsData
        // Analytics are sent only when analytics data is present; the meldelio events below are
        // always sent.
        if (analyticsData != null) {
            tracker.basketTracker.get().trackAddToBasket(analyticsData)
            val isBundle = addToBasketActionModel.isBundle
            // Formats the main product entry, with the bundle flag choosing its form; any service
            // entries are appended to it later.
            val products = tracker.basketAnalyticsFormatter.formatProducts(analyticsData, isBundle, true)
            val quantity = analyticsData.quantity
            val productType = if (isBundle) "bundle product" else "main product"
            // One product entry per service add-on, appended after the main product entry.
            val services = StringBuilder()
            for (item in serviceAddOns) {
                val skuId = item.skuId
                services.append(
                    String.format(
                        Locale.getDefault(),
                        ",;%1\$s;;;event50=%2\$d|event51=%3\$.2f;eVar25=%1\$s",
                        skuId,
                        quantity,
                        item.price * quantity,
                        skuId
                    )
                )
                services.append("|eVar27=")
                services.append(productType)
            }
            val eventData = hashMapOf("basket.addToBasket" to "1")
            // Only a count of exactly 1 adds basket.openBasket; null or any other count leaves it
            // out.
            if (basketOpenCount != null && basketOpenCount == 1L) {
                eventData["basket.openBasket"] = "1"
            }
            // Joins the main entry with any service entries and lowercases the whole string using
            // the default locale, so a product "ABC" is sent as "abc".
            eventData["&&products"] = (products + services.toString()).lowercase(Locale.getDefault())
            eventData["&&events"] = "event50,event51"
            tracker.analytics.trackAction("add to basket - from save for later", eventData)
        }
        val product = addToBasketActionModel.newProductDetails
        val productId = product.id
        val sku = product.defaultSku
        val price = product.currentSku.price.now
        val promo = product.displaySpecialOffer
        val currency = product.price.currency
        val meldelioData = HashMap<String, Any>()
        // Each value is stored in the detail map: a null default sku becomes an empty string, qty
        // is always the text "1", and promotions are added only when the offer text is non-null
        // and non-empty.
        val detail = hashMapOf<String, Any>("action" to "addtobasketsuccess", "a2blocation" to "Add to basket")
        detail["currency"] = currency
        detail["productId"] = productId
        detail["sku"] = sku ?: ""
        detail["price"] = price
        detail["qty"] = 1.toString()
        if (!promo.isNullOrEmpty()) {
            detail["promotions"] = promo
        }
        meldelioData.put("detail", detail)
        meldelioData.put("action", "addtobasketsuccess")
        val meldelio = tracker.meldelio
        meldelio.trackEvent("Add to Cart", meldelioData)
        meldelio.trackCustomEvent("syriTraAddToBasket", "customTotalAddToBasket")
        // Called after both trackers have been sent.
        presenter.onRestart()
    }
}
