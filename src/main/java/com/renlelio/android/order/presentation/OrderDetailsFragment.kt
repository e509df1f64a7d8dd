/*
 * Shows one order's details as a list built from many row delegates, plus an app bar and a help
 * bar. onCreate asks the view model to load the order once, and onViewCreated binds the app bar,
 * the list adapter and the help bar. Two coroutines started in init collect the view model's state
 * and events while the fragment is at least STARTED. State drives the progress, connectivity and
 * error views, and events fill the list, navigate elsewhere or add an item to the basket. Every
 * event branch except ShowList calls viewModel.dismissEvents() before it acts.
 */
package com.renlelio.android.order.presentation

import app.orders.sort.SpacerDelegate
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.clipboard.ClipboardHelper
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentOrderDetailsBinding
import com.renlelio.android.order.presentation.OrderDetailsViewModel.OrderDetailsEvent
import com.renlelio.android.order.presentation.OrderDetailsViewModel.OrderDetailsState
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragmentArgs
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.oblelix.ui.DeliveryHeaderDelegate
import app.oblelix.ui.OrderAdjustmentsDelegate
import app.oblelix.ui.OrderCtaDelegate
import app.oblelix.ui.OrderHeaderDelegate
import app.oblelix.ui.OrderItemDelegate
import app.oblelix.ui.OrderServicesDelegate
import app.oblelix.ui.PaymentDelegate
import app.oblelix.ui.ReturnHeaderDelegate
import app.oblelix.ui.ReturnSuccessDelegate
import app.oblelix.ui.VatItemDelegate
import delegation.StaticDelegate
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import app.valneza.ValneZaDependencies
import app.compose.setLambdaContent
import app.support2.ImageUrlBuilder

