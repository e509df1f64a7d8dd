package com.renlelio.android.core.models.back_in_stock

/**
 * loggedIn has no default, so every construction must supply it.
 */
data class Requester (

            @c8.b_2("customerId")
    private val customerId: String? = null,

            @c8.b_2("loggedIn")
    private val loggedIn: Boolean

)
