/*
 * Shows a bottom sheet with a Compose screen, loads its content through the view model using the
 * navigation arguments, and sends web links and deeplinks elsewhere. Close requests come from the
 * view model's closeType flow, which is collected only while the fragment is at least STARTED and
 * forwarded as a navigation event. The sheet dismisses itself only once that event is accepted.
 * Cancelling the dialog and the screen's cancel action both go to dispatchBack.
 */
package com.renlelio.android.installation_survey.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.account2.NavigationViewModel
import app.compose.setLambdaContent
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator

class MelroFenBottomSheetDialogFragment : MelroFenBottomSheetBase(), DeeplinkListener {

    val expandable: Boolean = true

    @Inject
    lateinit var webUrlHelper: DeeplinkRouter

    val viewModel: MelroFenViewModel by viewModels()

    private val navArgs: MelroFenBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Each argument is read lazily, on first use in onViewCreated, because the fragment's
     * arguments are not available while it is being constructed.
     */
    private val categoryId: String by lazy {
        navArgs.categoryId
    }

    private val categoryName: String by lazy {
        navArgs.categoryName
    }

    private val productId: String by lazy {
        navArgs.productId
    }

    private val startKey: String by lazy {
        navArgs.startKey
    }

    init {

        // Collection begins each time the lifecycle reaches STARTED and is cancelled when it drops
        // below it. Null close types are skipped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.closeType.collect { type ->
                    type?.let { closeType ->
                        if (
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.MelroFenReceived(
                                    type = closeType,
                                ),
                            )
                        ) {
                            // If tryEmit returns false, the event was not taken and the sheet
                            // stays open.
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onError(url: String) {
        // A URL that failed is passed to the injected router, which opens it from this fragment.
        webUrlHelper.openUrl(this, url)
    }

    override fun onOpenWebUrl(url: String?) {
        // A null URL becomes an empty string before it is passed on.
        browserLauncher.openUrl(requireActivity(), url.orEmpty(), true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        Navigator.navigateToUri(
            fragment = this,
            uri = deeplinkUri,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnDismissListener(MelroFenDismissListener(this@MelroFenBottomSheetDialogFragment))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancel is passed to the view model, and super is not called.
        viewModel.dispatchBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is released when the view's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // Dismissing inside the screen goes back one step instead of closing the sheet.
            MelroFenMainComponent(
                viewModel = viewModel,
                webListener = this@MelroFenBottomSheetDialogFragment,
                showSuccess = {},
                handleError = {},
                showLoading = {},
                dismissAction = viewModel::goToPreviousStep,
                cancelAction = viewModel::dispatchBack,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view loads the content again.
        viewModel.getMelroFen(
            categoryId = categoryId,
            startKey = startKey,
            productId = productId,
            categoryName = categoryName,
        )
    }
}