@AndroidEntryPoint
class OrderDetailsFragment :
    OrderDetailsFragmentBase<OrderDetailsViewModel>(R.layout.fragment_order_details) {

    /**
     * Read from resources on every access, so it needs the fragment attached to a context.
     */
    override val title: String
        get() = getString(R.string.order_details)

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to the
     * superclass constructor rather than inflating a new one, so it can only be read while that
     * view exists.
     */
    private val binding by viewBinding<FragmentOrderDetailsBinding>(CreateMethod.BIND)

    /**
     * Public, and read by the adapter's callbacks, the help bar and both collectors.
     */
    val viewModel by viewModels<OrderDetailsViewModel>()

    private val navArgs by navArgs<OrderDetailsFragmentArgs>()

    /**
     * Hilt field injection fills these before onCreate runs, so the lazy adapter can read them
     * when onViewCreated first touches it.
     */
    @Inject
    lateinit var featureFlags: BasketStateChecker

    @Inject
    lateinit var clipboardManager: ClipboardHelper

    @Inject
    lateinit var urlProvider: ImageUrlBuilder

    /**
     * Read once from the navigation arguments, but checked on every onViewCreated. A view rebuilt
     * after returning from another screen logs the returns event again.
     */
    private val shouldTrackReturns by lazy {
        navArgs.accountReturnAnItem
    }

    @Inject
    lateinit var orderTracker: ValneZaDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load only on first creation, not when the fragment is restored
        if (savedInstanceState == null) {
            viewModel.loadOrderDetails(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarContainer.setLambdaContent {
            JLAppBar()
        }

        // First access builds the adapter, so its delegates are created here, after injection and
        // with the view model ready.
        binding.orderDetailsList.adapter = adapter

        // The help bar and ReturnHeaderDelegate's service link both end in
        // openReadMoreAboutOurServicePage.
        binding.helpOnOrderComposeView.setLambdaContent {
            OrderHelpBottomBar(
                onHelpClick = {
                    viewModel.openReadMoreAboutOurServicePage()
                }
            )
        }

        // The event name and parameters are fixed strings; only the navigation argument decides
        // whether anything is logged.
        if (shouldTrackReturns) {
            orderTracker.coreTracker.logEvent(
                eventName = "global interaction - account - returns cta",
                eventParams = mapOf(
                    "global.interaction" to "1",
                    "global.interactionname" to "account - returns cta",
                )
            )
        }
    }

    /**
     * Built without locking. Its only readers are onViewCreated and the ShowList branch, and both
     * run on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // Bound method references tie each delegate's callback to this view model instance, so
        // clicks flow back into it.
        val onVATReceiptClick = viewModel::onVATReceiptClick
        val onOrderItemClick = viewModel::onOrderItemClicked
        val onReviewButtonClick = viewModel::onWriteReviewClicked
        val onBuyAgainButtonClick = viewModel::onBuyAgainClicked
        val onTrackButtonClick = viewModel::onTrackDeliveryClicked
        val onReturnItemClick = viewModel::onReturnItemClicked
        val onRefundPolicyClick = viewModel::onRefundPolicyClicked
        val openReadMoreAboutRefunds = viewModel::openReadMoreAboutRefunds
        val openReadMoreAboutOurServicePage = viewModel::openReadMoreAboutOurServicePage

        // Each registered delegate renders the list item types it handles; ShowList later supplies
        // the items through updateItems.
        SpacerDelegate().apply {
            delegationManager.addDelegate(ReturnSuccessDelegate())
            delegationManager.addDelegate(
                OrderHeaderDelegate(
                    clipboardManager = clipboardManager,
                    onReturnItemClick = onReturnItemClick,
                    onRefundPolicyClick = onRefundPolicyClick
                )
            )
            delegationManager.addDelegate(OrderAdjustmentsDelegate())
            // The three StaticDelegate registrations differ only in item id and layout, and each
            // takes no callback.
            delegationManager.addDelegate(
                StaticDelegate(
                    itemId = "PAYMENT_HEADER_ITEM",
                    layoutId = R.layout.item_order_payment_header
                )
            )
            delegationManager.addDelegate(PaymentDelegate())
            delegationManager.addDelegate(VatItemDelegate(onReceiptButtonClick = onVATReceiptClick))
            delegationManager.addDelegate(DeliveryHeaderDelegate())
            // The only delegate given the image loader, URL builder and basket checker, along with
            // the click, review and buy-again callbacks.
            delegationManager.addDelegate(
                OrderItemDelegate(
                    picassoImageLoader = imageLoader,
                    urlProvider = urlProvider,
                    featureFlags = featureFlags,
                    onOrderItemClick = onOrderItemClick,
                    onReviewButtonClick = onReviewButtonClick,
                    onBuyAgainButtonClick = onBuyAgainButtonClick
                )
            )
            // Gets the track-delivery callback and the clipboard helper, which OrderHeaderDelegate
            // also receives.
            delegationManager.addDelegate(
                OrderCtaDelegate(
                    trackDeliveryListener = onTrackButtonClick,
                    clipboardManager = clipboardManager
                )
            )
            delegationManager.addDelegate(OrderServicesDelegate())
            delegationManager.addDelegate(
                StaticDelegate(
                    itemId = "FOOTER_ORDER_ITEM",
                    layoutId = R.layout.item_order_details_footer
                )
            )
            delegationManager.addDelegate(
                StaticDelegate(
                    itemId = "OUT_OF_STOCK_ITEM",
                    layoutId = R.layout.item_order_details_out_of_stock_item_header
                )
            )
            delegationManager.addDelegate(
                ReturnHeaderDelegate(
                    openReadMoreAboutRefunds = openReadMoreAboutRefunds,
                    openReadMoreAboutOurServicePage = openReadMoreAboutOurServicePage
                )
            )
        }
    }

    /**
     * Launched from the constructor on the fragment's own lifecycle, not the view's.
     * repeatOnLifecycle holds collection until STARTED, which comes after onViewCreated, so
     * binding and adapter exist by then. Collection stops at STOPPED and restarts on the next
     * start, keeping one pair of collectors across view rebuilds.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only ShowProgress, HideProgress, HideNoInternet and Error act here; any other
                // state falls to the empty else.
                viewModel.state.collect { state ->
                    when (state) {
                        OrderDetailsState.ShowProgress -> showProgress()
                        OrderDetailsState.HideProgress -> hideProgress()

                        OrderDetailsState.HideNoInternet -> {
                            hideNoInternet()
                        }

                        is OrderDetailsState.Error -> {
                            // The error's runnable and throwable are handed to showError
                            // unchanged.
                            showError(state.runnable, state.throwable)
                        }

                        else -> {

                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is OrderDetailsEvent.ShowList -> adapter.updateItems(event.items)
                        is OrderDetailsEvent.OpenProductDetails -> {
                            viewModel.dismissEvents()
                            val directions =
                                PDPFragmentArgs(skuId = event.skuId, cameFrom = event.from)
                            // Product details are opened by destination id with the SKU and source
                            // packed into the arguments bundle.
                            navigate(R.id.pdp_details, directions.toBundle())
                        }

                        is OrderDetailsEvent.OpenInBrowser -> {
                            viewModel.dismissEvents()
                            browserLauncher.openUrl(requireContext(), event.link, true)
                        }

                        is OrderDetailsEvent.OpenVATReceipt -> {
                            // The VAT receipt screen needs both the order id and the receipt id
                            // from the event.
                            viewModel.dismissEvents()
                            val args = VATReceiptFragmentArgs(
                                orderId = event.orderId,
                                receiptId = event.receiptId
                            )
                            navigate(R.id.vatReceiptFragment, args.toBundle())
                        }

                        is OrderDetailsEvent.OpenWriteReview -> {
                            viewModel.dismissEvents()
                            // Apart from the product id and image flag, every review argument is a
                            // fixed value.
                            navigate(
                                R.id.reviewBottomSheetFragment,
                                ReviewBottomSheetDialogFragmentArgs(
                                    event.productId,
                                    event.addImageEnabled,
                                    "email",
                                    "MYACCOUNTAPP",
                                    null,
                                    "account"
                                ).toBundle()
                            )
                        }
                        is OrderDetailsEvent.ShowReturnWebViewContentFragment -> {
                            viewModel.dismissEvents()
                            val returnUrl = event.returnUrl
                            val orderId = event.orderId

                            // watch for the returns confirmation result unless a value is already set
                            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                                "CONFIRMATION_SHOWN"
                            )?.takeIf {
                                // currentBackStackEntry is still this fragment's entry here,
                                // because navigate runs later. If the key already holds a value,
                                // takeIf returns null and no observer is added. If it is still
                                // null, older observers owned by this fragment are removed first,
                                // so repeated return events leave only one.
                                it.value == null
                            }?.also {
                                it.removeObservers(this@OrderDetailsFragment)
                            }?.observe(this@OrderDetailsFragment) { shouldDismissReturnsView ->
                                if (shouldDismissReturnsView) {
                                    // Runs only when the flag arrives as true, and pops the top
                                    // destination off the back stack.
                                    navController.popBackStack()
                                }
                            }

                            // Appends with an ampersand, so a returnUrl ending in ?order=1 becomes
                            // ...?order=1&appReferral=orderDetails.
                            val url = "$returnUrl&appReferral=orderDetails"
                            val args = ReturnWebViewContentFragmentArgs(url, orderId)
                            navigate(R.id.returns_webview_content, args.toBundle())
                        }

                        is OrderDetailsEvent.AddToBasket -> {
                            viewModel.dismissEvents()
                            val skuId = event.skuId
                            // Only the SKU varies in these tracking parameters; the rest are fixed
                            // strings.
                            orderTracker.coreTracker.logEvent(
                                eventName = "add to basket - buy again",
                                eventParams = mapOf(
                                    "productPages.events" to "event50,event51",
                                    "productPages.products" to ";112009983;;;event50=1|event51=129.00;evar27=buyagain product|evar25=$skuId",
                                    "basket.addToBasket" to "1",
                                )
                            )
                            val imageUrl = event.imageUrl
                            // After the basket call reports success, the callback passes the image
                            // URL to onAddedToBasket.
                            navigationViewModel.addToBasket(skuId, 1, emptyList(), null, true) {
                                onAddedToBasket(imageUrl)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /** Tells the customer the item bought again is in the basket. */
    private fun onAddedToBasket(imageUrl: String) {
        // If the view is gone when the callback runs, no snackbar is shown.
        view?.let { Snackbar.make(it, R.string.product_added_to_basket, Snackbar.LENGTH_SHORT).show() }
    }
}
