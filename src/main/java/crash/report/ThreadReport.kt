/*
 * Sealed hierarchy with two report shapes. The React Native one has fields that all default to
 * null or 0. The Android one holds package and version data, an ErrorStackTrace chain linked
 * through cause, per-thread frame lists and a mapping version.
 */
package crash.report

sealed class ThreadReport {

    data class ReactNativeThreadReport(
        val appInfo: String? = null,
        val exception: List<String>? = null,
        val timestamp: Long = 0,
        val mappingFileId: String? = null
    ) : ThreadReport()

    /**
     * Apart from Frame, this class and its nested classes are plain classes, so they compare by
     * identity rather than by field values.
     */
    class AndroidThreadReport(
        val packageName: String,
        val applicationVersion: String,
        val errorStackTrace: ErrorStackTrace,
        val threads: List<ThreadInfo>,
        val mappingVersion: String
    ) : ThreadReport() {
        class ThreadInfo(
            val threadId: Long,
            val threadName: String,
            val frames: List<Frame>
        )

        class ErrorStackTrace(
            val timestamp: Long,
            val id: Int,
            val exceptionInfo: ExceptionInfo?,
            val cause: ErrorStackTrace?,
            val frames: List<Frame>
        )

        class ExceptionInfo(
            val message: String,
            val clazz: String
        )

        data class Frame(
            val file: String,
            val clazz: String,
            val method: String,
            val line: Int
        ) {
            /**
             * These are declared in the class body, so the data-class equals, hashCode, toString
             * and copy ignore them. Frames that differ only here compare equal, and copy() resets
             * both to 0.
             */
            var repeatCount: Int = 0
            var position: Int = 0
        }
    }
}
