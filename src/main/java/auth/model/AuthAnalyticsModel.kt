/*
 * Carries analytics identifiers, with prompt defaulting to "login" and rid to "DROID".
 */
package auth.model

data class AuthAnalyticsModel(
    val rsid: String,
    val vid: String,
    val prompt: String = "login",
    val rid: String = "DROID",
)
