package com.renlelio.android.brands.chanel.data.network.dto

import com.google.gson.annotations.SerializedName
import app.banner3.ChanelImagesDTO

/**
 * ChanelImagesDTO is the type ChanelCategoryDeserializer produces from container and splitColumn
 * members.
 */
data class ChanelContentDTO(
    @SerializedName("dynamicAreaPageContent")
    val images: ChanelImagesDTO,
)
