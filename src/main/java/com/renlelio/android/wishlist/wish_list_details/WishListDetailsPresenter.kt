/*
 * Presenter for a single wish list screen: it takes the list from navigation arguments, loads,
 * adds and removes its items through the wish list API, maps the results into view rows and
 * records analytics. Most network actions follow the same Rx shape: show loading, call the
 * service, map products through wlUiModelMapper, observe on the main thread, call
 * view.clearDisposables in doFinally, then render rows or offer a retry. Add and remove flows
 * write the server's product list back into the shared wishList object, so later duplicate checks
 * see current contents. Failed add flows also park themselves in retryAction, which onRestart
 * replays once after checking that the user is signed in.
 */
package com.renlelio.android.wishlist.wish_list_details

import app.account2.AccountState
import app.analytics.mappers.ProductAnalyticsModelMapper
import android.content.res.Resources
import android.os.Bundle
import android.os.Vibrator
import androidx.core.content.ContextCompat.getColor as resolveColor
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.ShareToken
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.network.body.ChangeItemRequestBody
import com.renlelio.android.product_common.models.ChristmasBannerModel
import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.product_common.models.NewProductDetails
import app.basket.state.BasketStateChecker
import app.ui.stub.ViewTypes
import com.renlelio.android.wishlist.R
import navigation.NavArgsHolder
import mappers.BravaZoMapper
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.productdetails.ProductDetailsRetrofitService
import app.product.colorsize.ProductSizeInteractor
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util2.observeOnMain
import basket.sync.WishListApiService
import app.wishlist.colors.WishListColorManager
import app.wishlist.WishListBasketPresenter
import app.wishlist.WishListRepository
import quasaro.WishListProductMapper
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel
import wishlisttracking.WishListsTracker
import wishlist.util.WishListUtils

/**
 * The view state comes from viewStateProvider for WishListDetailsViewDispatcher; dataProvider and
 * colorDistributor are only used while the properties below are initialised and are not kept.
 */
