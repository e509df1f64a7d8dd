/*
 * Loads the content of one product detail section and exposes it as a StateFlow of UiState.
 * Construction reads the navigation arguments from the SavedStateHandle. Then init calls
 * loadSection, which maps the section argument to a ProductSection and launches the matching use
 * case in viewModelScope. Each fetch writes a Content state on success. A failure inside the
 * coroutine reaches fetchErrorHandler, and a synchronous failure reaches the runCatching in
 * loadSection; both write Error. The state starts as Loading, and only this class writes it.
 */
package com.renlelio.android.productSectionDetail.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.productinfo.DeliveryInformation
import app.productinfo.HtmlInformation
import app.productinfo.InformationItem
import app.productinfo.OutletReturnsInfo
import app.productinfo.ProductSpecification
import app.productsection.detail.GetProductSectionDetailUseCase
import app.productsection.detail.ProductSectionDetailExporter
import app.productsection.detail.ProductSectionDetailFilter
import app.productsection.detail.ProductSectionDetailLoader
import app.productsection.detail.ProductSectionDetailObserver
import app.productsection.detail.ProductSectionDetailPrefetcher
import app.productsection.detail.ProductSectionDetailRefresher
import app.productsection.detail.ProductSectionDetailSorter
import app.productsection.detail.ProductSectionDetailSubscriber
import app.productsection.detail.ProductSectionDetailValidator

/**
 * Each dependency is called like a function with the product id and, for some sections, the code,
 * SKU or index; its result becomes the payload of one Content state.
 */
