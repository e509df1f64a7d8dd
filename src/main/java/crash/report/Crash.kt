/*
 * Crash record pairing a timestamp, id and relative time with its context and a ThreadReport;
 * errorSource defaults to "native".
 */
package crash.report

data class Crash(
    val timestamp: Long,
    val context: CrashContext,
    val crashId: Long,
    val relativeTime: Long,
    val threadReport: ThreadReport
) {
    data class CrashContext(
        val projectId: Int,
        val sessionNumber: Int,
        val viewNumber: Int,
        val userId: String,
        val errorSource: String = "native"
    )
}
