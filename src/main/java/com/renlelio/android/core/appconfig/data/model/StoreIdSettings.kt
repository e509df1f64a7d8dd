package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * When fields are missing, the version defaults to 0 and the mapping to an empty object, so
 * neither is null.
 */
data class StoreIdSettings(
    @field:SerializedName("storeIdMapVersion") val stockMapVersion: Int = 0,
    @field:SerializedName("storeIdMapping") private val stockIdMapJson: JsonObject = JsonObject(),
) {
    // The store id mapping serialised back to JSON text, built on first use.
    @Transient
    val stockIdMapLazy: Lazy<String> = lazy {
        stockIdMapJson.toString()
    }
}
