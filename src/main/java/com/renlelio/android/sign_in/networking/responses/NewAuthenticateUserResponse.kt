/*
 * Parses a sign-in response body into public string fields, which are read after parseSuccess
 * fills them.
 */
package com.renlelio.android.sign_in.networking.responses

import org.json.JSONObject
import app.response.ResponseParser

class NewAuthenticateUserResponse : ResponseParser() {
    var accessToken = ""
    var expiresIn = ""
    var preferredGreeting = ""
    var shopperId = ""
    var email = ""

    override fun parseSuccess(body: String?) {
        // A null body becomes an empty string, which JSONObject rejects with a JSONException.
        val reader = JSONObject(body ?: "")
        // optString gives "" for a missing key and text for numbers.
        accessToken = reader.optString("accessToken")
        expiresIn = reader.optString("expiresIn")
        preferredGreeting = reader.optString("preferredGreeting")
        shopperId = reader.optString("shopperId")
        email = reader.optString("email")
    }

    override fun toString() = ("NewAuthenticateUserResponse ["
            + "accessToken=" + accessToken
            + ", expiresIn=" + expiresIn
            + ", preferredGreeting=" + preferredGreeting
            + ", shoppedId" + shopperId
            + "]")
}
