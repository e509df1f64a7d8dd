/*
 * Wraps the DSShopsResult object from a response. parseSuccess ignores its XML argument and does
 * nothing.
 */
package com.renlelio.android.store.data.entity

import com.google.gson.annotations.SerializedName

import app.response.ResponseParser

data class StoreResponse(
    @field:SerializedName("DSShopsResult") val shopsResult: ShopsResult? = null
) : ResponseParser() {
    override fun parseSuccess(xmlResponse: String?) {
    }
}
