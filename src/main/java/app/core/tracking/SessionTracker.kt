/*
 * Declares two string-keyed Boolean checks and a getter for a session key.
 */
package app.core.tracking

interface SessionTracker {
    fun isTracked(consentString: String): Boolean
    fun isSent(consentString: String): Boolean
    fun getSessionKey(): String
}
