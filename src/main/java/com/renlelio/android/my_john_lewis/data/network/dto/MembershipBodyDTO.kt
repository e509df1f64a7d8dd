/*
 * Wraps a single registerForMyJL flag as a Gson request body, false by default.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

data class MembershipBodyDTO(
    @field:SerializedName("registerForMyJL") val registerForMyJL: Boolean = false
)
