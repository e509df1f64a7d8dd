package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Applies the loyalty comms preference once the SDK is ready.
 */
class LoyaltyCommsReadyListener(private val loyaltyOptIn: Boolean, private val marketingCloud: SalesforceNotifier) : SFMCSdkReadyListener {
    /**
     * Passes a LoyaltyCommsPreferenceUpdater carrying the opt-in value to sdk.mp.
     */
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(LoyaltyCommsPreferenceUpdater(loyaltyOptIn, marketingCloud))
    }
}
