package com.renlelio.android.sign_in.auth0

/**
 * Stand-in for the push service's registration answers, which the sign-in screen listens for
 * while it lives so that the device's push registration follows the signed-in customer. The push
 * service is not part of this build (see the README), so no answer ever arrives: the receiver
 * only keeps whether the screen listens.
 */
class PushResponseReceiver {

    var isRegistered = false
        private set

    fun registerPushResponseReceiver() {
        isRegistered = true
    }

    fun unregisterPushResponseReceiver() {
        isRegistered = false
    }

    /** A device is synchronised once push registration answers; without the push service there is none. */
    fun startSyncDeviceAfterRegisterPush() = Unit
}
