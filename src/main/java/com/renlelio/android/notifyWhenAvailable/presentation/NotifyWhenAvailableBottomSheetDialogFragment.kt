/*
 * A bottom sheet that shows a Compose form for asking to be notified when a product becomes
 * available, passing its navigation arguments to a view model and relaying the screen's callbacks
 * to it. On view creation it gives the view model its start flags. Below Android 13 (TIRAMISU),
 * where POST_NOTIFICATIONS is not a runtime permission, it also sets the pending-permission flag
 * to true. Elsewhere, a granted check or the permission dialog's result sets that flag. Closing
 * either pops the back stack with a success result or simply dismisses, depending on the entry
 * point.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.Manifest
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
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import app.compose.setLambdaContent
import javax.inject.Inject
import app.navigation.NavResultArgs
import validation.EmailValidator
import app.util2.popBackStackWithResult

class NotifyWhenAvailableBottomSheetDialogFragment : NotifyWhenAvailableBottomSheetBase() {

    /**
     * Result returned to the previous destination: a bundle holding one boolean under
     * "NOTIFY_ME_SUCCESS".
     */
    class NotifySuccessArgs(val success: Boolean) : NavResultArgs() {
        override fun toBundle(): Bundle = Bundle().apply { putBoolean("NOTIFY_ME_SUCCESS", success) }
    }

    @Inject
    lateinit var emailValidator: EmailValidator

    private val viewModel by viewModels<NotifyWhenAvailableViewModel>()

    private val navArgs by navArgs<NotifyWhenAvailableBottomSheetDialogFragmentArgs>()

    /**
     * Each of these lazy values reads the navigation arguments on first use, so it must not be
     * touched before the fragment has its arguments. onViewCreated is its first reader.
     */
    private val isOnPreorderLaunch: Boolean by lazy { navArgs.isOnPreorderLaunch }

    private val productTopLevelCategory: String by lazy { navArgs.productTopLevelCategory }

    private val productDetails: BravaZoProductDetails by lazy { navArgs.backInStockProductDetails }

    private val from: FromNotifyWhenAvailable by lazy { navArgs.from }

    override val isSheetCancelable: Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun onCloseClick() {
        // Only the multi-SKU picker entry point gets a result. Success is true only if the UI
        // state is exactly UiState.Success when closing, so closing from any other state sends
        // false.
        if (from == FromNotifyWhenAvailable.ADD_TO_BASKET_MULTI_SKU_PICKER) {
            navController.popBackStackWithResult(
                NotifySuccessArgs(viewModel.uiStateView.value == UiState.Success)
            )
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it does not
            // outlive the fragment's view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                // onSubmit goes through the permission check, whose outcome reaches the view model
                // via onChangePendingPermission. onBackPressed calls submitForm, and onDismiss
                // opens the privacy notice URL from the app preferences.
                Screen(
                    uiState = viewModel.uiStateView.value,
                    form = viewModel.formState,
                    isLoading = false,
                    showErrors = false,
                    emailValidator = emailValidator,
                    initialChecked = viewModel.notificationPermissionView.value,
                    onCancel = {
                        onBackButtonClick()
                    },
                    onConfirm = {
                        onCloseClick()
                    },
                    onBackPressed = {
                        viewModel.submitForm()
                    },
                    onSubmit = {
                        requestPermissionNotification()
                    },
                    onDismiss = {
                        browserLauncher.openUrl(
                            requireActivity(),
                            viewModel.appPreferencesManager.externalLinks.privacyNoticeUrl,
                            true
                        )
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every view destruction, including when the fragment is kept on the back stack,
        // so the view model is stopped before the view goes away.
        viewModel.stop()

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            viewModel.onChangePendingPermission(true)
        }
        // Called on every view creation, so a recreated view sets the same start flags again from
        // the navigation arguments.
        viewModel.setStartFlags(isOnPreorderLaunch, from, productTopLevelCategory, productDetails)
    }

    private fun requestPermissionNotification() {
        // An already-granted permission is checked first. If it is not granted and the device is
        // below API 33, neither branch runs, and the flag set in onViewCreated stands.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                viewModel.onChangePendingPermission(true)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                pendingPermission.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }

    // Registered while the fragment is being constructed, as fragments cannot register once created.
    private val pendingPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The callback receives the boolean grant result, so a denial passes false and the view
        // model learns either outcome.
        viewModel.onChangePendingPermission(isGranted = it)
    }
}
