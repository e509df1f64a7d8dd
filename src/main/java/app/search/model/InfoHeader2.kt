/*
 * Header data made of an optional location, an image string and an accessibility label that
 * defaults to empty.
 */
package app.search.model

data class InfoHeader2(
    val location: InfoHeaderLocation2?,
    val image: String?,
    val accessibilityLabel: String? = ""
)
