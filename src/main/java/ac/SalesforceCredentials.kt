package ac

/**
 * The Marketing Cloud settings of one app registration, each held as characters. With an empty
 * access token the push module is not configured.
 */
class SalesforceCredentials(
    val applicationId: CharArray,
    val accessToken: CharArray,
    val firebaseSenderId: CharArray,
    val endpoint: CharArray,
    val mid: CharArray = charArrayOf()
)
