/*
 * A Runnable that uses d to pick one of ten jobs on e, and each branch casts e to its own type.
 * The jobs include camera and tracker callbacks, replaying a pending hover exit in Compose,
 * detaching a view renderable, recording an app-start timing, calling a plain function, starting
 * view-model requests, and showing a debugger warning toast. Any d above 8 is treated as the
 * debugger-warning case.
 */
package androidx.camera.core.impl

import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.compose.ui.platform.AndroidComposeView
import androidx.room.m_2
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.scan.presentation.CaptureViewModel
import org.acra.ACRA
import preconditions.ThreadChecks
import reporting.DebuggerWarning
import tracking.Tracker

class w_2(@JvmField val e: Any, @JvmField val d: Int) : Runnable {
    override fun run() {
        when(d) {
            0 -> {
                e as Camera2CameraImpl.d_2
                e.a()
            }

            1 -> {
                e as Tracker.Task
                e.execute()
            }
            2 -> {
                e as AndroidComposeView
                // The flag V0 is cleared first. After that, P0 must be non-null and an
                // ACTION_HOVER_EXIT, or run throws NullPointerException or IllegalStateException
                // before Y gets the event.
                e.V0 = false
                val event = e.P0
                event!!

                val isHoverExit = event.actionMasked == MotionEvent.ACTION_HOVER_EXIT
                check(isHoverExit) { "The ACTION_HOVER_EXIT event was not cleared." }
                e.Y(event)
            }

            3 -> {
                e as m_2

                // The observer property is read before it is initialized, so this always fails.
                throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            }

            4 -> {
                e as ViewRenderable
                // This must run on the UI thread. A second run finds m already null and does
                // nothing, so u is removed from the manager's collection only once.
                ThreadChecks.checkUiThread()
                val viewAttachmentManager = e.m
                if (viewAttachmentManager != null) {
                    viewAttachmentManager.a.i.remove(e.u)
                    e.m = null
                }
            }

            5 -> {
                e as AppStartTrace
                // A timer already in s means this pre-draw point was recorded before, so only the
                // first run builds the metric.
                if (e.s != null) {
                    return
                }

                e.f.javaClass

                e.s = Timer()

                // Builds a named sub-record from e.b()'s d and from e.b().b applied to the new
                // timer, then attaches it to the shared builder h before h goes to e.f.
                val builder = com.google.firebase.perf.v1.i_2.z()
                builder.r("_experiment_preDrawFoQ")
                builder.p(e.b().d)
                builder.q(e.b().b(e.s))
                val build = builder.build()

                val v1Builder = e.h
                v1Builder.k(build)

                e.f(v1Builder)
            }
            6 -> {
                e as Function0<*>
                e.invoke()
            }
            7 -> {
                e as MelroFenBottomSheetDialogFragment
                e.viewModel.getMelroFen(e.surveyKeyLazy.value, e.productIdLazy.value, e.orderNumberLazy.value, e.customerIdLazy.value)
            }
            8 -> {
                e as CaptureViewModel
                e.makeBarcodeRequest()
            }
            else -> {
                e as DebuggerWarning

                e.javaClass

                // Looper.prepare gives this thread a message loop so a Toast can be shown, and it
                // throws if the thread already has one. Looper.loop then blocks this thread until
                // that looper quits.
                Looper.prepare()

                val context = e.context
                try {
                    Toast.makeText(context, "Warning: Acra may behave differently with a debugger attached", Toast.LENGTH_LONG).show()
                } catch (e: RuntimeException) {
                    ACRA.log.javaClass
                    Log.w(ACRA.LOG_TAG, "Could not send crash Toast", e)
                }
                Looper.loop()
            }
        }
    }
}
