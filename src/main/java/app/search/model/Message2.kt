/*
 * Carries a single non-null message string, which is empty by default.
 */
package app.search.model

data class Message2(val message: String = "")
