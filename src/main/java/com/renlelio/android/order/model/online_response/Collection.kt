package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The date and time fields are stored as plain strings and never parsed here.
 */
class Collection {
    @b_2("collectionPointId") var collectionPointId: String? = ""
    @b_2("type") var type: String? = ""
    @b_2("storeName") var storeName: String? = ""
    @b_2("collectFromDate") var collectFromDate: String? = ""
    @b_2("collectFromTime") var collectFromTime: String? = ""
}
