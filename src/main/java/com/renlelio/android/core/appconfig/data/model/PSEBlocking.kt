package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * By default shouldBlockPSE is false and both product-code lists are empty.
 */
public data class PSEBlocking(
    @field:JsonField("shouldBlockPSE")
    val shouldBlockPSE: Boolean = false,
    @field:JsonField("blockedCyteTixProductCodes")
    val blockedCyteTixProductCodes: List<String> = emptyList(),
    @field:JsonField("blockedKnivesProductCodes")
    val blockedKnivesProductCodes: List<String> = emptyList(),
)
