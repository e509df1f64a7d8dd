/*
 * Runs one of nine deferred actions on a single target chosen by kind; unlike the two-argument
 * runnables here, the constructor takes the target first and the kind second. Most branches are
 * one call on the cast target. Branch 4 moves a lifecycle registry to ON_PAUSE and then ON_STOP
 * depending on counters and flags held on the observer. Branch 5 destroys two scene resources
 * after a readiness check.
 */
package app.runnables

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.G_2
import androidx.lifecycle.Lifecycle
import app.rendering.RenderChecks
import app.tasks.CaptureTask
import com.renlelio.android.order.presentation.OrderDetailsViewModel
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailViewModel

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class LifecycleActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The current config value is read when run() executes, not when the runnable is
            // created.
            0 -> (target as ActionConsumer).let { it.submit(it.config.current) }
            1 -> DeferredRelease.runPending(target as DeferredRelease)
            2 -> (target as CaptureTask).execute()
            3 -> (target as CallbackToFutureAdapter.a_2<Any?>).b(Exception("Failed to snapshot: OpenGLRenderer not ready."))

            4 -> {
                val processObserver = target as G_2
                val activityCount = processObserver.e
                val registry = processObserver.i
                // ON_PAUSE is sent only when e is 0, and f is set so the stop check below can see
                // that the pause happened.
                if (activityCount == 0) {
                    processObserver.f = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                // With e = 0 and d = 0, a single run sends ON_PAUSE and then ON_STOP and sets g.
                // With e = 1 and f still false, neither event is sent.
                if (processObserver.d == 0 && processObserver.f) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    processObserver.g = true
                }
            }

            5 -> {
                // ensureReady() runs first, so the two destroy(0) calls happen only after it
                // returns normally.
                RenderChecks.ensureReady()
                io.github.sceneview.a_2.d().destroy(0)
                io.github.sceneview.a_2.c().destroy(0)
            }

            6 -> {
                val function0 = target as Function0<*>
                function0.invoke()
            }

            7 -> (target as OrderDetailsViewModel).loadOrderDetails(false)

            else -> {
                // The view model and both arguments are read from the fragment when run()
                // executes; an argument that is not a String throws at the cast.
                val fragment = target as CreditOptionsDetailFragment
                (fragment.viewModelLazy.value as CreditOptionsDetailViewModel).loadCreditOptionsDetail(
                    fragment.primaryArgLazy.value as String,
                    fragment.secondaryArgLazy.value as String
                )
            }
        }
    }
}
