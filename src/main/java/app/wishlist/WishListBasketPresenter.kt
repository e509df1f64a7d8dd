/*
 * Loads full product details for a wish list item and decides how to add it to the basket. It can
 * route to another screen, hand the work to the view, or build an AddToBasketActionModel for the
 * caller's callback. addProductToBasket subscribes to a product details request, picks the
 * matching SKU, builds a tracker model and branches on product flags and stock. Errors either
 * navigate or offer a retry through AddToBasketTask, which calls back into the same method.
 * compositeDisposable must be assigned before the first call. openProductFromBundle reads the same
 * bundle keys that the mobile-only branch writes.
 */
package app.wishlist

import android.annotation.SuppressLint
import android.os.Bundle
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import app.analytics.helpers.SkuHelper
import app.analytics6.ProductAnalyticsTracker
import app.support2.ImageUrlBuilder
import app.util2.singleIoToMain
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class WishListBasketPresenter(
    private val repository: WishListDataSource,
    private val productUtils: SkuHelper,
    private val productTracker: ProductAnalyticsTracker,
    private val urlProvider: ImageUrlBuilder
) {

    /**
     * Set from outside; reading it before assignment throws UninitializedPropertyAccessException
     * at the end of addProductToBasket.
     */
    lateinit var compositeDisposable: CompositeDisposable

    companion object {

        /**
         * Builds a single-unit action (quantity 1, bundle flag false, no ASAF properties, by the
         * same argument order as the fuller call below) and hands it straight to the callback,
         * whatever quantity the item wants.
         */
        fun addToBasket(
            skuId: String,
            imageUrl: String,
            analyticsModel: BasketTrackerModel,
            stock: Long,
            newProductDetails: NewProductDetails,
            onAddToBasket: (addToBasketActionModel: AddToBasketActionModel) -> Unit
        ) = onAddToBasket(
            AddToBasketActionModel(
                skuId, imageUrl, 1, stock, false, analyticsModel, null, 0,
                newProductDetails = newProductDetails
            )
        )
    }

    @SuppressLint("CheckResult")
    fun addProductToBasket(
        currentProduct: WLItemDetailUiModel,
        view: WishListDetailsView,
        onAddToBasket: (addToBasketActionModel: AddToBasketActionModel) -> Unit
    ) {
        // webSku is both the request key and the SKU looked up in the result, both for currentSku
        // and for the quantity limit.
        val skuId = currentProduct.webSku
        // Casts the data source to WishListRepository to reach its product service, so any other
        // WishListDataSource throws ClassCastException here. The first argument is always empty.
        val observer = (repository as WishListRepository).retrofitService.fetchProductDetails("", skuId)
            .map(ProductDetailsExtractor)
            .singleIoToMain()
            .subscribe({ product ->
                val requestedSku = SkuHelper.findSkuByIdOrCode(product, currentProduct.webSku)

                // If no SKU matches, the product keeps whatever currentSku it already had, and the
                // tracker uses that one.
                requestedSku?.let {
                    product.currentSku = it
                }

                // A non-numeric webSku, for example "AB12", gives -1, which later aborts the add.
                // productId serves only that check.
                val productId = skuId.toIntOrNull() ?: -1
                // A missing or unparsable original price gives -1.0, the second sentinel. Both
                // sentinels are checked only after the tracker model is built.
                val price = currentProduct.originPrice?.toDoubleOrNull() ?: -1.0
                val imageUrl = currentProduct.imageThumbUrl ?: ""

                // The tracker quantity is the wanted quantity floored at 1: a value of 0 or less
                // becomes 1, and 3 stays 3.
                val trackerModel = BasketTrackerModel(
                    id = product.currentSku.id.toLong(),
                    productId = product.id,
                    price = price,
                    color = product.currentSku.color,
                    size = product.currentSku.size,
                    services = listOf(),
                    quantity = if (currentProduct.wantedQuantity >= 1) {
                        currentProduct.wantedQuantity.toLong()
                    } else {
                        1
                    }
                )

                // Matches only on SKU id against the original webSku, not on the possibly
                // re-selected currentSku. With no match or no availability, the limit is 0.
                val maxQuantity =
                    product.skus.find {
                        it.id == skuId
                    }?.availability?.quantityLimit ?: 0

                // Ends the add silently after the request has completed, with no view feedback,
                // when either sentinel was hit.
                if (productId == -1 || price == -1.0)
                    return@subscribe

                // Branches are tried in order. A mobile-only product wins over the stock check,
                // and an out-of-stock FBL product takes the stock branch, not the FBL one.
                when {
                    // Taken only for a non-ASAF, mobile-only product with an empty
                    // moreFromRangeList. The id and SEO URL go into a Bundle under the keys
                    // openProductFromBundle reads.
                    !product.isASAFProduct && product.isMobileOnly && product.moreFromRangeList.isEmpty() -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "product_details_id",
                            product.id
                        )
                        bundle.putString(
                            "product_details_seo_url",
                            product.seoURL
                        )
                        view.navigateToAddressBook(bundle)
                    }

                    // Zero or negative stock on the wish list item leads to navigateToSignIn
                    // instead of an add.
                    currentProduct.stockAvailability <= 0 -> view.navigateToSignIn()

                    // FBL products go to the view with the raw stock value and the callback, so
                    // building the action is left to the view.
                    product.isFBL -> {
                        view.addToBasket(
                            skuId, imageUrl, trackerModel,
                            currentProduct.stockAvailability, product, onAddToBasket
                        )
                    }

                    else -> {
                        val quantityInWishList = currentProduct.wantedQuantity

                        // Same floor of 1 as the tracker quantity: wantedQuantity 0 adds 1, and
                        // wantedQuantity 2 adds 2.
                        val defaultQuantityToAdd = if (quantityInWishList >= 1) {
                            quantityInWishList
                        } else {
                            1
                        }

                        // Unlike the companion helper, this payload carries the bundle flag, the
                        // item's ASAF properties and the quantity limit found above.
                        val payload = AddToBasketActionModel(
                            skuId, imageUrl, defaultQuantityToAdd,
                            currentProduct.stockAvailability, product.isBundle, trackerModel,
                            currentProduct.asafProperties,
                            maxAllowedQuantity = maxQuantity,
                            newProductDetails = product
                        )
                        onAddToBasket(payload)
                    }
                }
            }, { error ->
                if (error is ApiException) {
                    // Any ApiException, including one raised by ProductDetailsExtractor for a
                    // fault message, leads to navigateToBasket instead of a retry.
                    view.navigateToBasket()
                } else {
                    // Any other error shows a retry that reruns this whole method with the same
                    // arguments through AddToBasketTask.
                    view.showRetry(
                        AddToBasketTask(this, currentProduct, view, onAddToBasket),
                        error
                    )
                }
            })
        // Clearing or disposing the composite cancels a request still in flight, so neither
        // callback runs after that.
        compositeDisposable.add(observer)
    }

    fun openProductFromBundle(bundle: Bundle, view: WishListDetailsView) {
        // An empty bundle does nothing. Otherwise the presenter tracks a not-found exit for the
        // stored id and shows the base URL joined with the SEO URL.
        if (!bundle.isEmpty) {
            val productId = bundle.getString("product_details_id", "")
            // A missing SEO URL falls back to "", so the message is then just the base URL.
            val seoUrl = bundle.getString("product_details_seo_url", "")

            productTracker.trackProductNotFoundExit(productId!!)
            view.showMessage(urlProvider.getBaseUrl() + seoUrl)
        }
    }
}
