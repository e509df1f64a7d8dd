/*
 * Shows a dismissible dialog with a Compose form for asking to be told when a product becomes
 * available. Navigation arguments are passed to the view model in onViewCreated, after
 * onCreateView has already built the Compose content. The view model's pending-permission flag is
 * set directly on older platforms or when permission is already granted, and otherwise after the
 * system prompt. When the dialog is dismissed from the multi-SKU picker, it returns a success flag
 * through the back stack.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.NavResultArgs
import validation.EmailValidator

@AndroidEntryPoint
internal class NotifyWhenAvailableDialogFragment : NotifyWhenAvailableDialogBase() {

    @Inject
    lateinit var emailValidator: EmailValidator

    override fun isDismissibleByBackdrop(): Boolean = true

    private val viewModel by viewModels<NotifyWhenAvailableViewModel>()

    private val args by navArgs<NotifyWhenAvailableBottomSheetDialogFragmentArgs>()

    /**
     * Each argument is read lazily, so navArgs is resolved on first use rather than when the
     * fragment is constructed.
     */
    private val isOnPreorderLaunch by lazy { args.isOnPreorderLaunch }
    private val productTopLevelCategory by lazy { args.productTopLevelCategory }
    private val productDetails by lazy { args.backInStockProductDetails }
    private val fromSource by lazy { args.from }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // This ties the composition to the fragment's view lifecycle, so it is released in
        // onDestroyView and rebuilt if the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            Screen(
                uiState = viewModel.uiStateView.value,
                form = viewModel.formState,
                isLoading = false,
                showErrors = false,
                emailValidator = emailValidator,
                initialChecked = viewModel.notificationPermissionView.value,
                isEditable = true,
                onCancel = ::onBackButtonClick,
                onConfirm = ::onCloseClick,
                onBackPressed = ::submitForm,
                onSubmit = ::requestPermissionNotification,
                onDismiss = ::privacyNoticeClick
            )
        }
    }

    override fun onDestroyView() {
        viewModel.salesforceHelper.observeDeviceId { }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only this source gets a result, and other sources dismiss without writing to the back
        // stack. The flag is true only when the UI state is exactly UiState.Success at dismissal,
        // so dismissing before a successful submit sends false.
        if (fromSource == FromNotifyWhenAvailable.ADD_TO_BASKET_MULTI_SKU_PICKER) {
            navigateBackWithResult(
                backStackResultArgs = NotifySuccessResult(
                    viewModel.uiStateView.value == UiState.Success
                ),
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No permission required on versions prior to SDK 33
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // This runs before setStartFlags, so on API 32 and lower the flag is already true when
            // the start flags reach the view model.
            viewModel.onChangePendingPermission(true)
        }
        viewModel.setStartFlags(isOnPreorderLaunch, fromSource, productTopLevelCategory, productDetails)
    }

    private fun submitForm() {
        viewModel.submitForm()
    }

    // Registered up front: activity result launchers must exist before the fragment is created
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A denial makes no call, so the flag keeps whatever value it had before.
                viewModel.onChangePendingPermission(true)
            }
        }

    private fun requestPermissionNotification() {
        // Check if notification permission is granted
        val granted =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            viewModel.onChangePendingPermission(true)
        } else {
            // Request permission if it has not been granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }

    private fun privacyNoticeClick() {
        openCustomTabsUseCase.openUrl(
            requireActivity(),
            viewModel.appPreferencesManager.externalLinks.privacyNoticeUrl,
            true
        )
    }

    internal class NotifySuccessResult(val succeeded: Boolean) : NavResultArgs() {
        override fun toBundle(): Bundle {
            return Bundle().apply {
                // A receiver must read the flag back with this same key string.
                putBoolean(SUCCESS_KEY_ARG, succeeded)
            }
        }
    }

    private companion object {
        /**
         * The constant is private, so readers outside this class must match the string literally.
         */
        const val SUCCESS_KEY_ARG = "NOTIFY_ME_SUCCESS"
    }
}
