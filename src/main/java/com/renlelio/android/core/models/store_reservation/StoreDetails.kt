/*
 * Gson-mapped store reference holding one branch number, which defaults to an empty string.
 */
package com.renlelio.android.core.models.store_reservation

import com.google.gson.annotations.SerializedName

data class StoreDetails(
    @SerializedName("branchNumber")
    var branchNumber: String? = "") {

    override fun toString(): String = "StoreDetails(branchNumber=${this.branchNumber})"
}
