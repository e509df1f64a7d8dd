/*
 * Describes a collection point and when pickup may start; the date and time stay as raw strings
 * with no parsing, and every field defaults to empty.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class Collection {
    @SerializedName("collectionPointId")
    var collectionPointId: String? = ""

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("storeName")
    var storeName: String? = ""

    @SerializedName("collectFromDate")
    var collectFromDate: String? = ""

    @SerializedName("collectFromTime")
    var collectFromTime: String? = ""
}
