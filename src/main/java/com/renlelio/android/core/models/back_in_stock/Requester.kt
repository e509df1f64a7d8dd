/*
 * Gson-mapped requester holding an optional customer ID and a required logged-in flag, both
 * private and reachable only through serialization and data-class members.
 */
package com.renlelio.android.core.models.back_in_stock

data class Requester (

            @com.google.gson.annotations.SerializedName("customerId")
    private val customerId: String? = null,

            @com.google.gson.annotations.SerializedName("loggedIn")
    private val loggedIn: Boolean

)
