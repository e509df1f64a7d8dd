/*
 * Runs a barcode and QR scanning screen. CameraHelper streams the texture view into
 * DecodeProcessor, whose frame-size stream resizes the scanner box on screen. The presenter calls
 * back into this activity, which either shows a dialog or finishes with a result Intent. onCreate
 * must build decodeProcessor and cameraHelper before onStart, onResume or onPause use them. The
 * camera is closed in onPause and resumed in onResume, and decoding resumes in onStart only when
 * camera permission is held.
 */
package com.renlelio.android.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import barcode.EnterBarcodeDialog
import base.BaseActivity
import com.renlelio.android.R
import com.renlelio.android.databinding.ActivityCaptureBinding
import com.renlelio.android.ui.views.JLTextView
import component.ApplicationComponent
import dialogs.AlertDialogs
import dialogs.MaterialDialogBuilder
import errors.CameraError
import injector.InjectorComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import providers.UrlProvider
import scanner.CameraHelper
import scanner.DecodeProcessor
import scanner.ScanContract
import scanner.ScanPresenter
import utils.ToastUtils

class CaptureActivity : BaseActivity<ActivityCaptureBinding>(),
        ScanContract {

    /**
     * The base class gets the layout through getBindingInflater, which returns this function; its
     * default is the ScanLayoutInflater object.
     */
    private var bindingInflater: (LayoutInflater) -> ActivityCaptureBinding = ScanLayoutInflater
    private lateinit var decodeProcessor: DecodeProcessor
    private lateinit var cameraHelper: CameraHelper
    /**
     * Set only by the camera error callback; once true, back no longer leaves the no-internet view
     * for the scan view.
     */
    private var hasCameraError = false
    /**
     * Read from the intent extras in onCreate and applied again on every onResume.
     */
    private var toolbarColor: Int = 0

    @Inject
    internal lateinit var helper: UrlProvider

    /**
     * The code may be null; it is stored under one string key, the result is RESULT_OK, and the
     * activity closes.
     */
    override fun returnQrCodeResult(qrCodeResult: String?) {
        val intent = Intent()
        intent.putExtras(Bundle().apply {
            putString("com.renlelio.android.scan.ScanWithResultActivity.SCAN_QR_CODE_PARAMS", qrCodeResult)
        })
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showEnterBarcodeDialog() {
        val dialogFragment = EnterBarcodeDialog()
        dialogFragment.show(getSupportFragmentManager(), "Enter-barcode")
    }

    /**
     * The mobile-only branch uses showAlertDialog, whose dismissal resumes decoding; the other
     * branch reopens the camera when its dialog is dismissed.
     */
    override fun showProductNotFound(isMobileOnly: Boolean) {
        if (isMobileOnly) {
            showAlertDialog(R.string.scan_product_not_found_1,
                    R.string.scan_product_not_found_2)
        } else {
            MaterialDialogBuilder(this, true).apply {
                title(R.string.scan_product_not_found_1)
                content(R.string.scan_product_not_found_2)
                positiveText(R.string.ok)
                dismissListener { cameraHelper.openCamera() }
                show()
            }
        }
    }

    override fun showProductNotAvailableOnline() {
        AlertDialogs.show("pdp_product_not_available_online", this)
    }

    override fun openUrl(url: String?) {
        ToastUtils.show(this, url, false)
    }

    override fun showIllegalQrCode() {
        showAlertDialog(R.string.warning, R.string.illegal_qr_code_message)
    }

    /**
     * Cancel reopens the camera; OK shows progress and asks the presenter whether the product with
     * this id and barcode is in store.
     */
    override fun showMobileOnlyDialog(id: String, barcode: String?) {
        MaterialDialogBuilder(this, true).apply {
            content(R.string.mobile_only)
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
            onNegative { _, _ ->
                cameraHelper.openCamera()
            }
            onPositive { _, _ ->
                showProgress()
                presenter.productAvailableInStore(id, barcode)
            }
            show()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityCaptureBinding {
        return bindingInflater
    }

    /**
     * All three values go back under separate keys with RESULT_OK, and the activity closes.
     */
    override fun returnBarcodeResult(productId: String, barcode: String, barcodeIsTyped: Boolean) {
        val intent = Intent()
        intent.putExtras(bundleOf(
                "com.renlelio.android.scan.ScanWithResultActivity.SCAN_BARCODE_PRODUCT_ID" to productId,
                "com.renlelio.android.scan.ScanWithResultActivity.SCAN_BARCODE_BARCODE" to barcode,
                "com.renlelio.android.scan.ScanWithResultActivity.SCAN_BARCODE_IS_TYPED" to barcodeIsTyped
        ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideNoInternetView() {
        super.hideNoInternetView()
        binding.noInternetView.viewPartnerDiscountCard.visibility = View.GONE
    }

    /**
     * While the no-internet view is showing and the camera has not failed, back returns to
     * scanning; otherwise it follows the default behaviour.
     */
    override fun onBackPressed() {
        if (noInternetView?.visibility == View.VISIBLE && !hasCameraError) {
            hideProgress()
            showScanView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixes the screen to portrait, so the texture view and scanner box keep one orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // The !! depends on setSupportActionBar above having installed the toolbar as the action
        // bar.
        supportActionBar!!.run {
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.action_bar_checkout)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayUseLogoEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        with(binding) {
            progressImg.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.progress_rotation))
            enterBarcodeBtn.setOnClickListener {
                showEnterBarcodeDialog()
            }
            torchButton.setOnClickListener {
                cameraHelper.toggleTorch()
            }
        }

        // The custom view here is the one set by setCustomView above, so both ids are looked up
        // inside that layout.
        supportActionBar?.run {
            customView.findViewById<ImageButton>(R.id.btn_drawer).setOnClickListener {
                finish()
            }
            customView.findViewById<JLTextView>(R.id.action_bar_title).setText(R.string.header_scan_text)

        }

        initNoInternetView(binding.noInternetView.noInternet)
        // Retry hides the no-internet view and opens the camera again.
        btnRetry.setOnClickListener {
            hideNoInternetView()
            cameraHelper.openCamera()
        }
        binding.progressImg.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.progress_rotation))

        // Both constructor arguments are the same double-gutter dimension in pixels.
        decodeProcessor = DecodeProcessor(
                resources.getDimensionPixelSize(R.dimen.gutter_double),
                resources.getDimensionPixelSize(R.dimen.gutter_double)
        )
        // CameraHelper gets onBackPressed as a callback, and an error handler that flags the
        // failure before showing a camera error.
        cameraHelper = CameraHelper(
                binding.textureView,
                decodeProcessor,
                ::onBackPressed,
                { error: Exception ->
                    hasCameraError = true
                    showError(error, CameraError)
                }
        )

        // Frame sizes are moved to the main thread because they change a view; errors are only
        // printed, and the subscription goes into disposables.
        disposables.add(decodeProcessor.getFrameObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ frameSize -> binding.captureConstrain.setScannerFrameBox(frameSize) },
                        { error -> error.printStackTrace() }))

        with(presenter as ScanPresenter) {
            // Missing extras mean the scan is treated as not coming from the wish list.
            isFromWishList = intent?.extras?.getBoolean("com.renlelio.android.scan.ScanWithResultActivity.EXTRAS_IS_FROM_WISH_LIST") ?: false
        }
        // White applies when the intent has no extras or when the extras lack the colour key.
        val defaultToolbarColor = ContextCompat.getColor(applicationContext, R.color.white)
        toolbarColor = intent?.extras?.getInt("com.renlelio.android.scan.ScanWithResultActivity.EXTRAS_TOOLBAR_COLOR", defaultToolbarColor) ?: defaultToolbarColor
    }

    override fun onPause() {
        // The camera and its background thread are shut before super.onPause runs.
        cameraHelper.closeCamera()
        cameraHelper.closeBackgroundThread()
        super.onPause()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // In multi-window mode the result is RESULT_OK with an empty SCAN_ALERT string; finish()
        // does not return, so the lines below still run for this call.
        if (isInMultiWindowMode) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("com.renlelio.android.scan.ScanWithResultActivity.SCAN_ALERT", "")
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        cameraHelper.resumeCamera()
        applyToolbarColor(toolbarColor)
        // Padding is reapplied on each resume from the barcode_top_padding dimension.
        binding.captureConstrain.setTopAndBottomPadding(resources.getDimensionPixelSize(R.dimen.barcode_top_padding))
    }

    override fun onStart() {
        super.onStart()
        // A denied permission closes the screen without a request; otherwise decoding resumes.
        val hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
        if (hasCameraPermission == PackageManager.PERMISSION_DENIED) {
            finish()
        } else {
            resumeDecoding()
        }
    }

    override fun inject(injector: InjectorComponent) {
        (injector as ApplicationComponent.ScanComponentBuilder).inject(this)
    }

    fun resumeDecoding() {
        decodeProcessor.resumeDecoding()
    }

    /**
     * One colour goes to both the status bar and the toolbar background.
     */
    override fun applyToolbarColor(@ColorInt color: Int) {
        statusBarHelper().setColor(window, color)
        binding.toolbarLayout.toolbar.setBackgroundColor(color)
    }

    /**
     * Both arguments are string resource ids, and closing the dialog resumes decoding.
     */
    fun showAlertDialog(title: Int, content: Int) {
        MaterialDialogBuilder(this, true).apply {
            title(getText(title))
            content(getText(content))
            dismissListener { resumeDecoding() }
            show()
        }
    }
}
