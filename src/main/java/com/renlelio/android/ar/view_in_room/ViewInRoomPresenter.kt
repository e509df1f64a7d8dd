/*
 * Loads the product named by the screen's arguments and keeps it in lastProductDetails, which
 * every later button, swatch, undo and capture handler reads. onFirstAttach wires the wish-list
 * delegate's callbacks to the view first and then calls loadProduct, so the wish-list refresh in
 * showProduct reports through those callbacks. A swatch click changes isDecorated and the selected
 * colour spec, then rebuilds the model URL, basket style and wish-list state from the same
 * product. isInWishList only changes through updateOnWishlist and decides the direction of the
 * next toggle.
 */
package com.renlelio.android.ar.view_in_room

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.account2.AccountState
import app.ar.AR_PAGE_TYPE
import app.ar.basketButtonStyle
import app.ar.wishListButtonStyle
import app.ar.notifyMeData
import app.ar.toggleArWishList
import app.ar.scene.buildProductUrl
import app.lazy.keys.ColourSpecSelector
import app.lazy.keys.WishListActionHandler
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.notify.availability2.AvailabilityNotificationPolicy
import app.preferences.ArSettingsPreferences
import app.product.repository.ProductRepository
import app.productview.ProductView
import app.productview.ProductViewPresenter
import app.productview.ViewInRoomFragmentArgs
import app.util2.singleIoToMain
import arproduct.LazyKeyHolder
import colorpicker.ColorPickerModelMapper
import com.renlelio.android.ar.ARType
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.net.UnknownHostException
import mappers.BravaZoMapper
import navigation.NavArgsHolder
import teldezo.ArAnalyticsTracker

/**
 * View in room: loads the product of the screen's arguments, shows its 3D model (the URL built from the
 * view-in-room settings) with a swatch per colour, and handles the screen's buttons: add to basket (or
 * notify me when out of stock), wish list, photo, placing the model and going back.
 */
