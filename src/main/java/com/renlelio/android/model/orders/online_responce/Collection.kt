package com.renlelio.android.model.orders.online_responce

import h.k.d.a0.b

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
