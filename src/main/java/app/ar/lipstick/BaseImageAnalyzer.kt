/*
 * Turns each CameraX frame into an InputImage, submits it to a face detector and passes the result
 * to a LipFaceUpdater on the main thread. JPEG frames are decoded to a bitmap and rotated up
 * front. YUV_420_888 frames are wrapped as they are, with their rotation passed along. The
 * concrete analyzer must be a LipFaceDetectionTask, whose faceDetector supplies the closed flag,
 * task runner, executor and cancellation token used to submit the work. The ImageProxy is closed
 * when the detection task completes, so the next frame waits on the current one.
 */
package app.ar.lipstick

import androidx.camera.core.ImageAnalysis
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import common.Checks
import com.google.mlkit.common.MlKitException
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.google.mlkit.vision.common.InputImage
import detection.DetectionTask

/**
 * Abstract base class for image processors using the ML Kit Vision API.
 */
abstract class BaseImageAnalyzer<T> : ImageAnalysis.Analyzer {

    /**
     * Runs once per frame; the suppression covers reading imageProxy.image, which CameraX marks as
     * experimental.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        @SuppressLint("UnsafeOptInUsageError")
        val mediaImage = imageProxy.image ?: return
        // Degrees clockwise the frame must turn to be upright.
        val rotationDegrees = imageProxy.imageInfo.getRotationDegrees()
        val inferenceStartTimeMs = SystemClock.elapsedRealtime()

        val bytesAllocated: Int
        val image: InputImage

        // Limits rotation to right angles, because both branches below pass this value on
        // unchanged.
        Checks.check("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", rotationDegrees == 0 ||
            rotationDegrees == 90 ||
            rotationDegrees == 180 ||
            rotationDegrees == 270)
        // Only these two formats have a conversion branch below.
        Checks.check(
            "Only JPEG and YUV_420_888 are supported now",
            mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888
        )

        val planes = mediaImage.planes
        if (mediaImage.format == ImageFormat.JPEG) {
            bytesAllocated = mediaImage.planes[0].buffer.limit()
            Checks.check(
                "Only JPEG is supported now",
                mediaImage.format == ImageFormat.JPEG
            )

            // Create an input image from jpeg byte array
            if (planes != null && planes.size == 1) {
                val imageBuffer = planes[0].buffer
                // Rewinds so remaining() spans the whole JPEG even if the buffer was read before.
                imageBuffer.rewind()

                val jpegByteArray = ByteArray(imageBuffer.remaining())
                imageBuffer.get(jpegByteArray)

                // Decode the JPEG byte array to create a bitmap, rotate the bitmap,
                // and then create an InputImage from it.
                val bitmap = BitmapFactoryInstrumentation.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
                val width = bitmap.width
                val height = bitmap.height
                // Rotates the pixels themselves; for example, a 640x480 frame at 90 degrees
                // becomes 480x640. At 0 the full region is taken with no matrix.
                val rotatedBitmap = if (rotationDegrees == 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
                // Passes rotation 0 because the bitmap is already upright; passing rotationDegrees
                // again would turn it twice.
                image = InputImage.fromBitmap(rotatedBitmap, 0)
            } else {
                throw IllegalArgumentException(
                    "Unexpected image format, JPEG should have exactly 1 image plane"
                )
            }
        } else {
            // Theoretically, the buffer capacity is width * height * 3 / 2. But due to some
            // alignment / padding, buffer capacity could be slightly larger than that. Here we
            // just use width * height * 3 / 2 as an estimation.
            for (plane in planes) {
                // Resets each plane's position so every buffer is read from its start.
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            bytesAllocated = mediaImage.planes[0].buffer.limit() * 3 / 2
            // YUV frames keep their pixel layout, and rotationDegrees tells ML Kit how to orient
            // them.
            image = InputImage.fromMediaImage(
                mediaImage,
                rotationDegrees,
            )
        }

        // Run the detector unless it is closed or the frame is too small
        val analyzer = this as LipFaceDetectionTask
        // The cast above requires this analyzer to be a LipFaceDetectionTask; any other subclass
        // fails with ClassCastException.
        val detector = analyzer.faceDetector
        // Locks the detector so the closed check and the submission happen as one step against
        // other code holding the same lock.
        val task = synchronized(detector) {
            if (detector.isClosed.get()) {
                // A closed detector yields an already-failed task rather than throwing, so the
                // complete listener still runs and closes the frame.
                Tasks.forException(MlKitException("This detector is already closed!", 14))
            } else if (image.width >= 32 && image.height >= 32) {
                // Submits a DetectionTask for this image with the detector's executor and
                // cancellation token; the returned task carries its result.
                detector.taskRunner.callAfterLoad(
                    detector.executor,
                    DetectionTask(detector, image),
                    detector.cancellationSource.token
                )
            } else {
                Tasks.forException(MlKitException("InputImage width and height should be at least 32!", 3))
            }
        }

        // Holds the frame and its proxy so the result is handled against the image it came from.
        val resultHandler = LipFaceUpdater(this, mediaImage, imageProxy)
        val successListener = OnSuccessListener<Any?> { resultHandler(it) }
        // Results of successful tasks are handled on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
        // Closes the frame on success or failure; ImageAnalysis delivers no further frames until
        // the current ImageProxy is closed.
        task.addOnCompleteListener { imageProxy.close() }
    }
}
