/*
 * One class serves two callbacks and reads its two untyped fields differently in each. As a
 * guarded task it marks owner's items uploaded in a tracker's store. As an SDK-ready listener it
 * passes a DeviceIdCapture to sdk.mp. The field types must match the path used, or the casts throw
 * ClassCastException.
 */
package app.callbacks

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import guard.ExecutionGuard
import kotlin.jvm.internal.Ref
import app.marketing.DeviceIdCapture
import app.marketing.SalesforceNotifier

class SdkReadyTask(val deviceId: Any, val owner: Any) : ExecutionGuard.Task<Any?>, SFMCSdkReadyListener {
    override fun execute(): Any? {
        (deviceId as AccountTracker2).store.markUploaded(owner as Iterable<*>)
        return null
    }

    override fun ready(sdk: SFMCSdk) {
        val deviceIdRef = deviceId as Ref.ObjectRef<*>
        val salesforceNotifier = owner as SalesforceNotifier
        sdk.mp(DeviceIdCapture(deviceIdRef, salesforceNotifier))
    }
}
