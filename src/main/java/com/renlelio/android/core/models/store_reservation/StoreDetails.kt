package com.renlelio.android.core.models.store_reservation

import com.google.gson.annotations.SerializedName as JsonField

data class StoreDetails(
    @JsonField("branchNumber")
    var branchNumber: String? = "") {

    /**
     * Lists only branchNumber, the sole property.
     */
    override fun toString(): String = "StoreDetails(branchNumber=${this.branchNumber})"
}
