/*
 * Holds four delivery message strings that start empty and can change only through parse, because
 * their setters are private. Keys missing from the JSON set the matching field to an empty string.
 */
package com.renlelio.android.core.models.basket

import org.json.JSONObject

class DeliveryQualifications {

    private companion object {
        private const val BELOWTHRESOLDMESSAGE = "belowThresholdMessage"
        private const val FREECLICKANDCOLLECTMESSAGE = "freeClickAndCollectMessage"
        private const val FREEDELIVERYMESSAGE = "freeDeliveryMessage"
        private const val MOREDELIVERYOPTIONSMESSAGE = "moreDeliveryOptionsMessage"
    }

    var belowThresholdMessage: String = ""
        private set

    var freeClickAndCollectMessage: String = ""
        private set

    var freeDeliveryMessage: String = ""
        private set

    var moreDeliveryOptionsMessage: String = ""
        private set

    /** Method to parse for [DeliveryQualifications] object **/
    fun parse(jo: JSONObject) {
        // Each call overwrites all four fields, so a later parse fully replaces the earlier
        // values.
        belowThresholdMessage = jo.optString(BELOWTHRESOLDMESSAGE)
        freeClickAndCollectMessage = jo.optString(FREECLICKANDCOLLECTMESSAGE)
        freeDeliveryMessage = jo.optString(FREEDELIVERYMESSAGE)
        moreDeliveryOptionsMessage = jo.optString(MOREDELIVERYOPTIONSMESSAGE)
    }
}
