/*
 * One class answers four callback interfaces, casting target and extra to whatever each callback
 * needs. Only b switches on kind; the other callbacks assume a fixed pair of types. An instance
 * must therefore be built with the target and extra that match the interface through which it will
 * be called.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks.DroppedEventReporter
import chain.TaskChain
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.concurrent.atomic.AtomicReference
import tasks.TaskListener
import ui.bottomnav.BottomNavController

class CallbackDispatcher : CallbackToFutureAdapter.b_2<Void?>, TaskChain.Step, TaskListener, NavigationBarView.b_2 {
    @JvmField val target: Any
    @JvmField val extra: Any
    @JvmField val kind: Int

    override fun execute(): Any? {
        val reporter = target as DroppedEventReporter
        val events = extra as Map<*, *>
        // Each map entry is a type name and a dropped count, recorded under the invalid-payload
        // reason.
        events.entries.forEach { (type, count) ->
            val hits = (count as Int).toLong()
            reporter.logger.recordDropped(hits, LogEventDropped.Reason.INVALID_PAYLOD, type as String)
        }
        return null
    }

    override fun b(completer: CallbackToFutureAdapter.a_2<Void?>): Any? = when (kind) {
        0 -> {
            val camera = target as CameraX
            val context = extra as Context
            // Camera setup runs on the camera's executor and receives the completer and start
            // time, so the future completes from that task; the returned string serves only as a
            // label.
            val initExecutor = camera.d
            val startTime = SystemClock.elapsedRealtime()
            initExecutor.execute(androidx.camera.core.f_2(camera, context, initExecutor, completer, startTime))
            "CameraX initInternal"
        }
        else -> {
            val completerRef = target as AtomicReference<CallbackToFutureAdapter.a_2<Void?>>
            val name = extra as String
            // Storing the completer lets other code complete or cancel the future later through
            // the shared reference.
            completerRef.set(completer)
            "$name-cancellation"
        }
    }

    override fun a(item: MenuItem) {
        val bottomNavController = target as BottomNavController
        val getNavType = extra as (Int) -> String?
        val itemId = item.itemId
        val contentType = getNavType(item.itemId)
        // The nav type goes into a bundle only when the lookup finds one; otherwise navigate
        // receives a null bundle.
        val bundle: Bundle? = if (contentType != null) {
            val bundle = Bundle()
            bundle.putString("nav_type", contentType)
            bundle
        } else {
            null
        }

        bottomNavController.navigate(itemId, bundle)
    }

    override fun continueWith(task: Task<*>): Any? {
        val handler = target as ConfigFetchHandler
        val headers = extra as Map<String, String>
        val minimumFetchIntervalInSeconds = 0L
        return handler.b(minimumFetchIntervalInSeconds, task, headers)
    }

    constructor(kind: Int, target: Any, extra: Any) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }
}
