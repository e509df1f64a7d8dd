/*
 * Turns scanned or typed codes into product lookups and reports each outcome to the screen as a
 * one-shot ViewAction event. Decoded QR codes go through searchByproductId to the product details
 * use case. Other scanned codes and typed entries are stored in barcode and go through
 * makeBarcodeRequest to the barcode check use case. That path shares mutable state (barcode,
 * isTyped, shouldRetryWithFallbackCode), which callers set before starting the request. Each
 * lookup ends in a finish event, a dialog, or an error or offline event with a retry, and every
 * not-found or unavailable outcome is also reported to the scan tracker.
 */
package com.renlelio.android.scan.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.scan.R
import com.renlelio.android.scan.domain.CheckBarcodeUseCase
import com.renlelio.android.scan.domain.GetProductDetailsUseCase
import com.renlelio.android.scan.domain.ProductDetailsDependencies
import com.renlelio.android.scan.domain.QrScanModels
import com.renlelio.android.scan.model.DecodeResult
import app.image.ImageLoader
import app.analytics9.InStoreTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import logging.AppLogger
import app.analytics6.ProductAnalyticsTracker
import app.barcode.tracking.BarcodeScanErrorReporter
import app.analytics.helpers.SkuHelper

class CaptureViewModel(
    state: SavedStateHandle,
    private val networkManager: NetworkManager,
    private val scanTracker: BarcodeScanErrorReporter,
    private val inStoreTracker: InStoreTracker,
    private val productTracker: ProductAnalyticsTracker,
    private val barcodeInteractor: ImageLoader,
    private val checkBarcodeUseCase: CheckBarcodeUseCase,
    private val processQRCodeUseCase: QrScanModels,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val cacheProductUseCase: ProductDetailsDependencies,
) : ViewModel() {
    /**
     * Passed unchanged to the check use case, so a request made before any code is set sends null;
     * the fallback retry overwrites it with the resolved value.
     */
    var barcode: String? = null
    /**
     * Set only by a scanned non-QR decode and cleared before the retry runs, so one scan causes at
     * most one fallback request.
     */
    var shouldRetryWithFallbackCode = false

    /**
     * Copied into FinishWithBarcodeResult; QR searches neither read nor change it.
     */
    var isTyped: Boolean = false

    /**
     * Must stay above the init block, because property initializers and init blocks run in textual
     * order and init reads arguments.
     */
    val arguments = CaptureFragmentArgs.fromSavedStateHandle(state)

    init {
        // In-store entries record no page view here; otherwise the last argument is "wish list"
        // when opened from the wishlist, else "scan barcode".
        if (!arguments.fromInStore) {
            scanTracker.coreTracker.trackPageView(
                "jl:scan barcode search",
                "scan barcode search",
                if (arguments.fromWishlist) "wish list" else "scan barcode",
            )
        }
    }

    /**
     * tryEmit never suspends: with no collector the event is not kept, and while the single buffer
     * slot is still held for a slow collector a further event is dropped.
     */
    private val mutableEvents = MutableSharedFlow<ViewAction>(extraBufferCapacity = 1)
    val events: SharedFlow<ViewAction> = mutableEvents.asSharedFlow()

    fun makeBarcodeRequest() {
        // Emitted before the coroutine starts, so a fallback retry emits Loading a second time.
        mutableEvents.tryEmit(ViewAction.Loading)
        viewModelScope.launch {
            when (val barcodeResult = checkBarcodeUseCase(barcode)) {
                is CheckBarcodeUseCase.CheckBarcodeResult.Error -> {
                    val throwable = barcodeResult.throwable
                    // The error code is compared as the string "404"; only this case gives the
                    // non-simplified not-found dialog (false).
                    if (throwable is ApiException && throwable.errorInfo.errorCode == API_STATUS_NOT_FOUND) {
                        mutableEvents.tryEmit(ViewAction.ShowProductNotFoundDialog(false))
                        scanTracker.reportScanError(R.string.cta_ok, arguments.fromInStore)
                    } else {
                        if (shouldRetryWithFallbackCode) {
                            // Retry once with the barcode converted by the interactor
                            try {
                                // If resolving throws, the exception is logged and the retry still
                                // runs with the unchanged barcode.
                                barcode = barcodeInteractor.resolveImageUrl(barcode)
                            } catch (exc: Exception) {
                                AppLogger.log(exc)
                            }
                            shouldRetryWithFallbackCode = false
                            // The flag was cleared on the line above, so a second failure falls
                            // through to ShowError instead of retrying again.
                            makeBarcodeRequest()
                        } else {
                            // The retry reruns the method with whatever barcode now holds, without
                            // a fallback, because the flag is already false.
                            mutableEvents.tryEmit(ViewAction.ShowError(throwable, this@CaptureViewModel::makeBarcodeRequest))
                        }
                    }
                }
                CheckBarcodeUseCase.CheckBarcodeResult.BarcodeNotFound -> {
                    mutableEvents.tryEmit(ViewAction.ShowProductNotFoundDialog(true))
                    scanTracker.reportScanError(R.string.cta_ok, arguments.fromInStore)
                }
                is CheckBarcodeUseCase.CheckBarcodeResult.BarcodeFound -> {
                    val newBarcodeResult = barcodeResult.newBarcodeResult
                    val productDetails = newBarcodeResult.productDetails
                    // A found result whose product has an empty id is handled like
                    // BarcodeNotFound.
                    if (productDetails.id.isEmpty()) {
                        mutableEvents.tryEmit(ViewAction.ShowProductNotFoundDialog(true))
                        scanTracker.reportScanError(R.string.cta_ok, arguments.fromInStore)
                    } else {
                        // If the fulfilment SKU from the barcode matches one of the product's
                        // SKUs, that SKU becomes currentSku; if not, the existing currentSku is
                        // used unchanged.
                        val sku = SkuHelper
                            .findSkuByIdOrCode(productDetails, newBarcodeResult.barcodeDescription.fulfilmentSku)
                            ?.also { productDetails.currentSku = it }
                            ?: productDetails.currentSku
                        // With three colour specs, only the one equal to the SKU's spec ends up
                        // selected and the other two are deselected; a SKU with no colour spec
                        // leaves the selection as it was.
                        sku.colourSpec?.let { spec -> productDetails.colourSpecs.forEach { it.selectedColor = it == spec } }
                        productDetails.currentSize = cacheProductUseCase.sizeUtils.findSizeForSku(productDetails, sku)

                        // The product is cached under its id before the finish event that carries
                        // the same id is emitted.
                        cacheProductUseCase.cache.store.put(productDetails.id, productDetails)
                        mutableEvents.tryEmit(
                            ViewAction.FinishWithBarcodeResult(
                                productId = productDetails.id,
                                barcode = barcodeResult.barcode,
                                isTyped = isTyped,
                                fromInStore = arguments.fromInStore,
                            )
                        )
                    }
                }
            }
        }
    }
    fun searchByproductId(keyword: String) {
        // Unlike the barcode path, this path emits no Loading event.
        viewModelScope.launch {
            try {
                // Success forwards the searched keyword itself, not data from the result.
                when (val result = getProductDetailsUseCase(keyword)) {
                    GetProductDetailsUseCase.ProductDetailsResult.ProductNotAvailable -> {
                        scanTracker.reportScanError(R.string.cta_continue, arguments.fromInStore)
                        mutableEvents.tryEmit(
                            ViewAction.ShowProductUnavailableUseCase,
                        )
                    }

                    is GetProductDetailsUseCase.ProductDetailsResult.ProductOnlyOnWeb ->
                        mutableEvents.tryEmit(ViewAction.ShowWebOnlyProductDialog(result.id, result.seoURL))

                    is GetProductDetailsUseCase.ProductDetailsResult.Success ->
                        mutableEvents.tryEmit(
                            ViewAction.FinishWithQRCodeResult(
                                result = keyword,
                                fromInStore = arguments.fromInStore,
                            )
                        )
                }
            } catch (exc: Throwable) {
                // Rethrown so that cancelling viewModelScope is not reported as a failed lookup.
                if (exc is CancellationException) throw exc
                exc.printStackTrace()
                // Connectivity is checked only after a failure: offline gives a retryable
                // no-internet event, online gives the not-found dialog.
                if (!networkManager.isOnline()) {
                    mutableEvents.tryEmit(ViewAction.ShowNoInternet {
                        searchByproductId(keyword)
                    })
                } else {
                    scanTracker.reportScanError(R.string.cta_ok, arguments.fromInStore)
                    mutableEvents.tryEmit(ViewAction.ShowProductNotFoundDialog(true))
                }
            }
        }
    }

    /** Whether decoded codes are looked up; the screen's switch turns the scanner off and on. */
    var isScannerEnabled = true

    fun switchBarcodeScannerStatus(enabled: Boolean) {
        isScannerEnabled = enabled
    }

    fun goBack() {
        mutableEvents.tryEmit(ViewAction.GoBack)
    }

    fun onEnterBarcodeClicked() {
        mutableEvents.tryEmit(ViewAction.ShowEnterBarcodeAlert)
    }

    /**
     * Does not set shouldRetryWithFallbackCode, so a typed entry gets the fallback retry only if
     * an earlier scan left the flag set.
     */
    fun onTypedBarcodeEntered(barcode: String) {
        this.barcode = barcode
        isTyped = true
        makeBarcodeRequest()
    }

    /** A QR code holds a product id; any other code is looked up as a barcode, with one fallback retry. */
    fun onBarcodeDecoded(result: DecodeResult) {
        // Decodes that arrive while the scanner is switched off are dropped, not queued.
        if (!isScannerEnabled) {
            return
        }
        if (result.isQrCode) {
            // QR results leave barcode, isTyped and the retry flag untouched.
            searchByproductId(result.data)
        } else {
            barcode = result.data
            isTyped = false
            shouldRetryWithFallbackCode = true
            makeBarcodeRequest()
        }
    }

    fun onOpenWebOnlyProduct(viewAction: ViewAction.ShowWebOnlyProductDialog) {
        // Nothing is emitted when the dialog has no seoURL.
        viewAction.seoURL?.let { mutableEvents.tryEmit(ViewAction.OpenInWebBrowser(it)) }
    }

    private companion object {
        private const val API_STATUS_NOT_FOUND = "404"
    }

    /**
     * One-shot commands for the screen, sent through events; the retry actions carry a Runnable
     * that reruns the failed request.
     */
    sealed class ViewAction {
        data object Loading : ViewAction()
        data class ShowError(val throwable: Throwable, val runOnRetry: Runnable) : ViewAction()
        data class ShowNoInternet(val runOnRetry: Runnable) : ViewAction()
        data class ShowProductNotFoundDialog(val showSimplifiedErrorDialog: Boolean) : ViewAction()
        data class FinishWithBarcodeResult(
            val productId: String,
            val barcode: String,
            val isTyped: Boolean,
            val fromInStore: Boolean,
        ) : ViewAction()
        data class FinishWithQRCodeResult(
            val result: String?,
            val fromInStore: Boolean,
        ) : ViewAction()
        data object ShowProductUnavailableUseCase : ViewAction()
        data class ShowWebOnlyProductDialog(val id: String, val seoURL: String?) : ViewAction()
        data object ShowEnterBarcodeAlert : ViewAction()
        data object GoBack : ViewAction()
        data object ShowIllegalQrCodeDialog : ViewAction()
        data class OpenInWebBrowser(val url: String) : ViewAction()
    }
}
