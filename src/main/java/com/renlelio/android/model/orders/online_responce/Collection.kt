package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName as b

/**
 * Without an equals override, instances compare by identity only.
 */
class Collection {
    @b("collectionPointId")
    var collectionPointId: String? = ""

    @b("type")
    var type: String? = ""

    @b("storeName")
    var storeName: String? = ""

    @b("collectFromDate")
    var collectFromDate: String? = ""

    @b("collectFromTime")
    var collectFromTime: String? = ""
}
