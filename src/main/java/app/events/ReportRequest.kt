/*
 * Carries an endpoint, from and to values, and an enabled flag for one report.
 */
package app.events

class ReportRequest(
    val endpoint: String,
    val from: Long,
    val to: Long,
    val enabled: Boolean,
)
