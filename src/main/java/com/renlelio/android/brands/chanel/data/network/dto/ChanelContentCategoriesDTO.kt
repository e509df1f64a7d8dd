package com.renlelio.android.brands.chanel.data.network.dto

import serialization.JsonField

/**
 * The wrapped content sits under the literal key "jcr:content", colon included.
 */
data class ChanelContentCategoriesDTO(
    @JsonField("jcr:content")
    val content: ChanelContentDTO,
)
