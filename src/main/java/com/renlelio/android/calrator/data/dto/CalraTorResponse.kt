/*
 * Top-level Gson response: a list of product entries under "calraTor".
 */
package com.renlelio.android.calrator.data.dto

import com.google.gson.annotations.SerializedName

data class CalraTorResponse(
    @SerializedName("calraTor") val calraTor: List<CalraTor>
)
