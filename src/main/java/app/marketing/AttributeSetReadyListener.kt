/*
 * Once the Marketing Cloud SDK is ready, passes an AttributeSetter for the stored name and value
 * to sdk.mp.
 */
package app.marketing

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class AttributeSetReadyListener(val attributeName: String, val attributeValue: String) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(AttributeSetter(attributeName, attributeValue))
    }
}
