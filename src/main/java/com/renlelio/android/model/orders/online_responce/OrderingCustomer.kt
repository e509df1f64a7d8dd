/*
 * Holds the ordering customer's id and email as Gson reads them, exposed through explicit getters
 * and setters; both values may be null.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class OrderingCustomer {
    @SerializedName("id")
    private var id: String? = ""

    @SerializedName("email")
    private var email: String? = ""

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun getEmail(): String? {
        return email
    }

    fun setEmail(email: String?) {
        this.email = email
    }

}
