/*
 * Runs a live lipstick try-on screen and acts as the view that the presenter drives. The first
 * showLipTexture call decodes the texture maps into the lip overlay's shader, creates a
 * CameraController and binds the camera through CameraBindTask on the main executor. Later calls
 * only hand a new colour bitmap to the controller's face task. A photo is taken by takePicture,
 * which after 450 ms calls capturePicture; that reads the preview frame, pixel-copies the overlay
 * region and passes both to MergedCaptureListener, whose callbacks report to the presenter. The
 * shared cameraHelper and its isReady flag decide which path showLipTexture takes; onPause,
 * setLoading and showBravaZo clear the flag.
 */
package com.renlelio.android.ar.lipstick

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.camera.CameraBindTask
import app.camera.CameraController
import app.camera.MergedCaptureListener
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.R
import com.renlelio.android.ar.databinding.FragmentLipstickBinding
import com.renlelio.android.ar.image_display.ImageDisplayFragmentArgs
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragmentArgs
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragmentArgs
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.ui.model.ar.toGrayScale
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.SignInDialog
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragmentArgs
import app.ui.compose2.applyMarginInsets
import app.ui.compose2.setHiddenIf
import lipstick.BaseMvpFragment
import lipstick.getPresenter
import lipstick.LipstickResultListener
import app.lipstick.LipstickView
import lipstick.WishListDetailsPresenter
import navigation.Navigator
import listeners.HideAnimationListener
import app.util2.isTabletResource

