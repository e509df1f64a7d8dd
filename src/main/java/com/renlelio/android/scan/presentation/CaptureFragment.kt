/*
 * Runs a camera scan screen: CameraController feeds frames from the texture view to
 * BarcodeImageDecoder, whose results are forwarded to CaptureViewModel, and the view model's
 * events come back as dialogs, browser launches or results sent through the shared navigation view
 * model. The decoder's scanEnabled flag is the shared switch: onStart turns it on, every exit path
 * turns it off, and some dialogs turn it back on when dismissed. onViewCreated must build the
 * decoder and camera before onStart and onResume touch them, and onPause and onResume pair camera
 * teardown with restart.
 */
package com.renlelio.android.scan.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.recommended.topAppBar
import app.barcode.dialog.BarcodeEntryDialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.barcode.camera.BarcodeImageDecoder
import app.barcode.camera.CameraController
import com.renlelio.android.scan.R
import com.renlelio.android.scan.databinding.FragmentCaptureBinding
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import com.renlelio.android.ui.views.dialogs.setPositiveButton2
import app.compose.setLambdaContent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.findNavigationHost
import app.account2.NavigationViewModel
import navigation.Navigator
import rxutil.addDisposable
import app.util2.observableIoToMain

/**
 * Main business logic for Scan feature.
 * Starts the camera preview and processes the frames.
 */
class CaptureFragment : HiltFragmentBase<CaptureViewModel>(R.layout.fragment_capture) {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Lazy from viewModels(); reading value first fetches the view model, so the init block can
     * declare collection before any view exists.
     */
    val viewModelDelegate: Lazy<CaptureViewModel> = viewModels()

    /** The browser launcher the base holds, under the name this screen calls it. */
    private val navigationRouter get() = browserLauncher

    private val binding: FragmentCaptureBinding by viewBinding(CreateMethod.BIND)

    private val disposables = CompositeDisposable()

