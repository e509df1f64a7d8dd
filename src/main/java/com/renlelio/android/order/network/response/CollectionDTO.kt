package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so any of them may be absent.
 */
class CollectionDTO(
    @b_2("storeName")
    val storeName: String?,
    @b_2("collectionFromDate")
    val collectionFromDate: String?,
    @b_2(value = "collectionFromTime", alternate = ["addcollectionFromTimeress"])
    val collectionFromTime:String?,
)
