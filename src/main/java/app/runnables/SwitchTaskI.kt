/*
 * Applies one of five actions built from target and extra, mostly camera-side bookkeeping. Kind 3
 * logs a fragment strict mode violation and then throws it, so running that task ends in an
 * exception every time. The last branch, reached by any kind outside 0 to 3, takes one gauge
 * reading and keeps it only when one is returned.
 */
package app.runnables

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.Violation
import app.bridge.CaptureSession
import com.google.firebase.perf.util.Timer
import gauges.GaugeCollector

class SwitchTaskI(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnerBridge = target as ActionConsumer
                val action = extra as androidx.camera.core.impl.m_2?
                val tracker = runnerBridge.captureCallbacks
                tracker.callbacks.remove(action)
                tracker.executors.remove(action)
            }

            1 -> {
                val callback = target as androidx.camera.camera2.internal.compat.g_2.c_2
                val session = extra as CameraCaptureSession?
                callback.a.onConfigureFailed(session)
            }

            2 -> {
                val queue = target as CaptureSession
                val completer = extra as CallbackToFutureAdapter.a_2?
                queue.attachCompleter(completer)
            }

            3 -> {
                val label = target as String?
                val violation = extra as Violation
                // The label is inserted through a string template, so a null label prints as
                // "null"; the violation is passed as the throwable, so its stack trace is logged
                // before it is thrown.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $label",
                    violation
                )
                throw violation
            }

            else -> {
                val collector = target as GaugeCollector
                val metric = extra as Timer?
                val reading = collector.collectReading(metric)
                // A null reading is skipped, so this branch only ever adds non-null entries to
                // readings.
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }
        }
    }
}
