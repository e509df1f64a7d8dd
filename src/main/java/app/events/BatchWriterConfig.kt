/*
 * Holds settings for writing replay batches: a 20 MiB (20,971,520-byte) size limit, a shared
 * counter that starts at 0, and the replay folder.
 */
package app.events

import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.core.utils.FileStorage
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal class BatchWriterConfig(appFilesLocation: String) {
    val storageUtil = FileStorage()
    val maxBatchSize = 20 * 1024 * 1024L
    val logger = CsLogger("BatchWriterReader")
    val batchIndex = AtomicInteger(0)
    /**
     * For "/files" this gives "/files/cs/replay" on Android.
     */
    val replayDirectory = listOf(appFilesLocation, File.separator, "cs", File.separator, "replay").joinToString(separator = "")
}
