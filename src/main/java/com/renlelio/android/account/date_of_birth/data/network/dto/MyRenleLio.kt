package com.renlelio.android.account.date_of_birth.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Null means the response left the flag out, not false.
 */
data class MyRenleLio(

    @JsonField("isPendingStatus")
    val isPendingStatus: Boolean? = null,

    @JsonField("isCRMAvailable")
    val isCRMAvailable: Boolean? = null
)
