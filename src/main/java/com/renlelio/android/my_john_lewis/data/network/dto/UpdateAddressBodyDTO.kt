/*
 * Holds one isContact flag that Gson serializes as an address-update body.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike its sibling DTOs this is a plain class, so it has no generated equals, hashCode or copy.
 */
class UpdateAddressBodyDTO(
    @field:SerializedName("isContact") val isContact: Boolean = false
)