class WishListDetailsPresenter(
    val repository: WishListRepository,
    val wlUiModelMapper: WishListProductMapper,
    dataProvider: NavArgsHolder,
    viewStateProvider: ViewStateProvider,
    private val vibrator: Vibrator,
    private val loadProductDelegate: WishListBasketPresenter,
    val wishListTracker: WishListsTracker,
    val wishListRetrofitService: WishListApiService,
    private val productDetailsRetrofitService: ProductDetailsRetrofitService,
    private val backInStockProductDetailsMapper: BravaZoMapper,
    private val productInteractor: ProductSizeInteractor,
    private val wishListUtils: WishListUtils,
    private val appPreferencesManager: AppPreferences,
    private val accountPreferencesManager: AccountPreferences,
    private val featureFlags: BasketStateChecker,
    colorDistributor: WishListColorManager,
    private val productAnalyticsModelMapper: ProductAnalyticsModelMapper,
    private val accountManager: AccountState
) : PresenterBase<WishListDetailsView2, WishListDetailsViewDispatcher>(
    viewStateProvider.getViewState(WishListDetailsViewDispatcher::class.java)
) {

    /**
     * Nullable: methods that need the list return early when it is absent, and loadWishList takes
     * the list as a parameter instead.
     */
    val wishList = dataProvider.getNavArgs(WLDetailsFragmentArgs::class).wishList

    /**
     * Resolved once at construction; if the list's color resource can't be found,
     * R.color.placeholder is used instead.
     */
    private val wishListColor: Int = try {
        val id = wishList?.id.orEmpty()
        resolveColor(colorDistributor.context, colorDistributor.getWishListColorRes(id))
    } catch (e: Resources.NotFoundException) {
        resolveColor(colorDistributor.context, R.color.placeholder)
    }

    /**
     * Set by the three add flows when they fail; onRestart runs it once and then clears it, while
     * the view's retry button calls the same closure.
     */
    private var retryAction: (() -> Unit)? = null

    /**
     * Remembered from addProductToWishList so the later add-SKU analytics can report "typed
     * barcode" versus "scan barcode".
     */
    private var fromTypedBarcode = false

    /**
     * True only when the christmasCountdown flag is on and the display name equals one of
     * wishListChristmasTerms, ignoring case; for example, a term "Christmas" matches a list named
     * "christmas".
     */
    fun isChristmasBannerVisible(): Boolean {
        val remoteConfigData = featureFlags.repo.getAbSettings()
        if (remoteConfigData.christmasCountdown) {
            val christmasName = featureFlags.repo.getAbSettings().wishListChristmasTerms.firstOrNull {
                (getWishListDisplayName().orEmpty()).equals(it, true)
            }
            if (!christmasName.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    fun loadWishList(wishList: WishList) {
        view.showLoading()
        // The response's products and share token are copied into the passed object, with a fresh
        // ShareToken when the response has none, so isShared-based button state and later checks
        // read the new data.
        disposables += wishListRetrofitService.getWishList(wishList.id).doOnSuccess {
            wishList.products = it.products
            wishList.shareToken = it.shareToken ?: ShareToken()
        }.map {
            // Throwing here sends a failed mapping down the error path, so the user gets a retry
            // instead of an empty list.
            wlUiModelMapper.transformAllToOutput(it.products) ?: throw Exception("SOmething was null")
        }.observeOnMain()
            .doFinally {
                view.clearDisposables()
            }.subscribe({ products ->
                showProducts(products)
                view.setButtonsEnabled(wishList.isShared, wishList.shareToken?.giftCardEnabled ?: false)

                // The tracked page state depends on whether any products came back.
                if (products.isEmpty()) {
                    wishListTracker.analytics.trackState("jl:account:wish list:empty", "account", "wish list")
                } else {
                    wishListTracker.analytics.trackState("jl:account:wish list:list", "account", "wish list")
                }
            }, {
                // Retrying reloads the same WishList object; load failures are not stored in
                // retryAction.
                view.showRetry({ loadWishList(wishList) }, it)
            })
    }

    fun addItemToWishList(quantity: Int, sku: String, asafProperties: ASAFProperties?) {
        val wishList = wishList ?: return
        view.showLoading()
        // The list is fetched again only after the update succeeds, so the rows reflect the
        // server's state rather than a local edit.
        disposables += wishListRetrofitService.updateItem(wishList.id, sku, ChangeItemRequestBody(quantity, true, asafProperties))
            .flatMap {
                wishListRetrofitService.getWishList(wishList.id)
            }.map {
                wlUiModelMapper.transformAllToOutput(it.products) ?: throw Exception("Something was null")
            }.observeOnMain().doFinally {
                view.clearDisposables()
            }.subscribe({
                view.hideLoading()
                showProducts(it)
            }, {
                val retry = {
                    addItemToWishList(quantity, sku, asafProperties)
                }
                // Kept so that onRestart can replay the add if the screen is left before the user
                // retries.
                retryAction = retry
                view.showRetry({ retry() }, it)
            })
    }

    fun showBravaZo(product: WLItemDetailUiModel) {
        view.showLoading()
        disposables += productDetailsRetrofitService.fetchProductDetails(product.productId, product.id)
            .map {
                backInStockProductDetailsMapper.transform(it.productDetails)
                    ?: throw Exception("Something was null")
            }.observeOnMain().doFinally {
                view.clearDisposables()
            }.subscribe({
                // If the mapped details carry no bravaZoProductDetails, nothing is opened and only
                // the doFinally step runs.
                it.bravaZoProductDetails?.let { detail ->
                    view.showBravaZo(
                        BravaZoProductDetails(
                            detail.productId,
                            detail.skuId,
                            product.customerNotifiableEvents?.newlyInStock
                        ), it.topLevelCategory, product.customerNotifiableEvents
                    )
                }

            }, {
                view.showRetry({ showBravaZo(product) }, it)
            })

    }

    /**
     * A retired product sends the user to the basket without any request. Otherwise sizes are
     * loaded and one of three paths is taken: an isElmeLia model opens the color and size
     * selector, a range opens the range view, and anything else adds the current SKU directly.
     */
    fun addProductToWishList(product: NewProductDetails, isFromTypedBarcodes: Boolean) {
        val wishList = wishList ?: return
        if (product.isRetired) {
            view.navigateToBasket()
            return
        }
        // Stored before the async call because addSkuToWishListIfMissing reads it later.
        this.fromTypedBarcode = isFromTypedBarcodes
        view.showLoading()

        disposables += productInteractor.loadProductSizes(product)
            .map { ColorSizeModel(product, it.productSizeModels, it.cellSize) }
            .observeOnMain().doFinally {
            view.clearDisposables()
        }.subscribe({
            view.hideLoading()

            if (it.isElmeLia()) {
                val productId = product.id
                wishListTracker.analytics.trackState(
                    "jl:account:wish list:sku select:add to wishlist", "account", "wish list", hashMapOf(
                        "&&products" to ";$productId;;;;"
                    )
                )
                // The selector is told whether this product is already in the list; the check is
                // made against a one-element list holding only this wish list.
                view.showColorSizeSelector(it, wishListUtils.containsProduct(listOf(wishList), product, false))
            } else if (it.isRange()) {
                view.showRangeProduct()
            } else {
                addSkuToWishListIfMissing(product.currentSku.id)
            }
        }, {
            val retry = {
                addProductToWishList(product, isFromTypedBarcodes)
            }
            retryAction = retry
            view.showRetry({ retry() }, it)
        })
    }

    fun onProductIdResolved(productId: String, isFromTypedBarcodes: Boolean) {
        view.showLoading()
        // This chain has no doFinally, so each branch clears disposables itself, except the
        // non-mobile branch, where addProductToWishList's own chain does it.
        disposables += repository.retrofitService.fetchProductDetails(productId, "").map {
            it.productDetails
        }.observeOnMain().subscribe({
            val isMobileOnly = it.isMobileOnly
            // Mobile-only products go to the address book first; the bundle lets
            // onFinishAddressBookNavigation open the product afterwards.
            if (isMobileOnly) {
                view.clearDisposables()
                // The keys openProductFromBundle reads back once the address book is done.
                view.navigateToAddressBook(Bundle().apply {
                    putString("product_details_id", it.id)
                    putString("product_details_seo_url", it.seoURL)
                })
            } else {
                addProductToWishList(it, isFromTypedBarcodes)
            }
        }, {
            view.clearDisposables()
            // An API error sends the user to the basket without a retry; any other failure offers
            // a retry of the same lookup.
            if (it is ApiException) {
                view.hideLoading()
                view.navigateToBasket()
                return@subscribe
            }
            view.showRetry({ onProductIdResolved(productId, isFromTypedBarcodes) }, it)
        })
    }

    override fun onDestroy2() {
        view.showErrorMessageRes(wishListColor)
    }

    override fun onRestart() {
        // Runs first so the basket delegate shares this presenter's disposables before any request
        // starts.
        renderView()
        // Signed-out users only see the unauthenticated state: no pending retry is replayed and
        // nothing is loaded.
        if (!accountManager.hasAuthToken()) {
            view.withView { it.showUnAuthenticated() }
            return
        }
        retryAction?.let {
            it()
            retryAction = null
        }

        val wishList = wishList ?: return
        loadWishList(wishList)
        view.navigateToWishList(wishList)

        view.setRefreshing(wishList.isShared)

        // Buttons are set from the current object straight away, and loadWishList sets them again
        // once fresh data arrives.
        view.setButtonsEnabled(wishList.isShared, wishList.shareToken?.giftCardEnabled ?: false)

        view.setTitleRes(wishListColor)
    }

    override fun renderView() {
        // The delegate adds its subscriptions to the same composite, so they are disposed together
        // with this presenter's.
        loadProductDelegate.compositeDisposable = disposables
    }

    /**
     * Adds a SKU only when the locally known products don't already contain it; a SKU already
     * present causes no request.
     */
    fun addSkuToWishListIfMissing(skuId: String) {
        val wishList = wishList ?: return
        val index = wishList.products?.firstOrNull { it.skuId == skuId }
        if (index != null) {
            // sku already in list
            view.showEmptyWishList()
            return
        }
        view.showLoading()
        val addItemToCollection =
            repository.wishListService.addItem(wishList.id, skuId, false, true, null)

        // Here observeOnMain comes before map, so the products write and the mapping run on the
        // main thread.
        disposables += addItemToCollection.observeOnMain().map {
            wishList.products = it.products
            wlUiModelMapper.transformAllToOutput(wishList.products) ?: throw Exception("Something was null")
        }.doFinally {
            view.clearDisposables()
        }.subscribe({ items ->
            val product =
                wishList.products?.firstOrNull { it.skuId == skuId }

            if (product != null) {
                // falls back to the raw price when it is not a number
                val price = product.price?.let {
                    try {
                        // Formatted with the default locale to two decimals, so "19.5" becomes
                        // "19.50" in an English locale, while "abc" is sent unchanged.
                        String.format("%.2f", it.toDouble())
                    } catch (e: Exception) {
                        it
                    }
                }
                // The product string carries event303 as a count of 1 and event304 as the price,
                // so both events must also be listed under "&&events".
                val map = hashMapOf(
                    "&&events" to "event303,event304",
                    "&&products" to ";${product.productId};;;event303=1|event304=$price;eVar86=wish list",
                    "wishlist.add" to "1",
                    "pageInfo.pageType" to "wish list",
                    "pageInfo.pageDetail" to if (fromTypedBarcode) "typed barcode" else "scan barcode"
                )
                wishListTracker.analytics.trackAction("add to Wish List", map)
            }

            view.hideLoading()
            showProducts(items)
            view.showProducts()
        }, {
            val retry = {
                addSkuToWishListIfMissing(skuId)
            }
            retryAction = retry
            view.showRetry({ retry() }, it)
        })
    }

    /**
     * Builds the rows in display order: an optional Christmas banner first, then the products.
     */
    fun showProducts(products: List<ViewTypes>) {
        val list = mutableListOf<ViewTypes>()
        if (isChristmasBannerVisible()) {
            val remoteConfigData = featureFlags.repo.getAbSettings()
            list.add(
                ChristmasBannerModel(
                    isMyJLMember = accountManager.hasAuthToken() && accountPreferencesManager.isMyJlStatus,
                    backgroundColor = R.color.account_animation_item,
                    bannerType = BannerType.CHRISTMAS,
                    isBannerVisible = remoteConfigData.christmasCountdown
                )
            )
        }
        list.addAll(products)
        view.setProductList(list)
        // With no products, the view is told whether the banner is present; otherwise the product
        // details panel is hidden.
        if (products.isEmpty()) {
            view.setWishListSelected(isChristmasBannerVisible())
        } else {
            view.hideProductDetails()
        }
    }

    fun getWishListDisplayName(): String? {
        // A null or blank newName falls back to name, so a newName of "  " shows the original
        // name.
        return wishList?.run { if (newName.isNullOrBlank()) name else newName }
    }

    /**
     * The quantity picker for a row, capped at what is in stock, starting from the wanted quantity.
     */
    fun onQuantityClicked(item: WLItemDetailUiModel) {
        view.showAddToBasket(item.stockAvailability.toInt(), item.id, item.wantedQuantity, item.asafProperties)
    }

    /**
     * The energy label's rating sheet; a row without a known rating shows nothing.
     */
    fun onEnergyLabelClick(item: WLItemDetailUiModel) {
        val energy = item.energy ?: return
        val fennoTia = energy.rating ?: return
        // The legacy flag picks which rating table to search, and a null flag counts as
        // non-legacy. A value not found in that table ends the method without showing anything.
        val rating: Rating = (if (fennoTia.legacy == true) {
            LegacyRatingValue.values().firstOrNull { it.value == fennoTia.value }
        } else {
            RatingValue.values().firstOrNull { it.value == fennoTia.value }
        }) ?: return
        view.showFennoTia(rating, item.productId, energy.label, energy.informationSheet, energy.buyingGuideURL)
    }

    fun onBuyersPromotionItemClicked(url: String) {
        view.openUrl(url)
    }

    fun openRewardsPebble() {
        view.showLoading2()
    }

    fun loadProductToBasket(item: WLItemDetailUiModel, onAddToBasket: (AddToBasketActionModel) -> Unit) {
        // The delegate does the basket work against this view and reports the outcome through
        // onAddToBasket.
        loadProductDelegate.addProductToBasket(item, view, onAddToBasket)
    }

    /**
     * Back from the address book: the product that needed an address opens on the web.
     */
    fun onFinishAddressBookNavigation(bundle: Bundle) {
        loadProductDelegate.openProductFromBundle(bundle, view)
    }

    /**
     * Removes one SKU from the list and shows what is left.
     */
    fun removeProduct(skuId: String, productId: String, productTitle: String, asafProperties: ASAFProperties?) {
        val wishList = wishList ?: return
        view.showLoading()
        // The response's products replace the shared list before mapping, so a later
        // addSkuToWishListIfMissing can add the removed SKU again.
        disposables += wishListRetrofitService.removeItem(wishList.id, skuId, false, true, null)
            .map {
                wishList.products = it.products
                wlUiModelMapper.transformAllToOutput(it.products)
            }.observeOnMain().doFinally {
                view.clearDisposables()
            }.subscribe({
                view.hideLoading()
                // Analytics carry the product id, the SKU as eVar25 and the title; asafProperties
                // is only passed on to the retry.
                wishListTracker.analytics.trackAction(
                    "remove from wishlist",
                    mapOf("wishlist.remove" to "1", "&&products" to ";$productId;;;;eVar25=$skuId", "product.name" to productTitle)
                )
                showProducts(it)
            }, {
                view.showRetry({ removeProduct(skuId, productId, productTitle, asafProperties) }, it)
            })
    }
}
