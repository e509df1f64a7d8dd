/*
 * Stand-in for the SFMC SDK's push module (com.salesforce.marketingcloud:sfmcsdk, not served here): the
 * registration and push message managers the app reads.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

class PushModuleInterface(val registrationManager: RegistrationManager, val pushMessageManager: PushMessageManager)

fun interface PushModuleReadyListener {
    fun ready(pmi: PushModuleInterface)
}
