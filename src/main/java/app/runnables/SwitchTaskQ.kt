/*
 * Dispatches on kind to one of five actions on the single target: a call on a camera object,
 * completing a pending callback, detaching a preview stream, passing an event array to the logger,
 * and reloading a product section. Any kind outside 0 to 3 reloads the section detail view model
 * read from the fragment.
 */
package app.runnables

import camera.PendingCallback
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFh1ySDK
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel
import app.ui3.PreviewStopAction

class SwitchTaskQ(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val upstream = target as androidx.camera.core.p_2
                upstream.b()
            }

            1 -> {
                val callback = target as PendingCallback
                callback.complete()
            }

            2 -> {
                val previewStopAction = target as androidx.camera.view.c_2.a_2
                // The target is cast twice, first to c_2.a_2 and then to PreviewStopAction, so it
                // must be an instance of both or the second cast fails.
                val cameraProvider = previewStopAction as PreviewStopAction
                cameraProvider.detachStream();
            }

            3 -> {
                // The cast allows null, and a null array is passed to AFLogger.a unchanged.
                val events = target as Array<AFh1ySDK>?
                AFLogger.a(events)
            }

            else -> {
                // The view model holder is read and cast when the task runs, not when it is built.
                val fragment = target as ProductSectionDetailBottomSheetDialogFragment
                (fragment.viewModel.value as ProductSectionDetailViewModel).reload()
            }
        }
    }
}
