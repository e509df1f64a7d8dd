/*
 * When the push module is ready, reads the registration device ID and stores it in the shared Ref,
 * then passes it to the notifier's tokenCallback. Because the Ref is written first, a callback
 * that reads it sees the new value.
 */
package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import kotlin.jvm.internal.Ref

/**
 * Capture Salesforce deviceId
 */
class DeviceIdCapture(private val deviceIdRef: Ref.ObjectRef<String>, private val marketingCloud: SalesforceNotifier) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        val deviceId = pmi.registrationManager.deviceId
        deviceIdRef.element = deviceId
        // Also pass the deviceId on to the registered callback
        marketingCloud.tokenCallback.invoke(deviceId)
    }
}
