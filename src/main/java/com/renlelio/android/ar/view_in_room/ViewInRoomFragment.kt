/*
 * Places a product's 3D model into the live camera scene and drives the overlay controls around
 * it, with a presenter deciding when each view method is called. A calibration overlay is shown
 * first; once it is hidden, an emissive cursor tracks detected horizontal and vertical planes, and
 * showError turns the cursor's position into an anchor that the model node is pinned to. The model
 * URL and the calibration flag are saved in the instance state and read back in onViewCreated,
 * which rebuilds both scene nodes and reloads the model. Other view methods route basket, wish
 * list, sign-in, notify-when-available and photo actions to navigation, dialogs or a pixel copy of
 * the scene. An accessibility delegate on the root layout can drop events from the help button and
 * the two bottom button groups.
 */
package com.renlelio.android.ar.view_in_room

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import app.camera.CaptureSuccessListener
import app.ar.scene.EmissiveCursorNode
import app.ar.scene.PlaneAnchorNode
import com.google.ar.core.Anchor
import com.google.ar.core.Config
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.R
import com.renlelio.android.ar.databinding.FragmentViewInRoomBinding
import com.renlelio.android.ar.image_display.ImageDisplayFragmentArgs
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.SignInDialog
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragmentArgs
import app.util2.isTabletResource
import io.github.sceneview.ar.ArSceneView
import io.github.sceneview.ar.node.EditableTransform
import app.productview.ArHelpVisibilityRunnable
import productview.BaseProductViewFragment
import app.productview.MotionHideHandler
import app.productview.ProductView
import app.productview.ProductViewPresenter
import listeners.HideAnimationListener
import app.ui.compose2.applyMarginInsetsToViews
import app.ui.compose2.hide
import app.ui.compose2.show

