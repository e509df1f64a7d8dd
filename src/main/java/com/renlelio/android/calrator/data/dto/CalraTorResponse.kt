package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * An empty list makes toMessageParts return null.
 */
data class CalraTorResponse(
    @JsonField("calraTor") val calraTor: List<CalraTor>
)
