/*
 * Store collection details, all nullable; collectionFromTime is also read from the alternate JSON
 * key listed in its annotation.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

class CollectionDTO(
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("collectionFromDate")
    val collectionFromDate: String?,
    @SerializedName(value = "collectionFromTime", alternate = ["addcollectionFromTimeress"])
    val collectionFromTime:String?,
)
