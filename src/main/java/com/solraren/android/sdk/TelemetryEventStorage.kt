/*
 * Keeps telemetry events in memory keyed by their key and mirrors them to a JSON file under the
 * app's files directory. The map acts as a cache: loadEvents reads the file only while the map is
 * empty. storeEvents merges new events into that map, then rewrites the whole file, and
 * clearEvents empties both the map and the file.
 */
package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.core.utils.FileStorage
import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Handles storage of telemetry events locally.
 */
internal class TelemetryEventStorage(
    private val fileStorageUtil: FileStorage,
    context: Context,
    private val fileName: String,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val directory = "${context.filesDir.absolutePath}${File.separator}cs${File.separator}telemetry"
    /**
     * LinkedHashMap keeps first-insertion order, so the file lists events in the order their keys
     * first appeared.
     */
    private val events = LinkedHashMap<String, TelemetryEvent>()

    fun loadEvents(): List<TelemetryEvent> {
        if (events.isNotEmpty()) return events.values.toList()

        // Only the first line of the file is read, since the whole list is stored as a single JSON
        // line; a missing line yields an empty list.
        return fileStorageUtil.readLines(
            "$directory${File.separator}$fileName"
        ).firstOrNull()?.let { json ->
            Json.decodeFromString(
                ListSerializer(TelemetryEvent.serializer()),
                json
            ).onEach {
                // On the first load the decoded list is returned as is, while the map keeps only
                // the last event for any duplicated key.
                events[it.key] = it
            }
        } ?: emptyList()
    }

    suspend fun storeEvents(newEvents: List<TelemetryEvent>) {
        if (newEvents.isEmpty()) return
        // Loads the stored events first, so new events merge with persisted ones rather than
        // replacing the file.
        if (events.isEmpty()) loadEvents()

        newEvents.forEach { event ->
            // Cumulate event if found, otherwise push it as new event.
            events[event.key]?.also {
                events[event.key] = it.cumulate(event)
            } ?: kotlin.run {
                events[event.key] = event
            }
        }
        // The map is updated on the caller's context, and only the directory creation and the full
        // overwrite run on the injected dispatcher.
        withContext(coroutineDispatcher) {
            fileStorageUtil.createDirectory(directory)
            fileStorageUtil.writeToFile(
                file = "$directory${File.separator}$fileName",
                content = Json.encodeToString(
                    ListSerializer(TelemetryEvent.serializer()),
                    events.values.toList()
                ).toByteArray(),
                append = false,
            )
        }
    }

    fun clearEvents() {
        events.clear()
        fileStorageUtil.deleteFile("$directory${File.separator}$fileName")
    }
}
