/*
 * Performs one of three actions that take a target and two extra arguments. Kind 0 registers a
 * capture callback together with its executor, the counterpart of the removal in SwitchTaskI kind
 * 0. Kind 1 ends a view transition in a container and then notifies a completion object. Any other
 * kind forwards all three values to a static GaugeManager call.
 */
package app.runnables

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DefaultSpecialEffectsController
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import java.util.concurrent.Executor

class SwitchTaskK(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val extra: Any?, @JvmField val extra2: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnerBridge = target as ActionConsumer
                val executor = extra as Executor?
                val useCase = extra2 as androidx.camera.core.impl.m_2?
                val tracker = runnerBridge.captureCallbacks
                // The use case goes into both the callback collection and the executor map keyed
                // by it, so a later removal has to clear both.
                tracker.callbacks.add(useCase)
                tracker.executors.put(useCase, executor)
            }

            1 -> {
                val container = target as ViewGroup
                val view = extra as View?
                val complete = extra2 as DefaultSpecialEffectsController.a_2
                // endViewTransition runs first, so the container has ended the view's transition
                // before the chained call on the completion object.
                container.endViewTransition(view)
                complete.c.a.c(complete)
            }

            else -> {
                val manager = target as GaugeManager?
                val level = extra as String?
                val state = extra2 as ApplicationProcessState?
                GaugeManager.a(manager, level, state);
            }
        }
    }
}