class ViewInRoomFragment :
    BaseProductViewFragment<ViewInRoomPresenter, ProductView, ProductViewPresenter>(R.layout.fragment_view_in_room),
    ProductView {

    /**
     * Created in onViewCreated and added to the scene view; it is visible only before a model is
     * placed, and showError asks it for the anchor.
     */
    var cursorNode: EmissiveCursorNode? = null
    /**
     * Holds the loaded model; it is added to the scene only when attachModelToAnchor first runs.
     */
    var anchorNode: PlaneAnchorNode? = null
    /**
     * Last URL given to showModel, even an empty one; it is saved in the instance state so a
     * rebuilt view reloads the same model.
     */
    var modelUrl: String? = null
    /**
     * Read from the saved state in onViewCreated, where true skips the calibration overlay and
     * makes the cursor visible at once.
     */
    var calibrationDone: Boolean = false
    /**
     * Set to true by showError once the model is pinned; showCalibration(HIDDEN) uses it to choose
     * the free button group over the first-placement group.
     */
    var anchorPlaced: Boolean = false
    /**
     * Read by AccessibilityChildFilterDelegate; while true, events from the help button and both
     * bottom groups are dropped.
     */
    var accessibilityBlocked: Boolean = false

    val binding: FragmentViewInRoomBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values go under the companion keys that onViewCreated reads back.
        outState.putBoolean(KEY_CALIBRATION_DONE, calibrationDone)
        outState.putString(STRING_MODEL, modelUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State is restored before the nodes are built, but showModel runs only after anchorNode
        // exists, because it loads through a null-safe call and would skip the load if the node
        // were still null.
        savedInstanceState?.let {
            calibrationDone = it.getBoolean(KEY_CALIBRATION_DONE, false)
            modelUrl = it.getString(STRING_MODEL)
        }
        // The placed model can be rotated and moved; taps on it go to a MotionHideHandler bound to
        // this fragment.
        anchorNode = PlaneAnchorNode().apply {
            onTap = MotionHideHandler(this@ViewInRoomFragment)
            editableTransforms = setOf(EditableTransform.ROTATION, EditableTransform.POSITION)
        }

        cursorNode = EmissiveCursorNode(requireContext()).apply {
            animationDuration = 250L
            maxDistance = 1.0f
            frameRate = 0.1f
        }
        modelUrl?.let { showModel(modelUrl = it) }

        // With calibration already done, anchorPlaced is reset so showCalibration(HIDDEN) takes
        // the first-placement branch: it shows the cursor, shows the first-placement buttons and
        // moves focus to the check button.
        if (calibrationDone) {
            anchorPlaced = false
            showCalibration(CalibrationViewType.HIDDEN)
            setLoading(false)
        }

        with(binding.sceneView) {
            // The children check keeps the cursor from being added twice, since showCalibration
            // can add it as well.
            cursorNode?.let { cursorNode ->
                cursorNode.isVisible = calibrationDone
                if (cursorNode !in children) addChild(cursorNode)
            }
            // The plane renderer and the built-in instructions are switched off, so the cursor is
            // the only placement feedback.
            planeRenderer.isVisible = false
            instructions.enabled = false
            instructions.infoNode?.isVisible = false
            // The session looks for both horizontal and vertical planes.
            configureSession { session, config ->
                config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL
                session.configure(config)
            }
            // The cursor updates on every AR frame; a failed session shows the retry view with the
            // failure.
            onArFrame = { cursorNode?.updateState() }
            onArSessionFailed = { showRetry(null, it) }
        }

        // The transparent view starts opaque; showModel sets it transparent on a load error or an
        // empty URL and opaque again on load, calling invalidate each time so it redraws.
        with(binding.transparentView) {
            isTransparent = false
            invalidate()
        }
        binding.btnExpandHelp.onExpandHelpButton = ::onCollapseExpandHelpButton
        // All five round buttons share the presenter's click handler; the styles set here are
        // their starting looks, and later calls to setButtonStyle and applyButtonStyle change the
        // primary and quinary buttons.
        binding.quaternaryButton.onClick = presenter::onClickListener
        binding.primaryButton.applyStyle(RoundedButtonStyle.BASKET_NOT_SELECTED)
        binding.primaryButton.onClick = presenter::onClickListener
        binding.quinaryButton.applyStyle(RoundedButtonStyle.WISHLIST_NOT_SELECTED)
        binding.quinaryButton.onClick = presenter::onClickListener
        binding.secondaryButton.applyStyle(RoundedButtonStyle.TAKE_PHOTO)
        binding.secondaryButton.onClick = presenter::onClickListener
        binding.tertiaryButton.applyStyle(RoundedButtonStyle.CHECK)
        binding.tertiaryButton.onClick = presenter::onClickListener
        binding.toastView.onUndoClicked = presenter::onUndoClicked
        binding.toastView.onHideToast = presenter::onHideToast
        binding.toastView.handleErrorToast = presenter::handleErrorToast
        binding.colorPicker.onClickColor = presenter::onClickColor
        // Top insets go to the close or back button and the help button, bottom insets to the two
        // button groups.
        applyMarginInsetsToViews(
            arrayOf(binding.quaternaryButton, binding.btnExpandHelp),
            applyTop = true,
        )
        applyMarginInsetsToViews(
            arrayOf(binding.bottomButtonsStateFirstPlacement, binding.bottomButtonsStateFree),
            applyBottom = true,
        )

        binding.constraintLayout.accessibilityDelegate =
            AccessibilityChildFilterDelegate(binding, this)
    }

    private fun onCollapseExpandHelpButton() {
        // Goes through the presenter's view rather than calling setLoading here directly.
        presenter.view.setLoading(true)
    }

    override fun showCalendarDoors() {
        binding.colorPicker.setupAdapter()
    }

    override fun showProductDetails(product: NewProductDetails) {
        // Adds the current SKU with quantity 1; the callback ignores the returned basket,
        // refreshes the basket, records the add and shows the BASKET_ADDED toast.
        navigationViewModel.addToBasket(
            product.currentSku.id,
            1,
            listOf(),
            null,
            true,
        ) { _: BasketCache? ->
            presenter.basketUpdater.update()
            presenter.arAnalyticsTracker.trackAddToBasket(product, ViewInRoomPresenter.arType)
            presenter.view.showToast(ArToastType.BASKET_ADDED)
        }
    }

    override fun showWishLists(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        // The dialog's result comes back under the "nav_dialog_result" key as a list of actions,
        // which the wish list delegate queues.
        navigateForResult(
            R.id.print_ws_dialog,
            WLsDialogFragmentArgs(
                wishLists.toTypedArray(),
                sku,
                productId,
                price,
                pageType,
            ).toBundle(),
            "nav_dialog_result",
        ) { actions: List<WLActionItem> -> presenter.wishListDelegate.enqueueActions(actions) }
    }

    override fun showCalibration(calibrationViewType: CalibrationViewType) {
        // Two separate checks: any non-hidden type hides the controls, records the onboarding
        // screen under the lowercased default category name (skipped when that name is null) and
        // shows the close style, while HIDDEN restores the controls.
        if (calibrationViewType != CalibrationViewType.HIDDEN) {
            with(presenter) {
                val role = lastProductDetails.defaultCategory?.name?.lowercase()
                if (role != null) {
                    arAnalyticsTracker.trackOnboardingScreen(role, ViewInRoomPresenter.arType)
                }
                with(binding) {
                    btnExpandHelp.hide()
                    bottomButtonsStateFirstPlacement.hide()
                    bottomButtonsStateFree.hide()
                    quaternaryButton.applyStyle(RoundedButtonStyle.CLOSE)
                }
            }
        }

        if (calibrationViewType == CalibrationViewType.HIDDEN) {
            with(binding) {
                // The help panel is collapsed before the button is shown again.
                if (btnExpandHelp.isExpanded) {
                    btnExpandHelp.toggle()
                }
                btnExpandHelp.show()
                // Once a model is placed the cursor stays hidden and only the free button group is
                // shown.
                if (anchorPlaced) {
                    cursorNode?.isVisible = false
                    bottomButtonsStateFree.show()
                    bottomButtonsStateFirstPlacement.hide()
                } else {
                    // Before placement the cursor is re-added if detached and made visible, and
                    // focus moves to the check button after ANIMATION_DURATION (250 ms).
                    cursorNode?.let { cursorNode ->
                        with(sceneView) {
                            if (cursorNode !in children) addChild(
                                cursorNode
                            )
                            cursorNode.isVisible = true
                        }
                    }
                    bottomButtonsStateFree.hide()
                    bottomButtonsStateFirstPlacement.show()
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            { tertiaryButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) },
                            ANIMATION_DURATION,
                        )
                }
                quaternaryButton.applyStyle(RoundedButtonStyle.BACK)
            }
        }
        // The overlay type is set after the buttons, and updateView applies it.
        binding.calibrationView.calibrationViewType = calibrationViewType
        binding.calibrationView.updateView()
    }

    override fun showColorPicker(colors: List<ColorPickerUiModel>?) {
        // The color picker gets the screen width in pixels along with the colors, and a null list
        // is passed through as is.
        binding.colorPicker.setColors(
            binding.colorPicker.resources.displayMetrics.widthPixels,
            colors,
        )
    }

    override fun showModel(modelUrl: String) {
        // The anchor is read before loading starts, so onLoaded pins the model to the anchor that
        // existed at call time; if none existed, the model loads but stays unattached. For
        // example, a saved empty URL restored after rotation reaches the else branch and just
        // makes the transparent view transparent.
        val currentAnchor = anchorNode?.anchor
        this.modelUrl = modelUrl
        if (modelUrl.isNotEmpty()) {
            anchorNode?.loadModelGlbAsync(
                context = requireContext(),
                glbFileLocation = this.modelUrl ?: "",
                autoAnimate = true,
                onError = {
                    binding.transparentView.isTransparent = true
                    binding.transparentView.invalidate()
                },
                onLoaded = {
                    binding.transparentView.isTransparent = false
                    binding.transparentView.invalidate()
                    currentAnchor?.let { attachModelToAnchor(it) }
                },
            )
        } else {
            with(binding.transparentView) {
                isTransparent = true
                invalidate()
            }
        }
    }

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        isKidsPdp: Boolean
    ) {
        val from = FromNotifyWhenAvailable.PDP
        // Tablets get a dialog and phones a bottom sheet; both receive the same arguments, with a
        // PDP origin and false as the fourth argument.
        if (requireContext().isTabletResource) {
            navigateToDestinationWithDefaults(
                R.id.set_notify_when_available_dialog,
                NotifyWhenAvailableDialogFragmentArgs(
                    bravaZoProductDetails,
                    isKidsPdp,
                    topLevelCategory,
                    false,
                    from
                ).toBundle(),
            )
        } else {
            navigateToDestinationWithDefaults(
                R.id.set_notify_when_available_bottom_sheet_dialog,
                NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                    bravaZoProductDetails,
                    isKidsPdp,
                    topLevelCategory,
                    false,
                    from
                ).toBundle(),
            )
        }
    }

    override fun dismiss() {
        // The three callbacks call setVisible(true), call setVisible(false) and clear the
        // presenter's disposables; showIfNotShown keeps a second sign-in dialog from stacking.
        SignInDialog(
            requireActivity(),
            { presenter.view.setVisible(true) },
            { presenter.view.setVisible(false) },
            { presenter.disposables.clear() },
        )
            .showIfNotShown(requireActivity().supportFragmentManager)
    }

    override fun showPlaceholder() {
        // A showing toast has its auto-hide timer disposed and is marked hidden before it fades to
        // alpha 0 over 500 ms.
        with(binding.toastView) {
            if (isShowing) {
                autoHideDisposable?.dispose()
                autoHideDisposable = null
                isShowing = false
            }
            animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(HideAnimationListener(this))
        }
    }

    // Adds the model node to the scene if needed and pins it to the given anchor.
    fun attachModelToAnchor(anchor: Anchor): Unit? =
        with(binding.sceneView) {
            // This gives null when anchorNode is null and Unit otherwise; the children check
            // avoids adding the node twice when the model is moved to a new anchor.
            anchorNode?.let { anchorNode ->
                if (!children.contains(anchorNode)) {
                    addChild(anchorNode)
                }
                anchorNode.anchor = anchor
            }
        }

    override fun isSwipeEnabled(): Boolean = true

    override fun showWishListAction(action: WLActionItem) {
        // Creates a wish list named from a string resource and adds the action to it.
        with(presenter) { wishListDelegate.createWishListAndAdd(getString(R.string.wish_list_name), action) }
    }

    override fun setButtonStyle(style: RoundedButtonStyle) {
        binding.primaryButton.applyStyle(style)
    }

    override val isCameraEnabled: Boolean
        get() = true

    override fun launchAr(bitmapUri: Uri, productTitle: String, productId: String, arType: ARType) {
        // The email subject is filled with the current time in milliseconds, and the AR type
        // travels as its string form.
        navigateToDestinationWithDefaults(
            R.id.navigation_image_display,
            ImageDisplayFragmentArgs(
                bitmapUri.toString(),
                productTitle,
                productId,
                getString(
                    R.string.email_subject,
                    System.currentTimeMillis().toString()
                ),
                getString(R.string.email_message),
                arType.toString()
            ).toBundle(),
        )
    }

    override fun showToast(toastType: ArToastType) {
        // refresh below calls the same method with BASKET_ADDED and false.
        binding.toastView.updateToast(toastType, true)
    }

    override fun updateLabel(
        label: String?,
        isTimer: Boolean
    ) {
        // When isTimer is true, a replace confirmation with replace and cancel buttons is shown
        // and no handlers are passed; otherwise an error dialog shows the label, or an empty
        // message when the label is null.
        if (isTimer) {
            ConfirmationDialog(
                requireActivity(),
                getString(R.string.replace_product),
                getString(R.string.one_product_in_ar_limit_message),
                getString(R.string.replace),
                getString(R.string.cancel),
            ).show()
        } else {
            MessageDialog(
                requireActivity(),
                getString(R.string.replace_product_failed),
                label ?: "",
            ).show()
        }
    }

    override fun refresh() {
        binding.toastView.updateToast(ArToastType.BASKET_ADDED, false)
    }

    override val isArSupported: Boolean
        get() = true

    override fun setLoading(loading: Boolean) {
        // The runnable is posted to the UI thread, so this may be called from any thread.
        requireActivity()
            .runOnUiThread(ArHelpVisibilityRunnable(this, loading))
    }

    override fun showError() {
        // Nothing happens unless the cursor yields an anchor; if it does, the model is pinned
        // there, the cursor is hidden, the free controls and color picker are shown, and focus
        // moves to the picker after 250 ms.
        cursorNode?.let { node ->
            node.createAnchor()?.let { frame ->
                attachModelToAnchor(frame)
                cursorNode?.isVisible = false
                anchorPlaced = true
                with(binding) {
                    btnExpandHelp.dismissHelp()
                    bottomButtonsStateFirstPlacement.hide()
                    bottomButtonsStateFree.show()
                    quaternaryButton.applyStyle(RoundedButtonStyle.BACK)
                    colorPicker.show()
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            { colorPicker.requestAccessibilityFocus() },
                            ANIMATION_DURATION,
                        )
                }
            }
        }
    }

    override fun applyButtonStyle(style: RoundedButtonStyle, isUserLoggedIn: Boolean) {
        // The login flag goes with the style so the wish list button can reflect the signed-in
        // state.
        binding.quinaryButton.applyStyle(style, isUserLoggedIn)
    }

    override fun showContent() {
        val sceneView = binding.sceneView
        // The capture waits ANIMATION_DURATION (250 ms) and runs on the scene view's thread
        // through postDelayed.
        sceneView.postDelayed({ takePicture(sceneView, this) }, ANIMATION_DURATION)
    }

    override fun setVisible(visible: Boolean) {
        // Visibility is forwarded to the navigation view model's authorize step.
        navigationViewModel.startAuthorize(visible)
    }

    companion object {
        /**
         * Keys for the two saved state values, and the delay used before focus moves and before a
         * capture.
         */
        private const val KEY_CALIBRATION_DONE = "calibration_done"
        private const val STRING_MODEL = "string_model"
        private const val ANIMATION_DURATION = 250L

        fun takePicture(sceneView: ArSceneView, fragment: ViewInRoomFragment) {
            val presenter = fragment.presenter
            val context = fragment.requireContext()
            // The bitmap matches the view's current size, so a view with zero width or height
            // makes Bitmap.createBitmap throw.
            val bitmap =
                Bitmap.createBitmap(sceneView.width, sceneView.height, Bitmap.Config.ARGB_8888)
            // PixelCopy copies the view's surface into the bitmap; the no-argument Handler binds
            // to the calling thread's looper, which is the main thread when the call comes from
            // showContent.
            PixelCopy.request(
                sceneView,
                bitmap,
                CaptureSuccessListener(
                    presenter::onSuccessImageCapture,
                    bitmap,
                    context,
                    presenter::onErrorCapture
                ),
                Handler(),
            )
        }

    }

    // Swallows accessibility events from the overlay controls while accessibility is blocked.
    class AccessibilityChildFilterDelegate(
        private val binding: FragmentViewInRoomBinding,
        private val fragment: ViewInRoomFragment,
    ) :
        View.AccessibilityDelegate() {
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent,
        ): Boolean {
            // Only direct children of the root layout reach this check, so events are dropped only
            // when one of those three groups sends them and the fragment's flag is set.
            val block = (child == binding.btnExpandHelp ||
                    child == binding.bottomButtonsStateFree ||
                    child == binding.bottomButtonsStateFirstPlacement) &&
                    fragment.accessibilityBlocked

            return if (block) {
                false
            } else {
                super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }
}

// The binding's names for the help button and the two bottom button groups.
val FragmentViewInRoomBinding.btnExpandHelp get() = expandHelpButton
val FragmentViewInRoomBinding.bottomButtonsStateFirstPlacement get() = controlLayout
val FragmentViewInRoomBinding.bottomButtonsStateFree get() = actionLayout
