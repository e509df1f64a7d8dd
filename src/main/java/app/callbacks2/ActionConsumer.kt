/*
 * Handles two kinds of callbacks chosen by `kind`. Kind 0 records an opt-in: `target` must be a
 * Context and the accepted value an SdkComponents. Any other kind passes a new Activity to an
 * `l0_2` controller held in `target`. Wrong types make the casts throw ClassCastException. Opt-in
 * writes a false flag into the "cs_app" preferences, resets FORGET_ME, notifies handlers and the
 * state bridge, and logs a result based on the user ID.
 */
package app.callbacks2

import android.app.Activity
import android.app.Application
import android.content.Context
import app.core.ConnectivityMonitor
import app.core.SessionRuntime
import app.events.HashedPreferences
import app.events.SdkComponents
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.api.bridge.xpf.SDKStateChangeType
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.core.utils.h_2
import com.solraren.android.internal.core.telemetry.Telemetry
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.X9_2
import com.solraren.android.sdk.l0_2

class ActionConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // Opt-in, target is a Context
            0 -> {
                val context = target as Context
                val components = t as SdkComponents
                val preferences = context.getSharedPreferences("cs_app", Context.MODE_PRIVATE)
                // The flag is written only when `h_2.b` returns false for this name. It is stored
                // under the hashed key, not the plain name.
                if (!h_2.b("optout_data_collection")) {
                    preferences.edit()
                        .putBoolean(HashedPreferences.hash("optout_data_collection"), false)
                        .apply()
                }
                SolrarenModule.c(context.applicationContext)
                SolrarenModule.e().e(PreferencesKey.FORGET_ME, false)
                ConnectivityMonitor.getInstance(context.applicationContext as Application).optInHandler.a()
                // The activity lookup runs only when a SessionRuntime exists. `d.get()` may return
                // null, in which case `l0_2.a` is skipped.
                if (SessionRuntime.instance != null) {
                    SolrarenModule.c(context)
                    val activity = SolrarenModule.d().d.get()
                    if (activity != null) {
                        val controller = SessionRuntime.instance.sessionController
                        l0_2.a(activity, controller.s, controller.g)
                    }
                }
                val monitor = ConnectivityMonitor.getInstance(context.applicationContext as Application)
                monitor.consentHandler.a()
                val stateBridge = monitor.stateBridge
                stateBridge.notifyStateChange(SDKStateChangeType.OPT_IN, true, null)
                // Only entries whose `a()` returns true get `i.b()` called. The others are left as
                // they are.
                for ((_, value) in X9_2.g_4) {
                    if (value.a()) {
                        value.i.b()
                    }
                }
                Telemetry.a("opt_in")
                val userId = components.primary.b.getUserId()
                val logger = RecordingSink.logger
                // The wording depends only on whether `getUserId` returns null. Every step above
                // has already run in both cases.
                if (userId != null) {
                    logger.h("Opt-in successful. User ID: %s", userId)
                } else {
                    logger.h("Opt-in failed. User ID: %s", "UNKNOWN")
                }
            }
            // Activity change, target is the controller
            else -> {
                // This branch takes every `kind` other than 0.
                val controller = target as l0_2
                val activity = t as Activity
                // The activity is stored on `m` before the queue `h.a` is handed to `k`, and
                // before `j` and `p` receive the activity.
                controller.m = activity
                val queue = controller.h.a
                controller.k.a(queue)
                controller.j.a(activity)
                controller.p.a(activity)
            }
        }
    }
}
