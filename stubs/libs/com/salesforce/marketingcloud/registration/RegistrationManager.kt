/*
 * Stand-in for the Marketing Cloud registration manager (com.salesforce.marketingcloud:marketingcloudsdk, not
 * served here): the device id and the contact attributes, which an editor changes on commit.
 */
package com.salesforce.marketingcloud.registration

class RegistrationManager(val deviceId: String) {
    val attributes = mutableMapOf<String, String>()

    fun edit(): Editor = Editor()

    inner class Editor {
        private val changes = mutableMapOf<String, String>()

        fun setAttribute(key: String, value: String): Editor = apply { changes[key] = value }

        fun commit(): Boolean {
            attributes.putAll(changes)
            return true
        }
    }
}
