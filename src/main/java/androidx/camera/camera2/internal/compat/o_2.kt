/*
 * Runnable selecting by d among five deferred jobs on e and f: a session-closed notification,
 * preparing a Surface for a camera SurfaceRequest, cancelling a task, finishing a pending hide
 * event, and storing an event batch. Each branch casts its arguments and works only through the
 * objects it was given.
 */
package androidx.camera.camera2.internal.compat

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.work.impl.utils.futures.AbstractFuture
import batch.EventBatch
import com.solraren.android.sdk.l0_2
import com.solraren.android.sdk.s2_2
import com.solraren.android.sdk.w2_2
import com.google.common.util.concurrent.ListenableFuture
import texture.SurfaceResultCallback
import texture.TextureFrameSource
import workers.WorkerWrapper

class o_2(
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
                stateHolder.a.onClosed(session)
                return
            }
            1 -> {
                val frameSource = e as TextureFrameSource
                val request = f as SurfaceRequest
                // The pending count is raised before the surface is offered, so this request is
                // counted from the start.
                frameSource.pendingSurfaceCount++
                val surfaceState = frameSource.surfaceState
                surfaceState.setAttached(true)
                surfaceState.release()
                val textureId = surfaceState.textureId
                // A SurfaceTexture is built on the state's textureId, and its default buffer takes
                // the request's resolution b. For example, a 1920x1080 resolution gives a
                // 1920x1080 buffer.
                val surfaceTexture = SurfaceTexture(textureId)
                val resolution = request.b
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val executor = frameSource.executor

                val resultCallback = SurfaceResultCallback(frameSource, surfaceTexture, surface)

                // The surface is provided together with the frame source's executor and a callback
                // that holds the texture and surface. After that, frame-available events are
                // routed to frameSource on its handler.
                request.a(surface, executor, resultCallback)
                surfaceTexture.setOnFrameAvailableListener(frameSource, frameSource.handler)
                return
            }
            2 -> {
                val workerWrapper = e as WorkerWrapper
                val task = f as ListenableFuture<*>
                // The task is cancelled only when the state d of the wrapper's result future is an
                // AbstractFuture.b_2. Passing true lets a running task be interrupted.
                if (workerWrapper.resultFuture.d is AbstractFuture.b_2) {
                    task.cancel(true)
                }
                return
            }
            3 -> {
                val tracker = e as l0_2
                val eventBuilder = f as s2_2.a_2
                // The steps run in this order: the builder is passed to f, the
                // is_hide_event_pending key is handed to e.a.g, d.d.b is called, k.a.d is set, and
                // o is cleared to null.
                tracker.f.a(eventBuilder)
                tracker.e.a.g("is_hide_event_pending")
                tracker.d.d.b()
                tracker.k.a.d = true
                tracker.o = null
                return
            }
            else -> {
                val replayState = e as w2_2
                val eventBatch = f as EventBatch
                // Storing through i and calling z.a share one try block. If storing throws, z.a is
                // skipped, the exception goes to C.c with the message, and nothing is rethrown.
                try {
                    replayState.i.b(eventBatch)
                    replayState.z.a()
                } catch (e: Exception) {
                    replayState.C.c(
                        e,
                        "Something went wrong while trying to store or dispatch."
                    )
                }
                return
            }
        }
    }
}
