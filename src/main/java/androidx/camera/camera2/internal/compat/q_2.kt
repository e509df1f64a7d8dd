/*
 * Runnable selecting by d among deferred jobs on e and f: a session callback, delivering a
 * captured image once, removing a finished effect, forcing a high-priority upload, and adding to a
 * wish list. The image branch enforces main-thread use and capture order. The upload branch always
 * releases its latch.
 */
package androidx.camera.camera2.internal.compat

import wishlist.action.WishListActionPresenter
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.fragment.app.SpecialEffectsController
import checks.Preconditions
import com.google.android.datatransport.Priority
import reporting.ReportSender
import app.runnables.PresentationActionRunnable
import runtime.TransportImpl
import runtime.TransportRuntime
import app.tasks.CallbackHolder
import tasks.ImageCaptureTask
import threads.ThreadChecks
import java.util.concurrent.CountDownLatch

class q_2(
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val f: Any
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e and f
        when (d) {
            0 -> {
                val stateHolder = e as g_2.c_2
                val session = f as CameraCaptureSession
                d_2.b(stateHolder.a, session)
                return
            }
            1 -> {
                val task = e as ImageCaptureTask
                val imageProxy = f as androidx.camera.core.m_2
                val callbackHolder = task.callbackHolder as CallbackHolder
                callbackHolder.javaClass
                // The main-thread check runs before completed is read, so this branch must run on
                // the main thread.
                ThreadChecks.checkMainThread()
                // completed prevents a second delivery: the first run marks the holder and
                // dispatches the image, and later runs with the same holder do nothing.
                if (!callbackHolder.completed) {
                    // checkState fails unless capturedFuture is already done, which enforces that
                    // the capture step finished before the final result.
                    Preconditions.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        callbackHolder.captureState.capturedFuture.isDone()
                    )
                    callbackHolder.markCompleted()
                    val dispatcher = callbackHolder.request
                    // The image is not handled inline; it goes out through the request's app
                    // executor as selector 2 of PresentationActionRunnable.
                    dispatcher.appExecutor().execute(PresentationActionRunnable(2, dispatcher, imageProxy))
                }
                return
            }
            3 -> {
                val specialEffectsController = e as SpecialEffectsController
                val runningEffect = f as SpecialEffectsController.b_2
                // The running effect is removed from both collections, b and c.
                specialEffectsController.b.remove(runningEffect)
                specialEffectsController.c.remove(runningEffect)
                return
            }
            4 -> {
                val evntsLogger = e as ReportSender
                val countDownLatch = f as CountDownLatch
                evntsLogger.javaClass
                // Any exception from the upload path is swallowed so that countDown still runs. A
                // thread waiting on the latch is released whether or not the send succeeded.
                try {
                    val transportFactory = evntsLogger.transport
                    val sendingPriority = Priority.HIGHEST
                    // Only a TransportImpl exposes transportContext. That context, set to HIGHEST
                    // priority, is passed to the uploader together with 1.
                    if (transportFactory is TransportImpl<*>) {
                        val eventInternal = (transportFactory as TransportImpl<*>).transportContext.withPriority(sendingPriority)
                        TransportRuntime.getInstance().uploader.logAndUpdateState(eventInternal, 1)
                    } else {
                        // Any other transport is only logged, at level 5 (WARN), and only if that
                        // tag is loggable.
                        if (Log.isLoggable("TRuntime.ForcedSender", 5)) {
                            Log.w(
                                "TRuntime.ForcedSender",
                                String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.",
                                    transportFactory
                                )
                            )
                        }
                    }
                } catch (ignored: Exception) {
                }
                countDownLatch.countDown()
                return
            }
            else -> {
                val presenter = e as WishListActionPresenter
                val actionModel = f as WishListActionPresenter.ActionModel
                presenter.addToWishList(actionModel)
                return
            }
        }
    }
}
