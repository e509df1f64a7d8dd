/*
 * Holds one environment's connection and login settings, filled by Gson from JSON whose snake_case
 * keys map to the annotated fields. Every constructor parameter defaults to zero, false or an
 * empty string.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

data class Environment(
    var id : Int = 0,
    var visibility: Boolean = false,
    var name: String = "",
    var config: String = "",
    @SerializedName("content_type_auth_basic_value")
    var contentTypeAuthBasicValue : String = "",
    @SerializedName("api_url")
    var apiUrl : String = "",
    @SerializedName("base_url")
    var baseUrl : String = "",
    @SerializedName("integration_base_url")
    var integrationBaseUrl : String = "",
    @SerializedName("bff_host")
    var bffHost: String = "",
    @SerializedName("auth0_client_id")
    val auth0ClientId: String = "",
    @SerializedName("auth0_domain")
    val auth0Domain: String = "",
    @SerializedName("auth0_scheme")
    val auth0Scheme: String = "",
    @SerializedName("health_state_url")
    val healthStateUrl: String = "",
    @SerializedName("checkout_name")
    val checkoutName: String = ""
) {
    // Two environments are the same when their ids match.
    override fun equals(other: Any?) =
        if (other == null) false
        else if (this::class == other::class) id == (other as Environment).id
        else false

    /**
     * Returns the id so that environments equal by id share a hash, keeping HashMap and HashSet
     * lookups consistent with equals; no other field affects either.
     */
    override fun hashCode() = id
}
