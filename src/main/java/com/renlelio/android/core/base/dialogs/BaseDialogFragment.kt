package com.renlelio.android.core.base.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.account2.NavigationViewModel
import app.actions3.BrowserLauncher
import app.navigation.DialogBackDispatcher
import app.navigation.DialogBackHandler
import app.navigation.NavResultArgs
import app.util2.popBackStackWithResult
import navigation.Navigator

/**
 * Base of the app's full-screen dialogs, the counterpart of [BaseBottomSheetDialogFragment]: it inflates
 * [contentLayoutId] when one is given, sends back presses to the dismiss handler, and lets the screen go back
 * ([onBackButtonClick]) or close ([onCloseClick]). A backdrop tap dismisses it only when [isDismissibleByBackdrop].
 */
abstract class BaseDialogFragment @JvmOverloads constructor(private val contentLayoutId: Int = 0) :
    DialogFragment(),
    DialogBackDispatcher {

    private val dismissHandler = DialogBackHandler()

    internal val navigationViewModel: NavigationViewModel by activityViewModels()

    lateinit var openCustomTabsUseCase: BrowserLauncher

    /**
     * The name the injector and some screens give [openCustomTabsUseCase].
     */
    var browserLauncher: BrowserLauncher
        get() = openCustomTabsUseCase
        set(value) {
            openCustomTabsUseCase = value
        }

    open fun isDismissibleByBackdrop(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDismissibleByBackdrop()
        dismissHandler.setDialogFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null
    }

    override fun dispatchBack() {
        dismissHandler.dispatchBack()
    }

    open fun onBackButtonClick() {
        dispatchBack()
    }

    open fun onCloseClick() {
        dismiss()
    }

    /**
     * Opens an app link in the nav host that is current in the activity.
     */
    fun navigateToUriWithDefaults(uri: Uri) {
        Navigator.navigateToUri(requireActivity(), uri)
    }

    fun openDeeplink(uri: Uri) = navigateToUriWithDefaults(uri)

    /**
     * Leaves [result] under [key] in the saved state of the screen below, which reads it when it resumes.
     */
    fun <T> setNavigationResult(result: T, key: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    /** Closes the dialog; the screen below reads [backStackResultArgs] as its back-stack result. */
    fun navigateBackWithResult(backStackResultArgs: NavResultArgs) {
        findNavController().popBackStackWithResult(backStackResultArgs)
    }
}
