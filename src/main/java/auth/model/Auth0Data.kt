package auth.model

/**
 * @property clientId - Auth0 client id.
 * @property auth0Domain - Auth0 domain name.
 * @property healthRootUrl - Health endpoint.
 * @property statusUrl - Auth0 status endpoint.
 */
data class Auth0Data(
    val clientId: String,
    val auth0Domain: String,
    val scheme: String,
    val healthRootUrl: String
) {
    /**
     * Prepends the https scheme, so healthRootUrl must be a bare host.
     */
    val statusUrl = "https://$healthRootUrl/auth0/status"
}
