/*
 * Wraps the object found under the JSON key jcr:content as ChanelContentDTO.
 */
package com.renlelio.android.brands.chanel.data.network.dto

import com.google.gson.annotations.SerializedName

data class ChanelContentCategoriesDTO(
    @SerializedName("jcr:content")
    val content: ChanelContentDTO,
)
