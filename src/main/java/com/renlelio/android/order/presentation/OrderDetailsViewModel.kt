/*
 * Loads one order, using the order id and cache flag kept in saved state, and turns the response
 * into a flat list of view-type models for a single screen. Progress, error and connection status
 * go out through a StateFlow that starts in ShowProgress; one-shot actions such as the loaded list
 * or opening a link go out through a SharedFlow that replays the latest event. loadOrderDetails
 * runs the interactor's Single, maps it with ResponseMapper, and hands the list to
 * OrdersLoadedConsumer. The click handlers only emit events, and the view is expected to call
 * dismissEvents once it has handled one.
 */
package com.renlelio.android.order.presentation

import app.account2.AccountState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.JsonParseException
import com.renlelio.android.order.network.response.OrderOnlineResponse
import com.renlelio.android.order.network.response.toOrderHeaderUiModel
import com.renlelio.android.order.network.response.toPaymentUiModels
import com.renlelio.android.order.network.response.toReturnUiModels
import com.renlelio.android.order.network.response.toVatUiModel
import app.core.tracking.CheckoutErrorReporter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.productformat.ProductInfoFormatter
import app.order.model.CTAUiModel
import app.order.model.DeliveryModelWrapper
import app.order.model.OrderItemUiModel
import model.OrderItemsParams
import model.toOrderItemUiModels
import org.json.JSONException
import app.preferences.AppPreferences
import app.util2.singleIoToMain
import app.valneza.ValneZaDependencies
import app.ui.stub.StubUiModel
import app.ui.stub.ViewTypes
import utils.UrlProvider

