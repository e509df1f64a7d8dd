/*
 * Stand-in for Firebase Remote Config's stored config container (com.google.firebase:firebase-config, not served
 * here): a copy of the config JSON that was read back from disk.
 */
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun copyOf(json: JSONObject) = ConfigContainer(JSONObject(json.toString()))
    }
}
