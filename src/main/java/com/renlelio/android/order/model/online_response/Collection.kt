/*
 * Carries a delivery's collection-point fields as raw strings. Any of them may be null or empty,
 * and dates and times arrive unparsed.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Collection {
    @SerializedName("collectionPointId") var collectionPointId: String? = ""
    @SerializedName("type") var type: String? = ""
    @SerializedName("storeName") var storeName: String? = ""
    @SerializedName("collectFromDate") var collectFromDate: String? = ""
    @SerializedName("collectFromTime") var collectFromTime: String? = ""
}
