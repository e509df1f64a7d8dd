/*
 * Holds a click's origin as an integer plus a finding reference string.
 */
package analytics.click

data class ClickOriginAnalytics(
    val from: Int,
    val findingReference: String,
)
