/*
 * Wraps one untyped target so it can act as a guarded task, a swipe-refresh callback, a Salesforce
 * SDK ready listener and a future resolver. Each callback casts target to the type it needs. Only
 * the invoked callback matters, so target must match that path or the cast throws
 * ClassCastException. The camera path does the most work: it starts auto-exposure precapture and
 * reports the outcome through a future's completer.
 */
package app.callbacks

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.A_2
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.b0_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import camera.CaptureFlow
import camera.CompleterCallback
import com.solraren.android.core.utils.d_2
import com.solraren.android.sdk.m0_2
import com.solraren.android.sdk.t1_2
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import core.CoreUtilTask
import guard.ExecutionGuard
import app.marketing.RegistrationAttributesUpdater
import app.marketing.SalesforceNotifier
import options.CaptureOptions
import java.io.File
import java.util.Collections

class TaskAdapter(val target: Any) : ExecutionGuard.Task<Any?>, SwipeRefreshLayout.f_2, SFMCSdkReadyListener,
    CallbackToFutureAdapter.Resolver<Any?>, t1_2.b_2 {
    override fun a() {
        val consentStore = (target as m0_2).a
        val file = File(consentStore.path)
        d_2.b(file)
        m0_2.f.g("Wiped storage.")
    }

    /**
     * Whether or not a request is sent, the holder's preCaptureTriggered ends up true. The
     * returned string is the tag that CallbackToFutureAdapter uses to label the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val holder = target as CaptureFlow.Holder
        val snapshot = holder.cameraControl.cameraState
        // An inactive camera fails the future at once with OperationCanceledException and submits
        // no request.
        if (!snapshot.isActive) {
            completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            val builder = A_2.a_2()
            builder.c = snapshot.template
            builder.f = true
            val config = X_2.P()
            // The only option set on the request is the auto-exposure precapture trigger, with the
            // value START.
            config.S(
                CaptureOptions.optionFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            builder.c(CaptureOptions(b0_2.O(config)))
            builder.b(CompleterCallback(completer))
            // The request is sent as a one-item list through the camera control held in the state
            // snapshot, with the completer carried by CompleterCallback.
            snapshot.cameraControl.submitRequests(Collections.singletonList(builder.d()))
        }
        holder.state.preCaptureTriggered = true
        return "AePreCapture"
    }

    override fun execute(): Any? = (target as CoreUtilTask).runTask()

    /**
     * When the SDK is ready, a RegistrationAttributesUpdater built around the notifier is passed
     * to sdk.mp.
     */
    override fun ready(sdk: SFMCSdk) {
        val salesforceNotifier = target as SalesforceNotifier
        sdk.mp(RegistrationAttributesUpdater(salesforceNotifier))
    }
}