class LipstickFragment :
    BaseMvpFragment<LipstickPresenter, LipstickView, WishListDetailsPresenter>(R.layout.fragment_lipstick),
    LipstickView {
    /**
     * The view binding delegate is tied to the fragment's view, so binding can only be read while
     * that view exists, from onViewCreated until the view is destroyed.
     */
    val binding by viewBinding<FragmentLipstickBinding>()
    /**
     * Set in onCreate; onResume and onPause use it without checks, so they depend on onCreate
     * having run.
     */
    lateinit var sensorManager: SensorManager
    /**
     * getDefaultSensor returns null when the device has no light sensor, so this may stay null.
     */
    var lightSensor: Sensor? = null
    /**
     * Null until the first showLipTexture call, and replaced by a new controller each time
     * showLipTexture finds it missing or not ready.
     */
    var cameraHelper: CameraController? = null


    /**
     * Takes the binding and fragment as parameters. If the preview has no bitmap yet or no camera
     * controller exists, it returns without calling either callback.
     */
    private fun capturePicture(b: FragmentLipstickBinding, f: LipstickFragment) {
        val albumImage = b.previewViewFinder.bitmap
        if (albumImage != null && f.cameraHelper != null) {
            val lipView = b.graphicLip
            val successCallback: (Bitmap) -> Unit = { bitmap ->
                f.getPresenter().onSuccessImageCapture(bitmap)
            }
            val errorCallback: (Exception) -> Unit = f.getPresenter()::onErrorCapture
            val window = f.requireActivity().window
            // The target bitmap matches the overlay view's size, and the copy rectangle is the
            // overlay's bounds in window coordinates. For example, an overlay at (0, 120) sized
            // 1080×1800 copies the rect (0, 120, 1080, 1920).
            val tempBitmap = Bitmap.createBitmap(lipView.width, lipView.height, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            lipView.getLocationInWindow(location)
            try {
                // The no-argument Handler uses the calling thread's looper, so the copy result
                // arrives on the thread that ran capturePicture. Here that is the main thread,
                // through postDelayed.
                PixelCopy.request(
                    window, Rect(
                        location[0],
                        location[1],
                        location[0] + lipView.width,
                        location[1] + lipView.height
                    ), tempBitmap, MergedCaptureListener(albumImage, tempBitmap, successCallback, errorCallback),
                    Handler()
                )
            } catch (illegalArgumentException: IllegalArgumentException) { // a rejected copy request is reported as a capture error
                errorCallback.invoke(illegalArgumentException)
            }
        }
    }

    override fun resetColorPicker() {
        binding.colorPicker.resetSelection()
    }

    override fun isCameraAvailable(): Boolean =
        true

    /**
     * This function is used to change specific lip display
     *
     */
    override fun showLipTexture(texture: LipTexture, bitmapColor: Bitmap) {
        // Copying the mutable property into a local lets the null check smart-cast, and keeps the
        // check and the else branch on the same controller.
        val cameraHelper = cameraHelper
        // This branch runs on the first call, and after onPause, setLoading or showBravaZo have
        // set isReady to false.
        if (cameraHelper == null || !cameraHelper.isReady) {
            // Show the static lip texture, then start the camera
            val bitmapNormal = BitmapFactory.decodeResource(resources, texture.drawableForNormal)
                .toGrayScale()
            // The normal map is converted to grayscale before it reaches the shader, while the
            // roughness map is used as decoded. The !! below throws if decodeResource returns
            // null.
            val bitmapRoughness = BitmapFactory.decodeResource(resources, texture.drawableForRoughness)
            with(binding) {
                with(graphicLip) {
                    shaderBuilder.apply {
                        normalBitmap = bitmapNormal
                        roughnessBitmap = bitmapRoughness!!
                        applyShader()
                    }
                }
                val context = requireContext()
                // Camera binding errors are routed to the presenter's errorBinding. Assigning the
                // new controller to the property drops any earlier one.
                val newCameraHelper = CameraController(context, getPresenter()::errorBinding)
                this@LipstickFragment.cameraHelper = newCameraHelper
                val lifecycleOwner = viewLifecycleOwner
                // The flag is set before binding completes, so a colour change in the meantime
                // takes the else branch instead of creating a second controller.
                newCameraHelper.isReady = true
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                // The bind task runs once the camera provider future completes, on the main
                // thread, using the view lifecycle owner, the preview, the colour bitmap and the
                // overlay.
                cameraProviderFuture.addListener(
                    CameraBindTask(
                        newCameraHelper,
                        cameraProviderFuture,
                        previewViewFinder,
                        lifecycleOwner,
                        bitmapColor,
                        graphicLip
                    ),
                    ContextCompat.getMainExecutor(context)
                )
            }
        } else {

            val lipGraphic = binding.graphicLip
            // When the controller has no face task yet, apply is skipped and the new colour bitmap
            // is not stored here.
            cameraHelper.faceTask?.apply {
                lipBitmap = bitmapColor
                graphicOverlay = lipGraphic
            }
        }
    }

    override fun setBasketButtonStyle(style: RoundedButtonStyle) {
        binding.primaryButton.applyStyle(style, false)
    }

    override fun openImageDisplay(bitmapUri: Uri, productTitle: String, productId: String, arType: ARType) {
        val url = bitmapUri.toString()
        // The image name ends in the current time in milliseconds, for example
        // IMG_ES_LIPSTICK_12345.
        val imageName = "IMG_ES_LIPSTICK_" + System.currentTimeMillis()
        val analyticValue = arType.toString()
        // The file URI travels as a string, and the AR type's toString value is passed as the last
        // argument.
        Navigator.navigateToDestinationWithDefaults(
            this,
            R.id.navigation_image_display,
            ImageDisplayFragmentArgs(
                url, productTitle, productId,
                imageName, "Image of lipstick example store", analyticValue
            ).toBundle()
        )
    }


    override fun showToast(toastType: ArToastType) {
        binding.toastView.updateToast(toastType, true)
    }

    override val isFullScreen: Boolean
        get() = true

    /**
     * Passes the wish list [action] to the presenter.
     */
    override fun onWishListAction(action: WLActionItem) {
        // The message given to the wish list delegate is the remove-from-wishlist text.
        val message = getString(R.string.text_remove_whishlist)
        getPresenter().wishListDelegate.createWishListAndAdd(message, action)
    }

    override fun showShade(shade: String?, isCurrentlySelectedAlreadyInBasket: Boolean) {
        // An item already in the basket gets a confirmation dialog with remove text; otherwise the
        // shade name is shown, or an empty message when shade is null.
        if (isCurrentlySelectedAlreadyInBasket) {
            ConfirmationDialog(
                requireActivity(), getString(R.string.basket_remove_dialog_title),
                getString(R.string.text_ar_remove_basket), getString(R.string.text_ok),
                getString(R.string.text_cancel)
            ).show()
        } else {
            MessageDialog(
                requireActivity(), getString(R.string.basket_message_dialog_title),
                shade ?: ""
            ).show()
        }
    }

    override fun hideBottomNavigation(): Boolean {
        return true
    }
    override fun hideLoading() {
        // Posting through runOnUiThread lets the presenter call this from any thread while the
        // views change on the UI thread.
        requireActivity().runOnUiThread {
            setColorPickerEnabled(true)
        }
    }
    override fun refreshState() {
        // showIfNotShown is given the activity's fragment manager, with sign-in, register and
        // dismiss callbacks forwarded to the presenter.
        SignInDialog(
            requireActivity(),
            { getPresenter().onSignInClicked() },
            { getPresenter().onRegisterClicked() },
            { getPresenter().onSignInDismissed() }
        ).showIfNotShown(requireActivity().supportFragmentManager)
    }

    override fun hideToast() {
        val toastView = binding.toastView
        // When auto-hide is active, the pending auto-hide subscription is disposed and cleared so
        // it cannot fire after this manual hide.
        if (toastView.autoHide) {
            toastView.hideDisposable?.dispose()
            toastView.hideDisposable = null
            toastView.autoHide = false
        }
        // The toast fades to alpha 0 over 500 ms, and HideAnimationListener handles the view when
        // the animation ends.
        toastView.animate()
            .alpha(0F)
            .setDuration(500L)
            .setListener(HideAnimationListener(toastView))
    }

    /**
     * The camera flag is cleared so the next texture request rebuilds the camera, and isDisable is
     * passed on as forceRegister.
     */
    override fun setLoading(isDisable: Boolean) {
        //disable or enable the camera
        cameraHelper?.isReady = false
        getSharedViewModel().startAuthorize(forceRegister = isDisable)
    }

    override fun showProductDetails(product: NewProductDetails) {
        // Adds one unit of the current SKU, and the availability check runs only in the completion
        // callback.
        getSharedViewModel().addToBasket(product.currentSku.id, 1, emptyList(), null, true) {
            getPresenter().checkForSkuAvailability(product.currentSku)
        }
    }

    override fun showWishListPicker(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        // The dialog reports back under the key "nav_dialog_result", and the returned value goes
        // to addItemIntoWL.
        showWLDialog(
            R.id.navigation_wl_alert_dialog,
            WLsDialogFragmentArgs(wishLists.toTypedArray(), sku, productId, price, pageType).toBundle(),
            "nav_dialog_result"
        ) { addItemIntoWL(it) }
    }

    override fun showColors(listColors: List<ColorPickerUiModel>?) {
        val colorPicker = binding.colorPicker
        // The screen width in pixels is passed so the picker can size its swatches; a null list is
        // passed through unchanged.
        val screenWidth = colorPicker.resources.displayMetrics.widthPixels
        colorPicker.setColors(screenWidth, listColors)
    }

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        isLiked: Boolean
    ) {
        // The camera is marked not ready before navigating away. Tablet resources open a dialog;
        // otherwise a bottom sheet opens with the same arguments.
        cameraHelper?.isReady = false
        val fromSource = FromNotifyWhenAvailable.PDP
        if (requireContext().isTabletResource) {
            Navigator.navigateToDestinationWithDefaults(
                this, R.id.navigation_notify_when_available_dialog,
                NotifyWhenAvailableDialogFragmentArgs(
                    bravaZoProductDetails, isLiked, topLevelCategory,
                    false, fromSource
                ).toBundle()
            )
        } else {
            Navigator.navigateToDestinationWithDefaults(
                this,
                R.id.navigation_notify_when_available_bottom_sheet_dialog,
                NotifyWhenAvailableBottomSheetDialogFragmentArgs(
                    bravaZoProductDetails,
                    isLiked,
                    topLevelCategory,
                    false,
                    fromSource
                ).toBundle()
            )
        }
    }

    override fun takePicture() {
        binding.apply {
            // true shows the colour picker and back button and hides the bottom buttons, so the
            // captured frame shows the picker rather than the action row.
            setColorPickerEnabled(true)
            // Wait for the controls to update before copying the screen
            previewViewFinder.postDelayed({ capturePicture(this, this@LipstickFragment) }, 450)
        }
    }

    override fun setButtonStyle(style: RoundedButtonStyle, isAlreadyInBasket: Boolean) {
        binding.quaternaryButton.applyStyle(style, isAlreadyInBasket)
    }

    /**
     * visible true shows the picker and back button and hides the bottom row; false does the
     * reverse. Any toast is hidden first on every call.
     */
    override fun setColorPickerEnabled(visible: Boolean) {
        hideToast()
        with(binding) {
            colorPicker.setHiddenIf { !visible }
            btnTop.setHiddenIf { !visible }
            bottomButtons.setHiddenIf { visible }
        }
    }

    override fun setTipOverlayVisible(visible: Boolean) {
        val presenter = getPresenter()
        val trackingCategory = presenter.trackingCategoryName
        // Analytics are sent only when a tracking category exists. Showing the overlay tracks the
        // onboarding screen, and hiding it tracks one product view while the pending flag is set.
        if (trackingCategory != null) {
            val analyticScreen = LipstickPresenter.arType
            val analyticsTracker = presenter.arAnalytics
            if (visible) {
                analyticsTracker.trackOnboardingScreen(trackingCategory.lowercase(), analyticScreen)
            } else {
                if (presenter.pendingProductViewTracking) {
                    analyticsTracker.trackProductView(
                        presenter.trackingSource, trackingCategory.lowercase(),
                        analyticScreen
                    )
                    // Clearing the flag means later hides of the overlay send no further
                    // product-view events.
                    presenter.pendingProductViewTracking = false
                }
            }
        }
        requireActivity().runOnUiThread {
            // The colour picker is enabled exactly when the tip overlay is hidden.
            setColorPickerEnabled(!visible)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnTop.applyStyle(RoundedButtonStyle.BACK, false)
            btnTop.onClick = getPresenter()::onClickListener
            primaryButton.applyStyle(RoundedButtonStyle.BASKET_NOT_SELECTED, false)
            primaryButton.onClick = getPresenter()::onClickListener
            quaternaryButton.applyStyle(RoundedButtonStyle.WISHLIST_NOT_SELECTED, false)
            quaternaryButton.onClick = getPresenter()::onClickListener
            secondaryButton.applyStyle(RoundedButtonStyle.TAKE_PHOTO, false)
            secondaryButton.onClick = getPresenter()::onClickListener
            toastView.onUndoClicked = getPresenter()::onUndoClicked
            toastView.onHideToast = getPresenter()::onHideToast
            toastView.handleErrorToast = getPresenter()::handleErrorToast
            colorPicker.setupAdapter()
            colorPicker.onClickColor = getPresenter()::onClickColor
            // COMPATIBLE mode makes the PreviewView render through a TextureView.
            previewViewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            // The back button takes its margin from the start inset and the bottom row from the
            // end inset.
            btnTop.applyMarginInsets(start = true)
            bottomButtons.applyMarginInsets(end = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        // The result from a screen higher on the back stack arrives through this entry's saved
        // state. It is observed with the fragment, not the view, as lifecycle owner.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(backStackResultKey())?.observe(this, LipstickResultListener(this))

    }

    override fun onResume() {
        super.onResume()
        // The lip overlay receives light sensor events at the normal rate from resume until
        // onPause unregisters it.
        sensorManager.registerListener(binding.graphicLip, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // Clearing isReady and unbinding all use cases means the next showLipTexture takes its
        // first branch and binds the camera again.
        cameraHelper?.let {
            with(it) {
                isReady = false
                cameraProvider?.unbindAll()
            }
        }
        sensorManager.unregisterListener(binding.graphicLip)
    }

    override fun showButtonStyle(style: RoundedButtonStyle) = setBasketButtonStyle(style)

    override fun shareProductImage(fileUri: Uri, productName: String, productId: String, arType: ARType) =
        openImageDisplay(fileUri, productName, productId, arType)

    override fun showWishListAction(wlActionItem: WLActionItem) = onWishListAction(wlActionItem)

    /**
     * Showing progress hides the picker and back button and shows the bottom button row.
     */
    override fun showProgress() = setColorPickerEnabled(false)

    /**
     * An empty list, not null, is passed to the picker.
     */
    override fun showEmptyState() = showColors(emptyList())

    /**
     * showRetry is called with both arguments null.
     */
    override fun showError() = showRetry(null, null)
}

// The binding names the lip overlay, the preview, the back button and the bottom buttons' row otherwise.
private val FragmentLipstickBinding.graphicLip get() = lipGraphic
private val FragmentLipstickBinding.previewViewFinder get() = previewView
private val FragmentLipstickBinding.btnTop get() = quinaryButton
private val FragmentLipstickBinding.bottomButtons get() = containerLayout
