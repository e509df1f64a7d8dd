/*
 * Turns the storage's string-keyed map of statistic records into JSON and writes it to the
 * storage's file.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.event.StatisticRecord
import events.TelemetryStorage
import json.JsonMapper
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Writes the telemetry records of [storage] as JSON to its file.
 */
internal class TelemetryStoreLambda(private val storage: TelemetryStorage) {
    operator fun invoke() {
        // This check on the storage path runs before anything is encoded or written.
        storage.fileStorage.assertFullMemory(storage.path)

        // The map becomes a JSON object whose keys are the map keys and whose values are the
        // encoded records.
        val content =
            JsonMapper.Default.encodeToString(
                MapSerializer(String.serializer(), StatisticRecord.serializer()),
                storage.records,
            )

        storage.fileStorage.writeFile(
            storage.fileName,
            content.encodeToByteArray(),
            false,
        )
    }
}
