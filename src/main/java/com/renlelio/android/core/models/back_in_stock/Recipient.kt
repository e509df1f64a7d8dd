package com.renlelio.android.core.models.back_in_stock

/**
 * Both fields default to null, so either may be absent.
 */
data class Recipient (
            @c8.b_2("type")
    private val type: String? = null,

            @c8.b_2("toAddress")
    private val toAddress: String? = null

    )
