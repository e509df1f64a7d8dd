/*
 * Carries one boolean switch and two product code lists that Gson reads from config JSON.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * With its keys absent, shouldBlockPSE is false and both code lists are empty.
 */
public data class PSEBlocking(
    @field:SerializedName("shouldBlockPSE")
    val shouldBlockPSE: Boolean = false,
    @field:SerializedName("blockedCyteTixProductCodes")
    val blockedCyteTixProductCodes: List<String> = emptyList(),
    @field:SerializedName("blockedKnivesProductCodes")
    val blockedKnivesProductCodes: List<String> = emptyList(),
)
