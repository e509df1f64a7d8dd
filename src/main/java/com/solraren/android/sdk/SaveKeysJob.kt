/*
 * Writes the cache's current keys to disk while holding the cache's monitor, so other code
 * synchronizing on the same cache cannot change keys mid-save. The old file is deleted first, then
 * rewritten.
 */
package com.solraren.android.sdk

import com.solraren.android.core.utils.FileStorage
import com.solraren.android.internal.features.srm.SrmKeysCache
import json.serializers.JsonEncoder

/** Persists the keys to disk. */
internal class SaveKeysJob(private val cache: SrmKeysCache) {
    suspend fun run() {
        synchronized(cache) {
            val keysJsonArray = JsonEncoder.instance.let {
                it.encode(
                    kotlinx.serialization.internal.J_2(SrmKeysCache.Key.serializer()),
                    cache.keys
                )
            }

            // If the write after this delete fails, no keys file remains on disk.
            FileStorage.delete(cache.path)
            cache.fileStorage.write(
                fileName = cache.fileName,
                content = kotlin.text.l_2.h(keysJsonArray),
                executePostTasksImmediately = false
            )
            // The count is read inside the lock, so it matches what was encoded.
            cache.logger.log("Saved ${cache.keys.size} keys to disk.")
        }
    }
}