class OrderDetailsViewModel(
    private val orderMapper: ProductInfoFormatter,
    private val accountManager: AccountState,
    private val urlProvider: UrlProvider,
    private val orderDetailsInteractor: OrderDetailsInteractor,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val appPreferencesManager: AppPreferences,
    state: SavedStateHandle,
    private val orderTracker: ValneZaDependencies,
) : ViewModel() {

    private val savedStateHandle = state

    /**
     * Starting in ShowProgress means the first collector sees a loading state before any load has
     * run.
     */
    private val stateFlow = MutableStateFlow<OrderDetailsState>(OrderDetailsState.ShowProgress)
    val state = stateFlow.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late, for example after a configuration change,
     * still receives the last event until dismissEvents clears it.
     */
    private val eventFlow = MutableSharedFlow<OrderDetailsEvent>(replay = 1)
    val events = eventFlow.asSharedFlow()

    /**
     * Every call to loadOrderDetails adds one more subscription here, and onCleared disposes all
     * of them.
     */
    private val disposables = CompositeDisposable()

    sealed class OrderDetailsState {
        // The runnable retries the load, and every place in this class that builds an Error passes
        // one that calls loadOrderDetails(false).
        data class Error(val throwable: Throwable?, val runnable: Runnable) : OrderDetailsState()

        data object HideProgress : OrderDetailsState()

        data object ShowProgress : OrderDetailsState()

        data object HideNoInternet : OrderDetailsState()
    }

    sealed class OrderDetailsEvent {
        data class ShowList(val items: List<ViewTypes> = emptyList()) : OrderDetailsEvent()

        data class OpenWriteReview(
            val productId: String,
            val addImageEnabled: Boolean,
        ) : OrderDetailsEvent()

        data class OpenProductDetails(
            val skuId: String,
            val from: Int = 7,
        ) : OrderDetailsEvent()

        data class AddToBasket(
            val skuId: String,
            val quantity: Int,
            val imageUrl: String,
        ) : OrderDetailsEvent()

        data class ShowReturnWebViewContentFragment(val returnUrl: String, val orderId: String) :
            OrderDetailsEvent()

        data class OpenInBrowser(val link: String) : OrderDetailsEvent()

        data class OpenVATReceipt(
            val orderId: String,
            val receiptId: String,
        ) : OrderDetailsEvent()
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Both saved-state arguments are required. A blank or missing id, or a missing cache flag,
     * produces an Error whose retry repeats the same check, so it fails again until the arguments
     * are present.
     */
    fun loadOrderDetails(shouldAddReturnSuccess: Boolean) {
        val orderId = savedStateHandle.get<String>("order_id")
        val useCache = savedStateHandle.get<Boolean>("use_cache")
        if (!orderId.isNullOrBlank() && useCache != null) {
            // Because doFinally sits upstream of doOnSuccess, doOnError and the subscriber, its
            // action runs after them. On a network error the order is HideNoInternet, then Error,
            // and then doFinally sees Error and leaves it in place. On success it is
            // HideNoInternet, the ShowList event, and then HideProgress.
            val callable = orderDetailsInteractor.getOrderDetails(orderId, useCache)
            // doFinally clears progress on success, on error and on disposal, unless an error
            // state is already shown. The state changes
            // sit after singleIoToMain, so they run on the main thread.
            disposables.add(
                callable
                    .map(ResponseMapper(orderMapper))
                    .singleIoToMain()
                    .doFinally { if (stateFlow.value !is OrderDetailsState.Error) stateFlow.value = OrderDetailsState.HideProgress }
                    .doOnSuccess { stateFlow.value = OrderDetailsState.HideNoInternet }
                    .doOnError { stateFlow.value = OrderDetailsState.HideNoInternet }
                    .subscribe(OrdersLoadedConsumer(shouldAddReturnSuccess, this),
                        Consumer<Throwable> { throwable ->
                            if (throwable is NullPointerException || throwable is JSONException || throwable is IllegalArgumentException || throwable is JsonParseException) {
                                // Unparsable order data: send the user to the web page for this account instead
                                val link = urlProvider.getOrderHelpUrl(accountManager.accountEmail)
                                // These four exception types are treated as a parse failure: the
                                // user gets a help link and the exception is recorded. No error
                                // state is set, so doFinally still switches to HideProgress.
                                eventFlow.tryEmit(OrderDetailsEvent.OpenInBrowser(link))
                                diagnosticHelper.recordException(throwable)
                            } else stateFlow.value = OrderDetailsState.Error(throwable) {
                                // A retry drops the return-success block even if the first load
                                // asked for it.
                                loadOrderDetails(false)
                            }
                        }
                    )
            )
        } else {
            stateFlow.value =
                OrderDetailsState.Error(RuntimeException("Arguments are not exist.")) {
                    loadOrderDetails(false)
                }
        }
    }

    /**
     * T is not constrained, but the accept method casts the value to List<ViewTypes>. It is
     * subscribed directly to ResponseMapper's output, so the value is that mapped list.
     */
    class OrdersLoadedConsumer<T : Any>(
        private val shouldAddReturnSuccess: Boolean,
        private val viewModel: OrderDetailsViewModel,
    ) : Consumer<T> {

        override fun accept(list: T) {
            @Suppress("UNCHECKED_CAST")
            val parsedOrders = list as List<ViewTypes>
            // Because result is a read-only List, += builds a new list instead of changing the
            // mapped one. The return-success stub ends up after the footer, as the last row.
            var result = parsedOrders
            if (shouldAddReturnSuccess) {
                result += listOf(StubUiModel("RETURN_SUCCESS_BLOCK", false))
            }
            viewModel.eventFlow.tryEmit(OrderDetailsEvent.ShowList(result))
        }
    }

    /**
     * Builds the rows in a fixed display order: header, deliveries, order items, price totals,
     * payments, returns, and then a footer. Each section comes from its own extension mapper,
     * which takes the formatting helpers it needs from orderMapper.
     */
    class ResponseMapper(
        private val orderMapper: ProductInfoFormatter,
    ) : Function<OrderOnlineResponse, List<ViewTypes>> {
        override fun apply(response: OrderOnlineResponse): List<ViewTypes> {
            val result = arrayListOf<ViewTypes>()
            val header = response.toOrderHeaderUiModel()
            result.add(header)
            // Both flags come from the header: whether it has a non-blank address, and its
            // isEligible value. They are passed to the delivery wrapper.
            val hasSameAddress = header.address.isNotBlank()
            val showDeliveryInfo = header.isEligible
            val orderResponseWrapper = DeliveryModelWrapper(response, hasSameAddress, showDeliveryInfo)
            val deliveriesDelivery = orderResponseWrapper.toDeliveries(
                context = orderMapper.context,
                priceUtils = orderMapper.priceUtils,
                dateTimeUtils = orderMapper.dateTimeUtils,
                storeTimeUtils = orderMapper.storeTimeUtils,
                htmlUtils = orderMapper.htmlUtils,
                bundleItemCounter = orderMapper.bundleItemCounter,
            )

            result.addAll(deliveriesDelivery)
            result.addAll(
                toOrderItemUiModels(
                    OrderItemsParams(response),
                    orderMapper.priceUtils,
                    orderMapper.dateTimeUtils,
                    orderMapper.bundleItemCounter,
                    true
                )
            )
            val totals =
                response.toPriceTotalsUiModel(
                    context = orderMapper.context,
                    priceUtils = orderMapper.priceUtils,
                )
            result.add(totals)

            val payments = response.toPaymentUiModels(
                orderMapper.context,
                orderMapper.priceUtils
            )
            result.addAll(payments)

            val returns = response.toReturnUiModels(
                orderMapper.priceUtils,
                orderMapper.dateTimeUtils,
                orderMapper.bundleItemCounter
            )
            result.addAll(returns)

            val footer = response.toVatUiModel()
            result.add(
                when (footer.vatReceiptIds.isEmpty()) {
                    true -> StubUiModel("FOOTER_ORDER_ITEM", false)
                    else -> footer
                }
            )
            return result
        }
    }

    fun onVATReceiptClick(orderId: String, receiptId: String) {
        eventFlow.tryEmit(OrderDetailsEvent.OpenVATReceipt(orderId, receiptId))
    }

    fun onOrderItemClicked(productId: String) {
        // Leaves the from parameter at the event's default value.
        eventFlow.tryEmit(OrderDetailsEvent.OpenProductDetails(productId))
    }

    fun onWriteReviewClicked(item: OrderItemUiModel) {
        // Image upload is always enabled for reviews started from this screen.
        eventFlow.tryEmit(OrderDetailsEvent.OpenWriteReview(item.productId, addImageEnabled = true))
    }

    /** Buys one more of the item. */
    fun onBuyAgainClicked(item: OrderItemUiModel) {
        // This only emits AddToBasket with quantity 1 and the item's product code; whatever
        // collects the event does the adding. A missing image URL is sent as an empty string.
        eventFlow.tryEmit(OrderDetailsEvent.AddToBasket(item.productCode, 1, item.imageUrl.orEmpty()))
    }

    fun onTrackDeliveryClicked(cta: CTAUiModel) {
        eventFlow.tryEmit(OrderDetailsEvent.OpenInBrowser(cta.carrierTrackingUrl))
    }

    fun onReturnItemClicked(returnUrl: String, orderId: String) {
        eventFlow.tryEmit(OrderDetailsEvent.ShowReturnWebViewContentFragment(returnUrl, orderId))
    }

    fun onRefundPolicyClicked() {
        // External links are read from preferences at click time rather than cached, so the
        // current values are used.
        eventFlow.tryEmit(OrderDetailsEvent.OpenInBrowser(appPreferencesManager.externalLinks.returnsPolicy))
    }

    fun openReadMoreAboutRefunds() {
        eventFlow.tryEmit(OrderDetailsEvent.OpenInBrowser(appPreferencesManager.externalLinks.returnsAndRefunds))
    }

    fun openReadMoreAboutOurServicePage() {
        eventFlow.tryEmit(OrderDetailsEvent.OpenInBrowser(appPreferencesManager.externalLinks.customerServicesReturns))
    }

    fun dismissEvents() {
        // Only the retained copy is cleared: collectors that already got the event are unaffected,
        // and later collectors get nothing until the next emit.
        eventFlow.resetReplayCache()
    }
}
