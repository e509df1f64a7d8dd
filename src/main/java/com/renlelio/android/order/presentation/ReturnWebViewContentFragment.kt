/*
 * Hosts one order's return web flow and reacts to its page changes. Each URL change is matched to
 * a Page, which sets back-button visibility, leaves when the order detail page is reached, or
 * records that the confirmation was reached. Until that confirmation, back presses can ask before
 * leaving; afterwards they go straight back. Links that open new windows show in a compose bottom
 * sheet instead.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import com.renlelio.android.content.WebContentMarker
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragmentArgs
import com.renlelio.android.ui.dialog.ConfirmDialog
import com.renlelio.android.ui.dialog.data.base.TypeView
import com.renlelio.android.ui.dialog.data.component_data.title.TitleComponentData
import com.renlelio.android.ui.dialog.data.component_data.webView.WebViewComponentData
import app.compose.setLambdaContent
import javax.inject.Inject
import app.valneza.ValneZaDependencies
import android.webkit.WebChromeClient

class ReturnWebViewContentFragment : ReturnWebViewContentFragmentBase(), WebContentMarker {
    /**
     * Set once the confirmation URL is seen; after that, back presses leave without asking.
     */
    private var confirmationShown: Boolean = false

    @Inject
    lateinit var orderTracker: ValneZaDependencies

    val contentHost = this
    val navArgs: ReturnWebViewContentFragmentArgs by navArgs()

    /**
     * Read lazily, on the first URL change, from the navigation arguments.
     */
    private val orderId by lazy { navArgs.orderId }

    override val navigationHandler: WebContentMarker
        get() = contentHost

    /**
     * Asks only before confirmation and when the arguments request a close icon. After
     * confirmation the callback is disabled first, so onBackPressed reaches default handling
     * instead of coming back here.
     */
    override fun onHandleBackPressed() {
        if (!confirmationShown && navArgs.fragmentConfiguration?.showCloseAppBarIcon == true)
            showCloseDialog(true)
        else if (confirmationShown) {
            setOnBackPressedCallbackEnabled(false)
            onBackPressed()
        } else
            super.onHandleBackPressed()
    }

    override fun onUrlChanged(newUrl: String?) {
        newUrl?.let {
            val orderId = orderId
            // Checks run in order and the first match wins; for order 42, a URL containing
            // /orders/42/return-items/method? fails the first check, since /orders/42? is not in
            // it, and becomes RETURN_METHOD.
            val page = when {
                it.isBlank() -> Page.INVALID
                it.contains("/orders/$orderId?") -> Page.ORDER_DETAIL
                it.contains("/orders/$orderId/return-items/method?") -> Page.RETURN_METHOD
                // Unlike the other paths, this match does not include the order id.
                it.contains("/confirmation?") -> Page.RETURN_CONFIRMATION
                it.contains("/orders/$orderId/return-items/damaged-reason?token") -> Page.RETURN_DAMAGED
                it.contains("/orders/$orderId/return-items?token") -> Page.RETURN_REQUEST
                it.contains("/customer-services/email-us?") -> Page.EMAIL_US
                else -> Page.INVALID
            }
            when (page) {
                Page.ORDER_DETAIL -> {
                    // Don't show the close confirmation dialog and go to the previous fragment
                    setOnBackPressedCallbackEnabled(false)
                    onBackPressed()
                    setBackButtonVisible(true)
                }

                // Back is hidden only on these two pages; every other page, INVALID included,
                // shows it.
                Page.RETURN_METHOD, Page.RETURN_DAMAGED -> setBackButtonVisible(false)
                Page.RETURN_CONFIRMATION -> {
                    // The flag goes into the previous back stack entry so the screen below can
                    // read it; nothing is written when there is no previous entry or the key
                    // already exists.
                    val savedHandle = navController.previousBackStackEntry?.savedStateHandle
                    if (savedHandle?.contains("CONFIRMATION_SHOWN") == false) {
                        savedHandle["CONFIRMATION_SHOWN"] = true
                    }

                    confirmationShown = true
                    setBackButtonVisible(true)
                }

                else -> setBackButtonVisible(true)
            }
        }
    }

    override fun onResourceRequest(view: WebView, request: WebResourceRequest) {
    }

    /**
     * @param show whether the close confirmation dialog is shown.
     */
    private fun showCloseDialog(show: Boolean) {
        // Replaces the dialog's compose content: true draws the confirm dialog, false draws
        // nothing, which is how cancel hides it.
        binding.dialogComposeView.setLambdaContent {
            if (show) {
                ConfirmDialog(
                    title = getString(R.string.return_web_page_leave_confirmation_title),
                    message = getString(R.string.return_web_page_leave_confirmation_description),
                    confirmLabel = getString(R.string.return_web_page_leave_confirmation_positive_action),
                    onConfirm = {
                        setOnBackPressedCallbackEnabled(false)
                        onBackPressed()
                    },
                    confirmTag = "CloseReturnConfirmationDialog_ConfirmButton",
                    cancelLabel = getString(R.string.abort),
                    onCancel = { showCloseDialog(false) },
                    cancelTag = "CloseReturnConfirmationDialog_DismissButton",
                    footerTag = "CloseReturnConfirmationDialog"
                )
            }
        }
    }

    fun isCloseable(): Boolean = true
    override val title: String
        get() = getString(R.string.return_web_page_toolbar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webChromeClient = object : WebChromeClient() {

            /**
             * Open a new bottom sheet dialog with the target URL opened in the WebView.
             */
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                message: Message?
            ): Boolean {
                // The link under the touch is taken as the target; a null extra becomes an empty
                // string, so the URL argument is never null.
                val extra: String = view.hitTestResult.extra.orEmpty()
                val title = TitleComponentData(
                    titleCenterAlign = true,
                    showDoneButton = true,
                    title = requireContext().getString(R.string.return_web_page_toolbar_title),
                    typeOfView = TypeView.TITLE.value
                )
                val data = ComposeDialogData(
                    listOf(
                        title,
                        WebViewComponentData(url = extra, typeOfView = TypeView.WEBVIEW.value)
                    )
                )
                navigate(
                    R.id.composeBottomSheetDialogFragment,
                    ComposeBottomSheetDialogFragmentArgs(layoutItems = data).toBundle()
                )
                // False tells the WebView that no new window was created, so the current page
                // stays and the link shows only in the bottom sheet.
                return false
            }
        }

        // With multiple windows supported, links that open a window call onCreateWindow above
        // instead of loading in this WebView.
        binding.webView.settings.apply {
            setSupportMultipleWindows(true)
            setGeolocationEnabled(true)
        }
        // Runs on each view creation, so recreating the view logs the start of a return again.
        orderTracker.meldelioAnalytics.logEvents("customStartAReturn")
    }

    fun isModal(): Boolean = true

    /**
     * INVALID covers blank URLs and URLs that match none of the paths.
     */
    enum class Page {
        RETURN_REQUEST, RETURN_METHOD, RETURN_CONFIRMATION, ORDER_DETAIL, RETURN_DAMAGED, EMAIL_US, INVALID
    }
}