class ProductSectionViewModel(
    private val getProductInformationUseCase: ProductSectionDetailFilter,
    private val getProductSpecificationUseCase: ProductSectionDetailValidator,
    private val getBrandInformationUseCase: ProductSectionDetailLoader,
    private val getReturnInformationUseCase: ProductSectionDetailSubscriber,
    private val getDeliveryInformationUseCase: ProductSectionDetailRefresher,
    private val getAdditionalMessageUseCase: GetProductSectionDetailUseCase,
    private val getPromoMessageUseCase: ProductSectionDetailExporter,
    private val getProductMoreServiceDetailUseCase: ProductSectionDetailSorter,
    private val getFeatureMessagesUseCase: ProductSectionDetailPrefetcher,
    private val getHowToUseUseCase: ProductSectionDetailObserver,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Navigation arguments read from the saved state
    val args: ProductSectionDetailFragmentArgs = run {
        // The same rules as ProductSectionDetailFragmentArgs.fromBundle apply here: a missing or
        // null product_section, product_id or product_code throws during construction, so the view
        // model is not created without them.
        if (!savedStateHandle.contains("product_section")) {
            throw IllegalArgumentException("Required argument \"product_section\" is missing and does not have an android:defaultValue")
        }
        val productSection = savedStateHandle.get<String>("product_section")
            ?: throw IllegalArgumentException("Argument \"product_section\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("product_id")) {
            throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
        }
        val productId = savedStateHandle.get<String>("product_id")
            ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("product_code")) {
            throw IllegalArgumentException("Required argument \"product_code\" is missing and does not have an android:defaultValue")
        }
        val productCode = savedStateHandle.get<String>("product_code")
            ?: throw IllegalArgumentException("Argument \"product_code\" is marked as non-null but was passed a null value")
        // sku_id and index must exist as keys but may hold null.
        if (!savedStateHandle.contains("sku_id")) {
            throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
        }
        val skuId = savedStateHandle.get<String>("sku_id")
        if (!savedStateHandle.contains("index")) {
            throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
        }
        val index = savedStateHandle.get<String>("index")
        ProductSectionDetailFragmentArgs(productSection, productId, productCode, skuId, index)
    }

    // Yields null when no ProductSection value equals the section argument.
    private val sectionLazy: Lazy<ProductSection?> =
        lazy { ProductSection.entries.lastOrNull { it.value == args.productSection } }

    /**
     * These lazies only defer reading fields of args, which is already built and checked by the
     * time they are first read.
     */
    private val productIdLazy: Lazy<String> =
        lazy { args.productId }

    private val productCodeLazy: Lazy<String> =
        lazy { args.productCode }

    private val skuIdLazy: Lazy<String?> =
        lazy { args.skuId }

    private val indexLazy: Lazy<String?> =
        lazy { args.index }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)

    // A fetch that fails shows Error with its throwable.
    private val fetchErrorHandler = CoroutineExceptionHandler { _, throwable ->
        _uiState.value = UiState.Error(throwable)
    }

    val uiState = _uiState.asStateFlow()

    /**
     * init sits below every property initializer because Kotlin runs them in source order; if it
     * were placed earlier, loadSection would find _uiState and fetchErrorHandler not yet assigned.
     */
    init {

        loadSection()
    }

    /**
     * Being public, it can be called again after init; every call launches a new fetch without
     * cancelling an earlier one, so when two overlap, the one that finishes last sets the state.
     */
    fun loadSection() {

        runCatching {

            // If several entries share the section string, lastOrNull picks the last of them.
            val value = sectionLazy.value

            // A section string with no matching entry is treated as PRODUCT_INFO, so an unknown
            // value still loads product information by id and code.
            val section =
                value ?: ProductSection.PRODUCT_INFO

            when (section) {

                ProductSection.PRODUCT_INFO ->
                    getProductInformation(
                        productId(),
                        productCodeLazy.value
                    )

                ProductSection.DELIVERY ->
                    getDeliveryInformation(productId())

                ProductSection.RETURN ->
                    getReturnInformation(productId())

                ProductSection.BRAND_INFO ->
                    getBrandInformation(productId())

                ProductSection.SPECS ->
                    getProductSpecification(productId())

                // A null skuId or index is passed on to the promo use case as an empty string.
                ProductSection.SPECIAL_OFFERS ->
                    getSpecialOffers(
                        productId(),
                        skuIdLazy.value ?: "",
                        indexLazy.value ?: ""
                    )

                ProductSection.ADDITIONAL_MESSAGE ->
                    getAdditionalMessage(
                        productId(),
                        indexLazy.value ?: ""
                    )

                ProductSection.MORE_SERVICES_DETAILS ->
                    getMoreServiceDetails(productId())

                ProductSection.FEATURE_MESSAGES ->
                    getFeatureMessages(productId())

                ProductSection.HOW_TO_USE ->
                    getHowToUse(productId())

                // Outlet returns need no fetch, because the data carried on the matched entry
                // itself is shown. This branch is reached only when value matched, so value is
                // non-null here; if its data is not OutletReturnsInfo, the state is left as it
                // was.
                ProductSection.CLEARANCE_OUTLET -> {

                    val data =
                        value?.data

                    if (data is OutletReturnsInfo) {

                        _uiState.value =
                            UiState.Content.OutletReturns(data)
                    }
                }

                else -> {
                    // Any other ProductSection entry lands here and shows Error with neither a
                    // throwable nor a runnable.
                    _uiState.value = UiState.Error()
                }
            }

        }.onFailure {
            // Only exceptions thrown synchronously while choosing and launching a fetch land here;
            // failures inside a launched fetch go to fetchErrorHandler instead, because launch
            // does not rethrow them to its caller.
            _uiState.value = UiState.Error(it)
        }
    }

    private fun productId(): String {
        return productIdLazy.value
    }



    //region FETCH INFORMATION

    private fun getProductInformation(productId: String, productCode: String) =
        viewModelScope.launch(fetchErrorHandler) {
            // Every fetch below has this shape. The state changes only after the use case returns,
            // so a repeated loadSection keeps the previous state on screen until then.
            // viewModelScope cancels a pending fetch when the view model is cleared.
            _uiState.value = UiState.Content.HtmlInfo(
                getProductInformationUseCase(productId, productCode)
            )
        }

    private fun getDeliveryInformation(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.DeliveryInfo(
                getDeliveryInformationUseCase(productId)
            )
        }

    private fun getReturnInformation(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            // Return, brand, special offers, additional message, more services, feature messages
            // and how-to-use results all share the HtmlInfo state, so the UI cannot tell them
            // apart by state type alone.
            _uiState.value = UiState.Content.HtmlInfo(
                getReturnInformationUseCase(productId)
            )
        }

    private fun getBrandInformation(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getBrandInformationUseCase(productId)
            )
        }

    private fun getProductSpecification(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.ProductSpecs(
                getProductSpecificationUseCase(productId)
            )
        }

    private fun getSpecialOffers(productId: String, skuId: String, index: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getPromoMessageUseCase(productId, skuId, index)
            )
        }

    private fun getAdditionalMessage(productId: String, index: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getAdditionalMessageUseCase(productId, index)
            )
        }

    private fun getMoreServiceDetails(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getProductMoreServiceDetailUseCase(productId)
            )
        }

    private fun getFeatureMessages(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getFeatureMessagesUseCase(productId)
            )
        }

    private fun getHowToUse(productId: String) =
        viewModelScope.launch(fetchErrorHandler) {
            _uiState.value = UiState.Content.HtmlInfo(
                getHowToUseUseCase(productId)
            )
        }

    //endregion FETCH INFORMATION

    //region SEALED STATES

    sealed class UiState {

        data object Loading : UiState() {
            override fun toString(): String {
                return "Loading"
            }
        }

        /**
         * item exposes the payload as an InformationItem for consumers that need no subtype;
         * OutletReturns passes null here, so its data is only reachable through info.
         */
        sealed class Content(
            open val item: InformationItem?
        ) : UiState() {

            data class ProductSpecs(
                val productSpecification: ProductSpecification
            ) : Content(productSpecification)

            data class HtmlInfo(
                val html: HtmlInformation
            ) : Content(html)

            data class DeliveryInfo(
                val deliveryInformation: DeliveryInformation
            ) : Content(deliveryInformation)

            data class OutletReturns(
                val info: OutletReturnsInfo
            ) : Content(null)

        }

        /**
         * throwable is null when no section branch matched; otherwise it holds the failure from
         * loadSection or from a fetch.
         */
        data class Error(
            val throwable: Throwable? = null,
            val runnable: Runnable? = null
        ) : UiState()

    }

    //endregion SEALED STATES
}
