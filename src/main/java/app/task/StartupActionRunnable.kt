/*
 * Runs one of several unrelated actions on a single stored target, chosen by the Int kind given at
 * construction, so one Runnable class can be posted for many jobs. run casts target to the type
 * that kind expects, so a mismatched pair throws ClassCastException only when run executes. Most
 * kinds make one or two calls on the target, and any kind above 8 or below 0 goes to the else
 * branch. Kind 6 performs a long setup of a TraceConfig: it fills its context, package name,
 * resolver, rate limiter, state tracker and transport, builds application info, marks it
 * initialized, then drains queued events onto its executor.
 */
package app.task

import android.content.pm.PackageManager
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import app.checks.TargetChecks
import app.perf.LogTransport
import app.perf.RateLimiter
import app.perf.TraceConfig
import app.perfconfig.PerfConfigResolver
import app.perfstate.AppStateTracker
import app.work.PairActionRunnable
import com.appsflyer.AFLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.ConfigurationConstants.LogSourceName
import com.renlelio.android.product_common.multi_sku.picker.ElmeLiaPickerPresenter
import com.renlelio.android.sign_in.auth0.SignInViewModel
import com.newrelic.agent.android.background.ApplicationStateMonitor
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1

class StartupActionRunnable(target: Any?, kind: Int) : Runnable {

    /**
     * Both fields are fixed at construction and read only by run.
     */
    val kind:Int
    val target:Any?

    init {
        this.kind =kind
        this.target = target
    }

    /**
     * Each branch that completes ends with a return; only kind 6 loops, and it leaves through its
     * return once the pending queue is empty.
     */
    override fun run() {
        when (kind) {

            0 -> {
                val scripts = target as DeferredAction
                // This action always fails.
                throw NullPointerException()
            }

            1 -> {
                val repeater = target as SurfaceRequest
                repeater.d.cancel(true)
                return
            }

            2 -> {
                val removeRunnable = target as DeferrableSurface
                removeRunnable.a()
                return
            }

            3 -> {
                TargetChecks.check(target)
                // This action always fails after the check.
                throw NullPointerException()
            }

            4 -> {
                val completion = target as Function1<Any?, Unit>
                AFLogger.c(completion)
                return
            }
            5 -> {
                val factory = target as FirebaseMessaging
                if (factory.f.b()) {
                    factory.g()
                }
                return
            }

            6 -> {
                val interfaceFactory = target as TraceConfig
                val firebaseApp = interfaceFactory.firebaseApp
                firebaseApp.checkNotDeleted()
                interfaceFactory.appContext = firebaseApp.applicationContext
                // packageName is read from the context assigned just before, so these two
                // assignments must stay in this order.
                interfaceFactory.packageName = interfaceFactory.appContext.packageName
                interfaceFactory.configResolver = PerfConfigResolver.getInstance()
                val context = interfaceFactory.appContext
                val unit = TimeUnit.MINUTES
                // The values 100L and 1L with TimeUnit.MINUTES configure the RateLimiter built on
                // the next line.
                val rateLimit = com.google.firebase.perf.util.f_2(100L, 1L, unit)
                interfaceFactory.rateLimiter = RateLimiter(context, rateLimit)
                interfaceFactory.appStateTracker = AppStateTracker.getInstance()
                val transportFactoryProvider = interfaceFactory.transportFactoryProvider
                val configResolver = interfaceFactory.configResolver
                // Creates the shared LogSourceName instance lazily under a lock on its class, so
                // two threads running this block do not both create one.
                val logSourceName = synchronized(LogSourceName::class.java) {
                    if (LogSourceName.b == null) {
                        LogSourceName.b = LogSourceName()
                    }
                    LogSourceName.b
                }
                // Prefer the remotely configured log source, then the cached one, then the default.
                val remoteConfigValueOrDefault =
                    configResolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                // The remote value, which is -1 when nothing is configured, is looked up like any
                // other key. If the map has no entry for it, mappedLogSource stays null and the
                // cached-or-default path runs.
                val logSourceMap = LogSourceName.c
                val mappedLogSource =
                    if (logSourceMap.containsKey(remoteConfigValueOrDefault)) logSourceMap[remoteConfigValueOrDefault] else null
                val logSource: String
                if (mappedLogSource != null) {
                    logSource = mappedLogSource
                    // A value found in the map is written to deviceCache before it is used.
                    configResolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", mappedLogSource)
                } else {
                    val cached = configResolver.cachedString(logSourceName)
                    logSource = if (cached.b()) cached.a() else "FIREPERF"
                }
                // The transport is built only after logSource has been chosen on one of the two
                // branches.
                interfaceFactory.transport = LogTransport(transportFactoryProvider, logSource)
                val appStateTracker = interfaceFactory.appStateTracker
                val instance = TraceConfig.instance
                // Registers TraceConfig.instance, which need not be this target, through a
                // WeakReference, so the tracker's list does not keep it reachable. The add is done
                // while holding the list's own lock.
                val reference = WeakReference(instance)
                synchronized(appStateTracker.stateListeners) {
                    appStateTracker.stateListeners.add(reference)
                }
                val applicationInfo = com.google.firebase.perf.v1.c_2.s()
                interfaceFactory.applicationInfo = applicationInfo
                val firebaseApp1 = interfaceFactory.firebaseApp
                firebaseApp1.checkNotDeleted()
                applicationInfo.m(firebaseApp1.options.applicationId)
                val androidInfo = com.google.firebase.perf.v1.a_2.n()
                androidInfo.h(interfaceFactory.packageName)
                androidInfo.i()
                val context1 = interfaceFactory.appContext
                // versionName stays empty when the lookup throws NameNotFoundException or returns
                // a null versionName, so androidInfo always receives a non-null string.
                var versionName = ""
                try {
                    val name = context1.packageManager.getPackageInfo(context1.packageName, 0).versionName
                    if (name != null) {
                        versionName = name
                    }
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                androidInfo.j(versionName)
                applicationInfo.j(androidInfo)
                // isInitialized is set only after applicationInfo is fully built and before the
                // queue is drained.
                interfaceFactory.isInitialized.set(true)
                // Send the events that were queued before initialization finished.
                while (true) {
                    // Emptiness is re-checked on each pass, and a null poll result is skipped.
                    // Each event is handed to executor as a PairActionRunnable with kind 3 rather
                    // than processed inline.
                    val queue = interfaceFactory.pendingEvents
                    if (queue.isEmpty()) {
                        return
                    }
                    val event = queue.poll()
                    if (event != null) {
                        interfaceFactory.executor.execute(PairActionRunnable(3, interfaceFactory, event))
                    }
                }
            }

            7 -> {
                val pick = target as ElmeLiaPickerPresenter
                pick.onProductDataChanged()
                return
            }

            8 -> {
                val pick = target as SignInViewModel
                pick.savedState
                return
            }

            else -> {
                // Every kind not matched above, including negative ones, ends here, so a wrong
                // kind surfaces as a ClassCastException against ApplicationStateMonitor.
                val infoSupplier = target as ApplicationStateMonitor
                ApplicationStateMonitor.b(infoSupplier)
                return
            }

        }
    }


}
