package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both phone numbers may be null. Has no equals override.
 */
class Contact {
    @b_2("primaryPhone") var primaryPhone: String? = ""
    @b_2("secondaryPhone") var secondaryPhone: String? = ""
}
