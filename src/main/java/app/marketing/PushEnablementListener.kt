package app.marketing

import android.os.Build
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushEnablementListener(private val marketingCloud: SalesforceNotifier) : PushModuleReadyListener {
    override fun ready(pmi: PushModuleInterface) {
        // Above S_V2 means API 33 or later, where notifications need a runtime permission. Older
        // versions leave the push state unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // verify if permission is enabled first and depending on that value trigger enable/disable
            // for OS 13+ whereby notification permission is required for app to show a push notification
            val permissionEnabled: Boolean = marketingCloud.notificationManagerCompatWrapper.areNotificationsEnabled()
            // Runs every time the module becomes ready, so the SDK follows the current permission
            // state.
            if (permissionEnabled) {
                pmi.pushMessageManager.enablePush()
            } else {
                pmi.pushMessageManager.disablePush()
            }
        }
    }
}
