package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName as b

/**
 * Without an equals override, two instances match only when identical.
 */
class Contact {
    @b("primaryPhone")
    var primaryPhone: String? = ""

    @b("secondaryPhone")
    var secondaryPhone: String? = ""
}
