package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Applies the marketing comms preference once the SDK is ready.
 */
class MarketingCommsReadyListener(
    private val marketingOptIn: Boolean,
    private val marketingCloud: SalesforceNotifier
) : SFMCSdkReadyListener {

    /**
     * Passes a MarketingCommsPreferenceUpdater carrying the opt-in value to sdk.mp.
     */
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(MarketingCommsPreferenceUpdater(marketingOptIn, marketingCloud))
    }
}
