/*
 * A single Runnable whose run branches on id to one of eight unrelated actions, casting data to
 * the type each branch expects. A data object of the wrong type makes the cast throw only when run
 * is called. Ids 0 to 6 have their own branches, and any other id falls through to FastScroller.a.
 */
package app.background

import android.content.Context
import android.util.Log
import app.task.UiActionRunnable
import com.airbnb.lottie.LottieDrawable
import com.appsflyer.AFLogger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.l4digital.fastscroll.FastScroller
import tracing.TraceConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ActionRunnable(val data: Any?, val id: Int) : Runnable {

    override fun run() {
        when (this.id) {
            0 -> {
                val appContext = data as Context
                // With zero core threads, a maximum of one thread, a zero keep-alive and an
                // unbounded queue, the task runs on a single worker thread that ends once the
                // queue is empty.
                val bg = ThreadPoolExecutor(0, 0x1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                bg.execute(UiActionRunnable(appContext, 3))
            }
            1 -> {
                val drawable = data as LottieDrawable
                val semaphore = drawable.O
                val composition = drawable.s

                // O is acquired only after s is known to be non-null, and it is released in
                // finally so the permit is returned even if the call on s throws.
                if (composition == null) return
                try {
                    semaphore.acquire()
                } catch (e: InterruptedException) {
                    // interrupted while waiting; this progress update is skipped
                    Thread.currentThread().interrupt()
                    return
                }
                try {
                    composition.s(drawable.e.c())
                } finally {
                    semaphore.release()
                }
            }
            2 -> AFLogger.c(data as Function1<Any?, Unit>)
            3 -> {
                val startedAnimState = data as SideSheetBehavior.c_2
                val targetState = startedAnimState.a
                // b is cleared first. While l exists and continueSettling() reports true, the
                // state calls its own a(targetState) again; otherwise behavior.x(targetState) runs
                // only when k equals 2.
                startedAnimState.b = false
                val behavior = startedAnimState.`this$0`
                val safeDragHelper = behavior.l
                if (safeDragHelper != null && safeDragHelper.continueSettling()) {
                    startedAnimState.a(targetState)
                } else if (behavior.k == 2) {
                    behavior.x(targetState)
                }
            }
            4 -> {
                val taskRef = data as com.google.firebase.messaging.U_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${taskRef.a.action} finishing.")
                taskRef.b.d(null)
            }
            5 -> {
                val perfDynamicConfig = data as TraceConfig
                val performanceMonitoring = perfDynamicConfig.monitor
                val config = perfDynamicConfig.enabled
                // Both monitors receive the same enabled flag taken from the config.
                performanceMonitoring.primary.setEnabled(config)
                performanceMonitoring.secondary.setEnabled(config)
            }
            6 -> (data as Function0<*>).invoke()
            else -> FastScroller.a(data as FastScroller)
        }
    }
}
