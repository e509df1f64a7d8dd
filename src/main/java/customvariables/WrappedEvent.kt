/*
 * Adapts a K0_2 into a BaseAssetRequest by returning it unchanged from getBaseEvent.
 */
package customvariables

import com.solraren.android.sdk.K0_2
import app.events.BaseAssetRequest

class WrappedEvent(private val baseEvent: K0_2) : BaseAssetRequest() {
    override fun getBaseEvent(): K0_2 = baseEvent
}
