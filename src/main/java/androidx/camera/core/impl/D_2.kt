/*
 * Adapts one wrapped object, d, to four callback interfaces. Each callback casts d to the type it
 * needs, so an instance works only through the interface that matches what d really holds, and any
 * other call fails with ClassCastException. A remote-config result goes to the static AFb1tSDK.f.
 * A success result goes to d as a function. A completer is stored on the DeferrableSurface under
 * that surface's lock.
 */
package androidx.camera.core.impl

import crashlytics.analytics.AnalyticsBridge
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFg1ySDK
import com.appsflyer.internal.AFg1zSDK
import events.DisabledEventSource
import events.EventHandler
import events.EventSource
import com.google.android.gms.tasks.OnSuccessListener

class D_2(@JvmField val d: Any) : AFg1ySDK, CallbackToFutureAdapter.Resolver<Void?>,
    EventSource, OnSuccessListener<Any?> {
    override fun onRemoteConfigUpdateFinished(sdk: AFg1zSDK) {
        AFb1tSDK.f(d as AFb1tSDK, sdk)
    }

    override fun registerHandler(listener: EventHandler) {
        val analyticsBridge: AnalyticsBridge = d as AnalyticsBridge
        // Holding the bridge's lock, a listener that arrives while the logger is a
        // DisabledEventSource is also queued in pendingListeners. It is registered with the
        // current logger in both cases.
        synchronized(analyticsBridge) {
            if (analyticsBridge.logger is DisabledEventSource) {
                analyticsBridge.pendingListeners.add(listener)
            }
            analyticsBridge.logger.registerHandler(listener)
        }
    }

    override fun onSuccess(result: Any?) {
        (d as Function1<Any?, *>).invoke(result)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any {
        d as DeferrableSurface
        synchronized(d.a) {
            d.f = completer
        }
        // CallbackToFutureAdapter uses the returned object only as a debug tag, and this one
        // embeds d's toString.
        return "DeferrableSurface-close(" + d + ")"
    }
}