    /**
     * Both lateinit fields are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraHelper: CameraController
    lateinit var decodeProcessor: BarcodeImageDecoder

    /**
     * repeatOnLifecycle(STARTED) runs the collection only while the fragment is started,
     * cancelling it on stop and relaunching it on the next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.value.events.collect { viewAction ->
                    stopLoading()
                    trackScreen()
                    when (viewAction) {
                        CaptureViewModel.ViewAction.Loading -> {
                            showLoading()
                        }
                        is CaptureViewModel.ViewAction.FinishWithQRCodeResult -> {
                            // Decoding is switched off before the screen closes, so no further
                            // frames reach onBarcodeDecoded; the result then goes to the shared
                            // navigation view model, with a null QR result sent as an empty
                            // string.
                            stopScanning(false)
                            onBackPressed()
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.QRcodeScanned(
                                    viewAction.result ?: "",
                                    viewAction.fromInStore
                                )
                            )
                        }
                        is CaptureViewModel.ViewAction.FinishWithBarcodeResult -> {
                            // Same close-then-emit order as the QR path, carrying the product id,
                            // store flag, barcode and whether it was typed.
                            stopScanning(false)
                            onBackPressed()
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.BarcodeScanned(
                                    viewAction.productId,
                                    viewAction.fromInStore,
                                    viewAction.barcode,
                                    viewAction.isTyped
                                )
                            )
                        }
                        is CaptureViewModel.ViewAction.OpenInWebBrowser -> {
                            navigationRouter.openUrl(
                                requireContext(),
                                viewAction.url,
                                false
                            )
                        }
                        CaptureViewModel.ViewAction.ShowIllegalQrCodeDialog -> {
                            showMessageDialog(R.string.scan_illegal_qr_code, R.string.dialog_button_ok)
                        }
                        CaptureViewModel.ViewAction.ShowProductUnavailableUseCase -> {
                            MessageDialog.MessageDialogFactory.showDefault(
                                requireActivity(),
                                "pdp_product_not_available_online")
                        }
                        is CaptureViewModel.ViewAction.ShowWebOnlyProductDialog -> {
                            showWebOnlyProductDialog(viewAction)
                        }
                        is CaptureViewModel.ViewAction.ShowProductNotFoundDialog -> {
                            // The simplified dialog closes the screen on dismiss through
                            // showMessageDialog, while the full dialog re-enables decoding so the
                            // user can scan again.
                            if (viewAction.showSimplifiedErrorDialog) {
                                showMessageDialog(R.string.scan_product_not_found, R.string.scan_product_not_found_message)
                            } else {
                                showProductNotFoundDialog()
                            }
                        }
                        is CaptureViewModel.ViewAction.ShowNoInternet -> {
                            // If no navigation host is found the safe call skips the post, and
                            // runOnRetry is never handed on.
                            this@CaptureFragment.findNavigationHost()
                                ?.post(viewAction.runOnRetry)
                        }
                        is CaptureViewModel.ViewAction.ShowError -> {
                            this@CaptureFragment.showError(viewAction.runOnRetry, viewAction.throwable)
                        }
                        CaptureViewModel.ViewAction.GoBack -> onBackPressed()
                        CaptureViewModel.ViewAction.ShowEnterBarcodeAlert -> {
                            BarcodeEntryDialog(
                                requireActivity()
                            ) { barcode ->
                                viewModelDelegate.value.onTypedBarcodeEntered(barcode)
                            }.show()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the decoder result subscription that onViewCreated added.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // The camera is torn down on every pause; onResume starts it again through
        // createAndStartCameraThread.
        cameraHelper.destroy()
        super.onPause()
    }

    /**
     * isInMultiWindowMode needs a newer API level, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // In multi-window mode the camera is not started; the screen closes and emits
        // ScanUnavailable instead.
        if(requireActivity().isInMultiWindowMode) {
            stopScanning(false)
            onBackPressed()
            navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.ScanUnavailable)
        } else {
            cameraHelper.createAndStartCameraThread()
            binding.scanView.setTopAndBottomPadding(resources.getDimensionPixelSize(R.dimen.scanner_margin))
        }
    }

    override fun onStart() {
        super.onStart()
        // Without camera permission the screen closes with decoding off; otherwise decoding is
        // enabled on every start.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_DENIED) {
            stopScanning(false)
            onBackPressed()
        } else {
            startDecoding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            composeView.setLambdaContent { AppBar() }

            primaryButton.setOnClickListener {
                viewModelDelegate.value.onEnterBarcodeClicked()
            }
            switchButton.setOnClickListener {
                // The view model receives the negation of isChecked as read inside the click
                // listener.
                viewModelDelegate.value.switchBarcodeScannerStatus(!switchButton.isChecked)
            }
        }

        // Both constructor arguments come from the same merging_image_size dimension.
        decodeProcessor = BarcodeImageDecoder(
            resources.getDimensionPixelSize(R.dimen.merging_image_size),
            resources.getDimensionPixelSize(R.dimen.merging_image_size)
        )
        // Context and activity are passed as lambdas, so each is resolved through requireContext
        // or requireActivity when the controller calls it, which throws if the fragment is
        // detached by then.
        cameraHelper = CameraController(
            binding.textureView,
            decodeProcessor,
            { requireContext() },
            { requireActivity() }
        )
        // Decoded results are switched by observableIoToMain before reaching the view model; an
        // error only prints its stack trace, and under the Rx contract the subscription then ends,
        // so later results are no longer forwarded.
        disposables.addDisposable(
            decodeProcessor
                .resultSubject
                .observableIoToMain()
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = {
                        viewModelDelegate.value.onBarcodeDecoded(it)
                    }
                ))
    }

    @Composable
    fun AppBar() {
        topAppBar(
            title = Title(getString(R.string.scan_barcode)),
            navigationIcon = painterResource(R.drawable.ic_back_arrow),
            onBackButtonClicked = {
                viewModelDelegate.value.goBack()
            }
        )
    }

    /**
     * Called from onStart and from the dismiss listeners of the product-not-found and web-only
     * dialogs.
     */
    fun startDecoding() {
        decodeProcessor.scanEnabled = true
    }

    /** Sets the decoder's flag to [scanEnabled]: false stops frames being decoded as the screen closes. */
    fun stopScanning(scanEnabled: Boolean) {
        decodeProcessor.scanEnabled = scanEnabled
    }

    fun showMessageDialog(@StringRes title: Int, @StringRes message: Int) {
        ThemedAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton2()
            .setOnDismissListener {
                // Dismissing this dialog, by button or otherwise, also closes the screen.
                onBackPressed()
            }
            .show()
    }

    private fun showProductNotFoundDialog() {
        ThemedAlertDialogBuilder(requireContext())
            .setTitle(R.string.scan_product_not_found)
            .setMessage(R.string.scan_product_not_found_message)
            .setPositiveButton2()
            .setOnDismissListener {
                // Decoding was stopped before this dialog; dismissal turns it back on instead of
                // leaving the screen.
                startDecoding()
            }
            .show()
    }

    /**
     * Confirming hands the whole action back to the view model; the dismiss listener runs after
     * either button closes the dialog, so decoding restarts in both cases.
     */
    private fun showWebOnlyProductDialog(viewAction: CaptureViewModel.ViewAction.ShowWebOnlyProductDialog) {
        ThemedAlertDialogBuilder(requireActivity())
            .setMessage(R.string.scan_web_only_product_message)
            .setPositiveButton(R.string.scan_web_only_product_open) { _, _ ->
                viewModelDelegate.value.onOpenWebOnlyProduct(viewAction)
            }
            .setNegativeButton2(R.string.dialog_button_cancel)
            .setOnDismissListener {
                startDecoding()
            }
            .show()
    }

}
