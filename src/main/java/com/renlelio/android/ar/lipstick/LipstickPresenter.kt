package com.renlelio.android.ar.lipstick

import android.graphics.Bitmap
import android.net.Uri
import app.account2.AccountState
import app.ar.AR_PAGE_TYPE
import app.ar.basketButtonStyle
import app.ar.wishListButtonStyle
import app.ar.notifyMeData
import app.ar.toggleArWishList
import app.lazy.keys.ColourSpecSelector
import app.lazy.keys.WishListActionHandler
import app.lipstick.LipstickFragmentArgs
import app.lipstick.LipstickView
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.notify.availability2.AvailabilityNotificationPolicy
import app.product.repository.ProductRepository
import app.util2.singleIoToMain
import arproduct.LazyKeyHolder
import colorpicker.ColorPickerModelMapper
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.R
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import lipstick.WishListDetailsPresenter
import mappers.BravaZoMapper
import navigation.NavArgsHolder
import teldezo.ArAnalyticsTracker

/**
 * Virtual lipstick: loads the product of the screen's arguments, offers a swatch per shade and paints
 * the chosen shade on the lips the camera finds. Handles the screen's buttons: add to basket (or notify
 * me when out of stock), wish list, photo and back.
 */
class LipstickPresenter(
    viewStateProvider: ViewStateProvider,
    dataProvider: NavArgsHolder,
    private val accountState: AccountState,
    private val productRepository: ProductRepository,
    val wishListDelegate: WishListActionHandler,
    val basketUpdater: LazyKeyHolder,
    private val colourSpecSelector: ColourSpecSelector,
    private val colorPickerModelMapper: ColorPickerModelMapper,
    private val bravaZoMapper: BravaZoMapper,
    private val notificationPolicy: AvailabilityNotificationPolicy,
    val arAnalytics: ArAnalyticsTracker,
) : PresenterBase<LipstickView, WishListDetailsPresenter>(viewStateProvider.getViewState(WishListDetailsPresenter::class.java)) {

    private val args = dataProvider.getNavArgs(LipstickFragmentArgs::class)

    lateinit var lastProductDetails: NewProductDetails

    private var colors: List<ColorPickerUiModel> = emptyList()

    private var isInWishList = false

    /** The product's top category, once the product is loaded. */
    var trackingCategoryName: String? = null

    val trackingSource: String get() = args.productId

    /** The product view is tracked once, when the tip overlay first closes. */
    var pendingProductViewTracking = true

    override fun onFirstAttach() {
        wishListDelegate.compositeDisposable = disposables
        wishListDelegate.setCallbacks(
            onDisplayWishListCreateError = { _, message -> view.showMessage(message) },
            onCreateAWishList = { view.onWishListAction(it) },
            onUpdateOnWishlist = ::updateOnWishlist,
            onWishlistRemoveDone = { view.showToast(ArToastType.WL_REMOVED) },
            onWishlistAddDone = { view.showToast(ArToastType.WL_ADDED) },
            onOpenWLChooser = { wishLists, sku, productId, price, pageType ->
                view.showWishListPicker(wishLists, sku, productId, price, pageType)
            },
            onError = { throwable, retry -> view.showRetry(retry, throwable) },
            onShowLoading = { view.showProgress() },
            onHideLoading = { view.hideLoading() },
        )
        loadProduct()
    }

    fun loadProduct() {
        disposables += productRepository.getProductDetails(args.productId, args.productSku)
            .singleIoToMain()
            .subscribe(::showProduct) { view.showRetry(Runnable { loadProduct() }, it) }
    }

    private fun showProduct(product: NewProductDetails) {
        lastProductDetails = product
        trackingCategoryName = product.defaultCategory?.name
        updateBasketButton()
        wishListDelegate.refreshWishListState(product, null)
        // Swatch images are fetched synchronously, so the swatches are built off the main thread.
        disposables += Single.fromCallable { colorPickerModelMapper.buildColorPickers(product) }
            .subscribeOn(Schedulers.io())
            .singleIoToMain()
            .subscribe({ showSwatches(it) }, { showSwatches(emptyList()) })
    }

    private fun showSwatches(swatches: List<ColorPickerUiModel>) {
        colors = swatches
        view.showColors(swatches)
        view.setTipOverlayVisible(false)
        (swatches.firstOrNull { it.isSelected } ?: swatches.firstOrNull())?.let { view.showLipTexture(LIP_TEXTURE, shadeBitmap(it)) }
    }

    /** The shade as the shader takes it: the swatch image, or a swatch of its colour. */
    private fun shadeBitmap(color: ColorPickerUiModel): Bitmap =
        color.swatchUrlBitmap ?: Bitmap.createBitmap(SHADE_SIZE, SHADE_SIZE, Bitmap.Config.ARGB_8888).apply { eraseColor(color.color) }

    private fun updateBasketButton() {
        view.setBasketButtonStyle(lastProductDetails.currentSku.basketButtonStyle())
    }

    fun updateOnWishlist(inWishList: Boolean) {
        isInWishList = inWishList
        view.setButtonStyle(wishListButtonStyle(inWishList), accountState.hasAuthToken())
    }

    fun onClickListener(style: RoundedButtonStyle?) {
        when (style) {
            RoundedButtonStyle.BASKET_NOT_SELECTED, RoundedButtonStyle.BASKET_SELECTED ->
                view.showProductDetails(lastProductDetails)
            RoundedButtonStyle.BASKET_OUT_OF_STOCK -> notifyWhenAvailable()
            RoundedButtonStyle.WISHLIST_NOT_SELECTED, RoundedButtonStyle.WISHLIST_SELECTED -> toggleWishList()
            RoundedButtonStyle.TAKE_PHOTO -> view.takePicture()
            RoundedButtonStyle.HELP -> view.setTipOverlayVisible(true)
            RoundedButtonStyle.CLOSE -> view.setTipOverlayVisible(false)
            RoundedButtonStyle.BACK -> view.onBackPressed()
            else -> Unit
        }
    }

    private fun notifyWhenAvailable() {
        val data = bravaZoMapper.notifyMeData(lastProductDetails, notificationPolicy) ?: return
        view.showBravaZo(data.bravaZoProductDetails, data.topLevelCategory, isInWishList)
    }

    private fun toggleWishList() {
        // Guests are asked to sign in first.
        if (!accountState.hasAuthToken()) {
            view.refreshState()
            return
        }
        wishListDelegate.toggleArWishList(lastProductDetails, isInWishList, arAnalytics, arType)
    }

    /** Sign-in and registration leave for the sign-in flow; the flag says which. */
    fun onSignInClicked() {
        view.setLoading(false)
    }

    fun onRegisterClicked() {
        view.setLoading(true)
    }

    fun onSignInDismissed() {
        view.hideLoading()
    }

    /** After an add to basket: the basket count, its tracking and the toast, then the button for the SKU's stock. */
    fun checkForSkuAvailability(sku: NewSkuGranular) {
        basketUpdater.update()
        arAnalytics.trackAddToBasket(lastProductDetails, arType)
        view.showToast(ArToastType.BASKET_ADDED)
        view.setBasketButtonStyle(sku.basketButtonStyle())
    }

    /** Undo of a removal puts the product back on the wish list. */
    fun onUndoClicked(toastType: ArToastType) {
        if (toastType == ArToastType.WL_REMOVED) {
            val product = lastProductDetails
            wishListDelegate.addToWishList(product.id, product.currentSku.id, product.currentSku.price.now, AR_PAGE_TYPE)
        }
    }

    fun onHideToast() {
        view.hideLoading()
    }

    fun handleErrorToast(throwable: Throwable, retry: () -> Unit) {
        view.showRetry(Runnable { retry() }, throwable)
    }

    /** A swatch picks its SKU and paints its shade. */
    fun onClickColor(color: ColorPickerUiModel) {
        val product = lastProductDetails
        product.colourSpecs.firstOrNull { it.id == color.skuId }?.let { colourSpecSelector.selectColourSpec(it, product) }
        updateBasketButton()
        wishListDelegate.refreshWishListState(product, null)
        view.showLipTexture(LIP_TEXTURE, shadeBitmap(color))
    }

    /** The photo is saved in the app's cache and opened in the image display screen. */
    fun onSuccessImageCapture(bitmap: Bitmap) {
        val product = lastProductDetails
        val file = File.createTempFile("ar_lipstick_", ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        arAnalytics.trackPhotoTaken(product.id, arType)
        view.openImageDisplay(Uri.fromFile(file), product.title, product.id, arType)
    }

    fun onErrorCapture(exception: Exception) {
        view.showRetry(null, exception)
    }

    /** The camera could not be bound; the retry binds it again. */
    fun errorBinding(exception: Exception, retry: Runnable?) {
        view.showRetry(retry, exception)
    }

    companion object {
        private const val SHADE_SIZE = 64

        private val LIP_TEXTURE = LipTexture(R.drawable.lip_texture_normal, R.drawable.lip_texture_roughness)

        val arType: ARType = ARType.LIPSTICK
    }
}
