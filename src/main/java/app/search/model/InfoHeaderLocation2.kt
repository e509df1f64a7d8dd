/*
 * Pairs a location value with its type, and both default to empty.
 */
package app.search.model

data class InfoHeaderLocation2(
    val value: String? = "",
    val type: String? = ""
)
