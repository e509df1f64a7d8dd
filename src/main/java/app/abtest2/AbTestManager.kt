/*
 * Caches A/B flags in memory, keyed by flag key, on top of AbTestStore. The flags getter loads the
 * store lazily. updateFlags gives new flags a percentile, keeps stored percentiles for known keys,
 * saves the list and rebuilds the cache. Both synchronize on the manager, so reads and updates of
 * the cache never interleave.
 */
package app.abtest2

import app.abtest.AbFlag
import app.featureflags.AppFeatureFlags
import java.util.Random

class AbTestManager internal constructor(private val store: AbTestStore) {

    private var flagCache: Map<String, AbFlag> = emptyMap()

    @get:Synchronized
    val flags: Map<String, AbFlag>
        get() {
            // An empty store leaves the cache empty, so each read goes back to the store until
            // some flag is saved.
            if (flagCache.isEmpty()) {
                flagCache = store.getFlags().indexByKey()
            }

            return flagCache
        }

    @Synchronized
    fun updateFlags(value: List<AbFlag>) {
        // Flags without a percentile (-1) get a random one; flags that are already stored keep their stored percentile.
        val oldFlags = store.getFlags()
        val newFlags = value.map {
            if (it.percentile == -1) {
                it.withPercentile(newRandomPercentile())
            } else {
                it
            }
        }

        // Only flags in value survive, so stored flags whose key is absent from value are dropped
        // from storage.
        var allFlags = newFlags.mergeFlags(oldFlags)
        store.saveFlags(allFlags)
        flagCache = allFlags.indexByKey()
    }

    var callback: AppFeatureFlags? = null

    internal val preferencesManager: AbTestStore get() = store


    companion object {
        /**
         * nextInt(100) yields 0 to 99, so percentiles fall in 1 to 100.
         */
        private fun newRandomPercentile() = (Random().nextInt(100)) + 1

        // store all flags in the map for easier access.
        private fun List<AbFlag>.indexByKey(): Map<String, AbFlag> {
            val keyIndexed = mutableMapOf<String, AbFlag>()

            for (flag in this) {
                // With duplicate keys the later flag in the list wins.
                keyIndexed[flag.key] = flag
            }

            return keyIndexed
        }

        private fun List<AbFlag>.mergeFlags(oldFlags: List<AbFlag>): List<AbFlag> {
            return map { newFlag ->
                    val oldFlag = oldFlags.find { it.key == newFlag.key }
                    if (oldFlag != null) {
                        newFlag.withPercentile(oldFlag.percentile)
                    } else {
                        newFlag
                    }
                }
        }
    }
}
