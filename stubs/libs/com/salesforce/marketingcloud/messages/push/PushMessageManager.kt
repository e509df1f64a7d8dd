/*
 * Stand-in for the Marketing Cloud push message manager (com.salesforce.marketingcloud:marketingcloudsdk, not
 * served here). No push service is reached; it keeps whether push is on.
 */
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled: Boolean = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }
}
