/*
 * Lets Gson map the JSON values "inactive" and "active" onto the RED and GREEN badge colours.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

enum class VoucherBadgingColor {
    @SerializedName("inactive")
    RED,
    @SerializedName("active")
    GREEN
}
