/*
 * Gson-mapped recipient with an optional type and target address, both private, so only
 * serialization and the generated data-class members read them.
 */
package com.renlelio.android.core.models.back_in_stock

data class Recipient (
            @com.google.gson.annotations.SerializedName("type")
    private val type: String? = null,

            @com.google.gson.annotations.SerializedName("toAddress")
    private val toAddress: String? = null

    )
