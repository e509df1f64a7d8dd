/*
 * Shows a Compose dialog for a category and product given as navigation arguments, and passes its
 * close outcome on to navigation. Once the view exists, the view model loads data from those
 * arguments, and back or cancel actions go to the view model's back handling. While the fragment
 * is started, each non-null close type from the view model is offered to `navigationViewModel`
 * events, and the dialog dismisses itself only if that offer is accepted.
 */
package com.renlelio.android.installation_survey.presentation

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.account2.NavigationViewModel

import app.compose.setLambdaContent
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter

import kotlinx.coroutines.launch

class MelroFenDialogFragment: MelroFenDialogBase(), DeeplinkListener {

    val viewModel: MelroFenViewModel by viewModels()

    private val navArgs: MelroFenDialogFragmentArgs by navArgs()

    lateinit var webUrlHelper: DeeplinkRouter

    /**
     * Each lazy value reads `navArgs` on first use, which is in `onViewCreated` once the
     * fragment's arguments are attached.
     */
    private val categoryId: String by lazy { navArgs.categoryId }
    private val categoryName: String by lazy { navArgs.categoryName }
    private val productId: String by lazy { navArgs.productId }
    private val startKey: String by lazy { navArgs.startKey }

    private val cancelable: Boolean = true

    init {
        // Observe close events from the view model while the fragment is started.
        lifecycleScope.launch {
            // The collector is cancelled when the fragment stops and starts again on the next
            // start, so close types are only handled while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addCloseTypeObserver()
            }
        }
    }

    /**
     * `webUrlHelper` is `lateinit`, so it must be set before any error callback arrives.
     */
    override fun onError(url: String) = webUrlHelper.openUrl(this, url)

    /**
     * A null URL is passed on as an empty string.
     */
    override fun onOpenWebUrl(url: String?) = openCustomTabsUseCase.openUrl(requireActivity(), url.orEmpty(), true)

    override fun onOpenDeeplink(deeplinkUri: Uri) = navigateToUriWithDefaults(deeplinkUri)

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnDismissListener(MelroFenDialogDismissListener(this@MelroFenDialogFragment))
        }

    /**
     * This does not call `super`; cancellation becomes a back step in the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.dispatchBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = this.requireContext()
        return ComposeView(context).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                // The success, error and loading callbacks do nothing here; dismiss goes to the
                // previous step and cancel dispatches back.
                MelroFenMainComponent(
                    viewModel = viewModel,
                    isVisible = true,
                    webListener = this@MelroFenDialogFragment,
                    showSuccess = {},
                    handleError = {},
                    showLoading = {},
                    dismissAction = viewModel::goToPreviousStep,
                    cancelAction = viewModel::dispatchBack
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again every time the view is recreated.
        viewModel.getMelroFen(categoryId, startKey, productId, categoryName)
    }

    override fun isCancelable(): Boolean = cancelable

    /**
     * Forwards each close type to the navigation view model and dismisses
     * the dialog once it has been accepted.
     */
    private suspend fun addCloseTypeObserver() {
        viewModel.closeType.collect { closeType ->
            closeType?.let {
                // `tryEmit` returns false when the event cannot be taken without suspending; in
                // that case the dialog stays open and this close type is not retried.
                if (navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.MelroFenReceived(it))) {
                    dismiss()
                }
            }
        }
    }

}
