package com.renlelio.android.scan

import android.Manifest
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.impl.CameraDeviceImpl
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.renlelio.android.R
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.start.StartPath
import java.nio.ByteBuffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Home's scan icon opens the scanner; a typed barcode opens its product, found by the stand-in's barcode lookup;
 * an unknown one is "not found"; a camera frame holding a barcode is decoded and opens its product the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScanTest.CameraFrames::class, ScanTest.Camera::class])
class ScanTest {
    @Test
    fun aTypedBarcodeOpensItsProduct() {
        val home = StartPath.home()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA) // the shopper allows the camera
        home.findViewById<View>(R.id.iv_scan_bar_code).performClick()
        StartPath.next(home, seconds = 2)
        fun type(barcode: String) {
            StartPath.click(home, "Enter barcode")
            StartPath.next(home, seconds = 1)
            StartPath.type(home, barcode, id = R.id.barcode_text)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartPath.next(home, seconds = 3)
        }
        type("5012345009999") // no product has it: the stand-in answers 404, the scanner says so and stays open
        val notFound = StartPath.screen(home)
        assertTrue(notFound, "Product not found" in notFound)
        StartPath.click(home, "OK")
        type("5012345001002")
        val product = StartPath.screen(home)
        assertTrue(product, "Linden Armchair" in product)
    }

    @Test
    fun aBarcodeInTheCameraFrameOpensItsProduct() {
        // each activity gets its own display context, as on a device (the preview's transform reads the display)
        System.setProperty("robolectric.createActivityContexts", "true")
        try { cameraFrame() } finally { System.clearProperty("robolectric.createActivityContexts") }
    }

    private fun cameraFrame() {
        val home = StartPath.home()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        // the phone's back camera: Robolectric's camera opens and starts a session, but delivers no pixels
        shadowOf(home.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 960)).addOutputSize(Size(1280, 960)).build())
        })
        home.findViewById<View>(R.id.iv_scan_bar_code).performClick()
        StartPath.next(home, seconds = 2)
        // the preview's surface appears (Robolectric draws none), so the scanner opens the camera
        val preview = home.findViewById<TextureView>(R.id.texture_view)
        val texture = SurfaceTexture(false)
        preview.setSurfaceTexture(texture)
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, 640, 480)
        StartPath.next(home, seconds = 1)
        // the camera hands the image reader a frame: a still picture of the armchair's barcode
        CameraFrames.frame = barcodeFrame("5012345001002")
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val scanner = fragments((home as FragmentActivity).supportFragmentManager).filterIsInstance<CaptureFragment>().single()
        val surface = scanner.cameraHelper.imageReader!!.surface
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
        StartPath.next(home, seconds = 3)
        val product = StartPath.screen(home)
        assertTrue(product, "Linden Armchair" in product)
    }

    /**
     * A frame as the camera gives it (Y plane first): the sensor's landscape picture, which the decoder turns upright,
     * holding [code] (Code 128, as the app's own barcodes) clear of the scanner's cropped margins.
     */
    private fun barcodeFrame(code: String): Image {
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 200)
        val margin = 240
        val width = margin + bars.height // the upright picture's height
        val height = margin + bars.width
        val luminance = ByteArray(width * height) { -1 }
        for (x in 0 until bars.width) for (y in 0 until bars.height) if (bars[x, y]) {
            luminance[(margin + y) + (height - 1 - (margin + x)) * width] = 0
        }
        return object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf<Plane>(object : Plane() {
                override fun getRowStride() = width
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
            })
            override fun close() {}
        }
    }

    /** Robolectric's camera, which posts a session's start to the handler given, as a device's does to the calling thread's without one. */
    @Implements(value = CameraDeviceImpl::class, isInAndroidSdk = false)
    class Camera : ShadowCameraDeviceImpl() {
        @Implementation
        override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) =
            super.createCaptureSession(outputs, callback, handler ?: Handler(Looper.myLooper()!!))
    }

    /** Robolectric's image reader, whose frames (a canvas with no pixels) hold the picture the test puts before the camera. */
    @Implements(ImageReader::class)
    class CameraFrames : ShadowImageReader() {
        @Implementation
        fun acquireLatestImage(): Image? = frame

        companion object {
            var frame: Image? = null
        }
    }
}
