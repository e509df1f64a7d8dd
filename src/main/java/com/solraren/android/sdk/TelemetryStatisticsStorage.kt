/*
 * Keeps one telemetry statistic record as JSON in a file under the app's files directory, with an
 * in-memory cache. loadRecord returns the cache, or else decodes the first entry of the storage
 * listing and caches it. store merges a new record with the cached one and rewrites the file only
 * when the merge changed it.
 */
package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.core.utils.FileStorage
import com.solraren.android.internal.core.telemetry.event.StatisticRecord
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

internal class TelemetryStatisticsStorage(
    private val fileStorageUtil: FileStorage,
    applicationContext: Context,
    private val fileName: String,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private var cachedRecord: StatisticRecord? = null

    /**
     * The directory is fixed at construction as filesDir/cs/telemetry, and the record file is
     * fileName inside it.
     */
    private val telemetryDirectory = buildString {
        append(applicationContext.filesDir.absolutePath)
        append(File.separator)
        append("cs")
        append(File.separator)
        append("telemetry")
    }

    suspend fun loadRecord(): StatisticRecord? {
        return cachedRecord ?: run {
            val csTelemetryDirectory =
                "$telemetryDirectory${File.separator}$fileName"
            val fileContentList = fileStorageUtil.listFiles(csTelemetryDirectory)
            // An empty listing means nothing has been stored yet, so null is returned and the
            // cache stays empty.
            return if (fileContentList.isNotEmpty()) {
                Json.decodeFromString(
                    StatisticRecord.serializer().nullable,
                    fileContentList.first()
                ).also { cachedRecord = it }
            } else null
        }
    }

    suspend fun store(record: StatisticRecord?) {
        if (record != null) {
            // Loading first lets the merge combine the new record with what is already on disk
            // rather than overwrite it.
            if (cachedRecord == null) {
                loadRecord()
            }

            val newRecord = StatisticRecord.merge(record, cachedRecord)

            if (newRecord != cachedRecord) {
                withContext(dispatcher) {
                    // Runs before every write so the record's parent directory exists on the first
                    // store.
                    fileStorageUtil.createDirectory(telemetryDirectory)

                    val csTelemetryDirectory =
                        "$telemetryDirectory${File.separator}$fileName"
                    val fileContentJson = Json.encodeToString(
                        StatisticRecord.serializer(),
                        newRecord
                    )
                    fileStorageUtil.writeFile(
                        csTelemetryDirectory,
                        fileContentJson.toByteArray(),
                        false
                    )
                    cachedRecord = newRecord
                }
            }
        }
    }
}
