package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Once the SDK is ready, lets PushEnablementListener switch push on or off to follow the
 * notification permission.
 */
class PushStateReadyListener(private val marketingCloud: SalesforceNotifier) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(PushEnablementListener(marketingCloud))
    }
}