class ViewInRoomPresenter(
    viewStateProvider: ViewStateProvider,
    dataProvider: NavArgsHolder,
    private val accountState: AccountState,
    private val productRepository: ProductRepository,
    private val arSettingsPreferences: ArSettingsPreferences,
    val wishListDelegate: WishListActionHandler,
    val basketUpdater: LazyKeyHolder,
    val arAnalyticsTracker: ArAnalyticsTracker,
    private val bravaZoMapper: BravaZoMapper,
    private val notificationPolicy: AvailabilityNotificationPolicy,
    private val colorPickerModelMapper: ColorPickerModelMapper,
    private val colourSpecSelector: ColourSpecSelector,
    private val networkManager: NetworkManager,
) : PresenterBase<ProductView, ProductViewPresenter>(viewStateProvider.getViewState(ProductViewPresenter::class.java)) {

    /**
     * Read once at construction; every load attempt, including each retry, asks for the same
     * productId and productSku.
     */
    private val args = dataProvider.getNavArgs(ViewInRoomFragmentArgs::class)

    /**
     * Set only by showProduct, so a click, undo or capture handled before the first successful
     * load throws UninitializedPropertyAccessException.
     */
    lateinit var lastProductDetails: NewProductDetails

    /**
     * Stays false until the delegate reports a state through updateOnWishlist.
     */
    private var isInWishList = false

    /**
     * False until a swatch sets it, and it is passed with both extensions to buildProductUrl on
     * every model URL.
     */
    private var isDecorated = false

    override fun onFirstAttach() {
        // The delegate gets the presenter's own disposables container, so its subscriptions and
        // the presenter's share one container.
        wishListDelegate.compositeDisposable = disposables
        // The two loading callbacks are empty, so wish-list work shows no progress on this screen.
        wishListDelegate.setCallbacks(
            onDisplayWishListCreateError = { _, message -> view.showMessage(message) },
            onCreateAWishList = { view.showWishListAction(it) },
            onUpdateOnWishlist = ::updateOnWishlist,
            onWishlistRemoveDone = { view.showToast(ArToastType.WL_REMOVED) },
            onWishlistAddDone = { view.showToast(ArToastType.WL_ADDED) },
            onOpenWLChooser = { wishLists, sku, productId, price, pageType ->
                view.showWishLists(wishLists, sku, productId, price, pageType)
            },
            onError = { throwable, retry -> view.showRetry(retry, throwable) },
            onShowLoading = {},
            onHideLoading = {},
        )
        view.showCalendarDoors()
        loadProduct()
    }

    fun loadProduct() {
        // Offline, the same retry is shown as for a failed request, with an UnknownHostException,
        // and nothing is requested; retrying calls loadProduct again, so connectivity is checked
        // again.
        if (!networkManager.isOnline()) {
            view.showRetry(Runnable { loadProduct() }, UnknownHostException())
            return
        }
        // Both outcomes end on the main thread through singleIoToMain, and a failure offers a
        // retry that repeats the whole load.
        disposables += productRepository.getProductDetails(args.productId, args.productSku)
            .singleIoToMain()
            .subscribe(::showProduct) { view.showRetry(Runnable { loadProduct() }, it) }
    }

    private fun showProduct(product: NewProductDetails) {
        lastProductDetails = product
        // Calibration is tracked under the product's category, so it starts once the product is here.
        view.showCalibration(CalibrationViewType.HORIZONTAL)
        // A product with no default category is tracked with an empty category name.
        arAnalyticsTracker.trackProductView(product.id, product.defaultCategory?.name.orEmpty(), arType)
        view.showModel(modelUrl(product))
        updateBasketButton()
        wishListDelegate.refreshWishListState(product, null)
        // Swatch images are fetched synchronously, so the swatches are built off the main thread.
        disposables += Single.fromCallable { colorPickerModelMapper.buildColorPickers(product) }
            .subscribeOn(Schedulers.io())
            .singleIoToMain()
            .subscribe({ view.showColorPicker(it) }, { view.showColorPicker(emptyList()) })
    }

    private fun modelUrl(product: NewProductDetails): String {
        val settings = arSettingsPreferences.arViewInRoomSettings
        // Settings are read on each call, so a swatch click uses whatever view-in-room settings
        // are current then.
        return product.buildProductUrl(settings.basePathUrl, settings.extension, settings.decoratedExtension, isDecorated)
    }

    private fun updateBasketButton() {
        // Derived from currentSku, so it must be rerun whenever a swatch changes the selected SKU.
        view.setButtonStyle(lastProductDetails.currentSku.basketButtonStyle())
    }

    fun updateOnWishlist(inWishList: Boolean) {
        isInWishList = inWishList
        view.applyButtonStyle(wishListButtonStyle(inWishList), accountState.hasAuthToken())
    }

    /**
     * A null style or one not listed falls through to else and does nothing.
     */
    fun onClickListener(style: RoundedButtonStyle?) {
        when (style) {
            RoundedButtonStyle.BASKET_NOT_SELECTED, RoundedButtonStyle.BASKET_SELECTED ->
                view.showProductDetails(lastProductDetails)
            RoundedButtonStyle.BASKET_OUT_OF_STOCK -> notifyWhenAvailable()
            RoundedButtonStyle.WISHLIST_NOT_SELECTED, RoundedButtonStyle.WISHLIST_SELECTED -> toggleWishList()
            RoundedButtonStyle.TAKE_PHOTO -> view.showContent()
            RoundedButtonStyle.CHECK -> view.showError()
            // CLOSE shuts the help overlay; BACK leaves the screen.
            RoundedButtonStyle.CLOSE -> view.setLoading(false)
            RoundedButtonStyle.BACK -> view.onBackPressed()
            else -> Unit
        }
    }

    private fun notifyWhenAvailable() {
        // When the mapper returns null the click is ignored and nothing is shown.
        val data = bravaZoMapper.notifyMeData(lastProductDetails, notificationPolicy) ?: return
        view.showBravaZo(data.bravaZoProductDetails, data.topLevelCategory, false)
    }

    private fun toggleWishList() {
        // Guests are asked to sign in first.
        if (!accountState.hasAuthToken()) {
            view.dismiss()
            return
        }
        // The current isInWishList is handed over, so a stale value would send the opposite
        // action.
        wishListDelegate.toggleArWishList(lastProductDetails, isInWishList, arAnalyticsTracker, arType)
    }

    /** Undo of a removal puts the product back on the wish list. */
    fun onUndoClicked(toastType: ArToastType) {
        // Only a removal can be undone; any other toast type is ignored.
        if (toastType == ArToastType.WL_REMOVED) {
            val product = lastProductDetails
            // Uses currentSku, which is the SKU the last swatch selected, not necessarily the one
            // that was removed.
            wishListDelegate.addToWishList(product.id, product.currentSku.id, product.currentSku.price.now, AR_PAGE_TYPE)
        }
    }

    fun onHideToast() {
        view.refresh()
    }

    fun handleErrorToast(throwable: Throwable, retry: () -> Unit) {
        view.showRetry(Runnable { retry() }, throwable)
    }

    /** A swatch picks its SKU (or, for a Christmas tree, the decorated model) and shows its model. */
    fun onClickColor(color: ColorPickerUiModel) {
        val product = lastProductDetails
        // The flag is set even if no colour spec matches skuId; in that case the SKU is unchanged
        // but the model is still reloaded with the new flag.
        isDecorated = color.decoratedXmasTrees
        product.colourSpecs.firstOrNull { it.id == color.skuId }?.let { colourSpecSelector.selectColourSpec(it, product) }
        view.showModel(modelUrl(product))
        updateBasketButton()
        wishListDelegate.refreshWishListState(product, null)
    }

    /** The snapshot is saved in the app's cache and opened in the image display screen. */
    fun onSuccessImageCapture(bitmap: Bitmap, context: Context) {
        val product = lastProductDetails
        // The name is ar_ plus the current time in milliseconds, so two captures in the same
        // millisecond write the same file.
        val file = File(context.cacheDir, "ar_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value of 100 has no effect; use closes the stream even
        // if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        arAnalyticsTracker.trackPhotoTaken(product.id, arType)
        view.launchAr(Uri.fromFile(file), product.title, product.id, arType)
    }

    fun onErrorCapture(exception: Exception) {
        // No retry action is passed, so the view has nothing to rerun for a failed capture.
        view.showRetry(null, exception)
    }

    companion object {
        /**
         * Every tracking call and the launched image screen use this one type.
         */
        val arType: ARType = ARType.VIEW_IN_ROOM
    }
}
