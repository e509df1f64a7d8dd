/*
 * Base class for bottom-sheet dialog fragments that builds an edge-to-edge BottomSheetDialog,
 * inflates an optional layout, and hands back handling and navigation to three helper objects.
 * onCreateDialog builds the dialog and installs DialogShowListener. When the sheet is shown, that
 * listener reads the open settings below and registers BottomSheetStateListener, which toggles the
 * back callback through setBackCallbackEnabled. Back presses go from onBackPressed or
 * onBackButtonClick to dispatchBack and the dismiss handler, which onCreate binds to this
 * fragment. Navigation calls pass unchanged to navigationHandler.
 */
package com.renlelio.android.core.base.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.actions3.BrowserLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlelio.android.core.models.enums.BottomNavTabType
import app.util2.isNightMode
import app.support2.ImeInsetsListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.navigation.BottomSheetBackController
import app.navigation.BottomSheetBackControllerImpl
import app.navigation.DialogBackDispatcher
import app.navigation.DialogBackHandler
import app.navigation.NavigationHandler
import app.navigation.NavigationHandlerImpl
import app.intent.ResultCallback
import sheets.bindBottomSheetDialog
import util.addBackCallback
import app.account2.NavigationViewModel

abstract class BaseBottomSheetDialogFragment(private val contentLayoutId: Int = 0) :
    BottomSheetDialogFragment(), BottomSheetBackController,
    NavigationHandler,
    DialogBackDispatcher {

    /**
     * Receives attach, dispatchBackPress and setBackCallbackEnabled.
     */
    private val backHandler = BottomSheetBackControllerImpl()
    private val navigationHandler = NavigationHandlerImpl()
    /**
     * Bound to this fragment in onCreate; dispatchBack forwards to it.
     */
    private val dismissHandler = DialogBackHandler()
    private val disposables = CompositeDisposable()

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same NavigationViewModel.
     */
    val activityViewModel: NavigationViewModel by activityViewModels()

    /**
     * Looked up on first use and then cached; onCreate passes it as a lambda, so the lookup waits
     * until that lambda is called.
     */
    val navController: NavController by lazy { findNavController() }

    /**
     * requireDialog throws while the fragment holds no dialog, so this must not be read before
     * onCreateDialog has returned; the first result is cached.
     */
    val bottomSheetContainer: FrameLayout by lazy {
        requireDialog().requireViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    }

    /**
     * Built from the container above, so it has the same dialog requirement.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from(bottomSheetContainer)
    }

    /**
     * The name some sheets give [activityViewModel].
     */
    val navigationViewModel: NavigationViewModel
        get() = activityViewModel

    /**
     * The name the write-review sheet gives [activityViewModel].
     */
    val navigator: NavigationViewModel
        get() = activityViewModel

    /**
     * Reading it before it is set, directly or through browserLauncher, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openCustomTabsUseCase: BrowserLauncher

    /**
     * The name the injector and some sheets give [openCustomTabsUseCase].
     */
    var browserLauncher: BrowserLauncher
        get() = openCustomTabsUseCase
        set(value) {
            openCustomTabsUseCase = value
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            // Runs once the dialog window is attached, when the window and the material container
            // views can be found.
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.let {
                    // Lets the sheet draw behind the system bars; insets are then handled by the
                    // listener set below, not by the window.
                    WindowCompat.setDecorFitsSystemWindows(it, false)
                    val windowInsetsControllerCompat = WindowInsetsControllerCompat(
                        it,
                        bottomSheetContainer
                    )

                    val isNightMode = requireContext().isNightMode
                    // In day mode the navigation bar is treated as light so its icons are drawn
                    // dark, and in night mode the reverse.
                    windowInsetsControllerCompat.isAppearanceLightNavigationBars = !isNightMode
                }

                findViewById<View>(com.google.android.material.R.id.container)?.let {
                    // Turned off so the container does not pad itself; ImeInsetsListener receives
                    // the insets instead.
                    it.fitsSystemWindows = false
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it,
                        ImeInsetsListener()
                    )
                }

                findViewById<View>(com.google.android.material.R.id.coordinator)?.run {
                    fitsSystemWindows = false
                }
            }
        }.apply {
            // Passes a property reference rather than the behavior itself, because reading
            // bottomSheetBehavior here would call requireDialog before onCreateDialog has handed
            // this dialog to the fragment.
            this@BaseBottomSheetDialogFragment.bindBottomSheetDialog(
                this,
                this@BaseBottomSheetDialogFragment::bottomSheetBehavior
            )

            setOnShowListener(DialogShowListener(this@BaseBottomSheetDialogFragment))
            // A subclass returning false from isDismissibleByBackdrop keeps taps outside from
            // cancelling.
            setCanceledOnTouchOutside(isDismissibleByBackdrop())
        }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is created; false stops both back and outside taps from
        // cancelling.
        isCancelable = isSheetCancelable
        // Navigation goes through this sheet's nav controller; back goes to onBackPressed, which
        // forwards to the dismiss handler.
        addBackCallback(this, this, { navController })
        // Makes dispatchBack, reached from onBackPressed and onBackButtonClick, act on this
        // fragment.
        attachDialogFragment(this@BaseBottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The default 0 means no layout; returning null leaves the fragment without a view.
        return if (contentLayoutId != 0) inflater.inflate(
            contentLayoutId,
            container,
            false
        ) else null
    }

    final override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription held and leaves the composite usable.
        disposables.clear()
    }

    final override fun onBackPressed() {
        dispatchBack()
    }

    open fun shouldTransparentBackground() = false

    /**
     * Not open, so DialogShowListener always opens a sheet expanded.
     */
    val initialState: Int = BottomSheetBehavior.STATE_EXPANDED

    val hideable = true

    /**
     * isSkipCollapsed follows this by default, so a sheet that overrides it to false also stops
     * skipping the collapsed state.
     */
    open fun isHideable(): Boolean = hideable

    /**
     * Read by DialogShowListener: a full-screen sheet fills the window's height.
     */
    open fun isFullScreen(): Boolean = false

    /**
     * Read by DialogShowListener: whether the sheet can be dragged.
     */
    open val isDraggable: Boolean = true

    /** The name the sheets give the skipCollapsed flag. */
    open val isSkipCollapsed: Boolean get() = isHideable()

    /** When false neither a back press nor a tap outside cancels the sheet. */
    open val isSheetCancelable: Boolean = true

    open fun onSheetDismissed() {}

    /** Whether a tap on the backdrop outside the sheet dismisses it. */
    open fun isDismissibleByBackdrop(): Boolean = true

    /**
     * Takes the same path as a system back press.
     */
    open fun onBackButtonClick() {
        dispatchBack()
    }

    /**
     * Dismisses directly, without going through the dismiss handler.
     */
    open fun onCloseClick() {
        dismiss()
    }

    /**
     * Passes only the uri, so every other argument takes the default declared on
     * NavigationHandler; returns that call's result.
     */
    fun navigateToUriWithDefaults(uri: Uri): Boolean = navigateToUri(uri)

    final override fun attach(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        lifecycle: Lifecycle,
        onBackPressed: (OnBackPressedCallback) -> Unit,
        getBottomSheetBehavior: (() -> BottomSheetBehavior<*>?)?,
    ) {
        backHandler.attach(onBackPressedDispatcher, lifecycle, onBackPressed, getBottomSheetBehavior)
    }

    fun attachDialogFragment(dialogFragment: DialogFragment) {
        dismissHandler.setDialogFragment(dialogFragment)
    }

    override fun dispatchBack() {
        dismissHandler.dispatchBack()
    }

    final override fun dispatchBackPress() {
        backHandler.dispatchBackPress()
    }

    /**
     * This and the other navigation members are final and pass their arguments unchanged to
     * navigationHandler.
     */
    final override fun navigateToDestination(
        destId: Int,
        args: Bundle?,
        deepLinkId: Int?,
        fromDeepLink: Boolean,
        shouldAddCurrentDestinationToTrail: Boolean,
        shouldAddToTrail: Boolean
    ) {
        navigationHandler.navigateToDestination(destId,args,deepLinkId,fromDeepLink,shouldAddCurrentDestinationToTrail,shouldAddToTrail)
    }

    final override fun navigateToUri(
        uri: Uri,
        args: Bundle?,
        fromDeepLink: Boolean,
        shouldRouteNested: Boolean,
        deepLinkId: Int?,
        shouldAddToTrail: Boolean
    ):Boolean {
        return navigationHandler.navigateToUri(uri,args,fromDeepLink,shouldRouteNested,deepLinkId,shouldAddToTrail)
    }

    final override fun navigateToAction(source: Int, result: Bundle?) {
        navigationHandler.navigateToAction(source,result)
    }

    final override fun <T> setResult(value: T, key: String) {
        navigationHandler.setResult(value, key)
    }

    /**
     * The nav controller is passed as a function, so navigationHandler can fetch it each time it
     * needs one rather than keeping one instance.
     */
    final override fun configure(
        onBackPressedDispatcher: OnBackPressedDispatcher,
        getUpdatedNavController: () -> NavController,
        resultCallback: (() -> ResultCallback?)?,
        navTabCallback: ((BottomNavTabType, Uri, Bundle) -> Boolean)?
    ) {
        navigationHandler.configure(onBackPressedDispatcher,getUpdatedNavController,resultCallback,navTabCallback)
    }

    /**
     * Called by BottomSheetStateListener when the sheet's state changes.
     */
    final override fun setBackCallbackEnabled(enabled: Boolean) {
        backHandler.setBackCallbackEnabled(enabled)
    }
}
