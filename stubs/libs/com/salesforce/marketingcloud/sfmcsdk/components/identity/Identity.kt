/*
 * Stand-in for the SFMC SDK's identity component (com.salesforce.marketingcloud:sfmcsdk, not served here): the
 * device id and the profile attributes the app sets, kept in memory.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import java.util.UUID

class Identity {
    val deviceId: String = UUID.randomUUID().toString()
    val profileAttributes = mutableMapOf<String, String>()

    fun setProfileAttributes(attributes: Map<String, String>) {
        profileAttributes.putAll(attributes)
    }
}
