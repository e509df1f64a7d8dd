/*
 * Holds push notification credentials as character arrays.
 */
package notification

data class SalesforceNotificationModel(val accessToken: CharArray,
                                       val firebaseSenderId: CharArray,
                                       val applicationId: CharArray,
                                       val mid: CharArray) {
    /**
     * It is declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    val endpoint = "https://tenant.device.example/".toCharArray()
}
