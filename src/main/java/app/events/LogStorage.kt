/*
 * Holds the path of the log file, built from the app's files directory as
 * filesDir/cs/logs/logfile; nothing here creates or reads the file.
 */
package app.events

import android.content.Context
import com.solraren.android.core.features.logging.a_2
import com.solraren.android.core.utils.d_2
import java.io.File

internal class LogStorage(
    val context: Context,
    val fileStorageUtil:  d_2
) {
    val logger = a_2("LogStorage")

    companion object {
        const val LOGS_DIR_NAME = "logs"
    }

    internal val logFilePath =
        "${context.filesDir.absolutePath}${File.separator}cs${File.separator}$LOGS_DIR_NAME${File.separator}logfile"

}
