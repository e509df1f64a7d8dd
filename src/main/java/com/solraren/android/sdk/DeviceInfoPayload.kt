/*
 * Builds a fixed snapshot of device and app details for an event bundle. The builder copies values
 * from a DeviceInfo when it is created, packs app origin and screen size into JSON objects, and
 * starts an empty event array and a creation timestamp. Only the session id and sequence stay
 * settable on the builder. The payload constructor copies every builder field, so later
 * assignments to the builder don't reach the payload, but the JSON objects and the array are the
 * same references in both.
 */
package com.solraren.android.sdk

import events.DeviceInfo
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DeviceInfoPayload(builder: DeviceInfoPayloadBuilder) {
    @JvmField val sessionId: String?
    @JvmField val sequence: Int
    @JvmField val deviceType: Int
    @JvmField val osVersion: String?
    @JvmField val appVersion: String?
    @JvmField val deviceModel: String?
    @JvmField val deviceName: String?
    @JvmField val deviceResolution: String?
    @JvmField val typeOrigin: JSONObject
    @JvmField val deviceResolutionJson: JSONObject
    @JvmField val events: JSONArray
    @JvmField val timestamp: Long


    class DeviceInfoPayloadBuilder(info: DeviceInfo) {
        @JvmField var sessionId: String? = null
        /**
         * These default to null and 0 unless the caller assigns them before passing the builder to
         * the payload constructor.
         */
        @JvmField var sequence = 0
        @JvmField val deviceType: Int
        @JvmField val osVersion: String?
        @JvmField val appVersion: String?
        @JvmField val deviceModel: String?
        @JvmField val deviceName: String?
        @JvmField val deviceResolution: String?
        @JvmField val typeOrigin: JSONObject
        @JvmField val deviceResolutionJson: JSONObject
        @JvmField val events: JSONArray
        @JvmField val timestamp: Long

        init {
            val log = info.logger
            deviceType = info.deviceType
            osVersion = info.osVersion()
            appVersion = info.appVersion
            deviceModel = info.deviceModel
            deviceName = info.deviceName
            deviceResolution = info.deviceResolution
            typeOrigin = JSONObject()
            // If a put throws, the error is logged and the object keeps the keys added before it,
            // so a partial or empty object is still stored.
            try {
                typeOrigin.put("an", info.appInfo.name())
                typeOrigin.put("st", "sdk-android")
                typeOrigin.put("sf", "release")
            } catch (e: JSONException) {
                log.error(e, "Failed to get Type Origin json for event.")
            }
            // Same pattern for width, height and density under w, h and d: a failed put is logged
            // and leaves a partial object.
            deviceResolutionJson = JSONObject()
            try {
                deviceResolutionJson.put("w", info.width)
                deviceResolutionJson.put("h", info.height)
                deviceResolutionJson.put("d", info.density)
            } catch (e: JSONException) {
                log.error(e, "Failed to process device resolution for bundle.")
            }
            events = JSONArray()
            // This is the builder's creation time, not the payload's, in epoch milliseconds.
            timestamp = Date().time
        }
    }

    /**
     * Plain field copy; the JSON objects and events array are shared with the builder, not
     * duplicated.
     */
    init {
        sessionId = builder.sessionId
        sequence = builder.sequence
        deviceType = builder.deviceType
        osVersion = builder.osVersion
        appVersion = builder.appVersion
        deviceModel = builder.deviceModel
        deviceName = builder.deviceName
        deviceResolution = builder.deviceResolution
        typeOrigin = builder.typeOrigin
        deviceResolutionJson = builder.deviceResolutionJson
        events = builder.events
        timestamp = builder.timestamp
    }
}
