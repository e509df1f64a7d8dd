/*
 * Holds the fields of an authentication reply, copied from a JSON object by parseSuccess.
 */
package com.renlelio.android.networking.responses

import network.BaseResponse
import org.json.JSONObject

/**
 * Represents the response for an authenication request.
 */
class NewAuthenticateUserResponse : BaseResponse() {
    var accessToken: String = ""
    var expiresIn: String = ""
    var preferredGreeting: String = ""
    var shopperId: String = ""
    var email: String = ""

    @Throws(Exception::class)
    override fun parseSuccess(response: String?) {
        // A null body becomes "", and JSONObject("") then throws JSONException. optString returns
        // "" for a missing key, so absent fields stay as empty strings, never null.
        val json = JSONObject(response ?: "")
        accessToken = json.optString("accessToken")
        expiresIn = json.optString("expiresIn")
        preferredGreeting = json.optString("preferredGreeting")
        shopperId = json.optString("shopperId")
        email = json.optString("email")
    }

    /**
     * Lists accessToken, expiresIn, preferredGreeting and shopperId; email is not included.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("NewAuthenticateUserResponse [")
        builder.append("accessToken=")
        builder.append(accessToken)
        builder.append(", expiresIn=")
        builder.append(expiresIn)
        builder.append(", preferredGreeting=")
        builder.append(preferredGreeting)
        builder.append(", shoppedId")
        builder.append(this.shopperId)
        builder.append("]")
        return builder.toString()
    }
}
