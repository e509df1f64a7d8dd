/*
 * Holds two nullable status flags nested under the myRenleLio key.
 */
package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName

data class MyRenleLio(

    @SerializedName("isPendingStatus")
    val isPendingStatus: Boolean? = null,

    @SerializedName("isCRMAvailable")
    val isCRMAvailable: Boolean? = null
)
