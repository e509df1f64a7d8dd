/*
 * Runs one of two background jobs chosen by kind. Kind 0 writes a cache entry's pages to disk only
 * when they are marked, then returns null. Any other kind loads app preferences through an
 * AccountSettingsLoader and returns the result.
 */
package app.cache.task

import appsettings.AccountSettingsLoader
import java.util.Collections
import java.util.concurrent.Callable

internal class SnapshotTask(
    val target: Any,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val entry = target as CacheStore.CacheEntry
                entry.pending.set(null)
                // Copies the pages and clears the mark while holding the entry lock. The copy is
                // persisted after the lock is released, and an unmarked entry persists nothing.
                synchronized(entry) {
                    if (entry.pages.isMarked) {
                        val ref = entry.pages.reference
                        val snapshot = synchronized(ref) {
                            Collections.unmodifiableMap(HashMap(ref.pages))
                        }
                        entry.pages.set(entry.pages.reference, false)
                        snapshot
                    } else null
                }?.let { snap ->
                    entry.owner.store.persist(entry.owner.cacheDir, snap, entry.key)
                }
                null
            }
            else -> {
                (target as AccountSettingsLoader).appPreferencesManager.load()
            }
        }
    }
}
