package app.locale

import android.os.LocaleList
import app.tasks.LockObject

/**
 * Caches a [LocaleSnapshot] built from the platform's default locale list.
 */
class LocaleCache {

    var lastLocaleList: LocaleList? = null
    var cachedLocales: LocaleSnapshot? = null
    val lock = LockObject()

    /**
     * This function can be used to get the current locales.
     * The snapshot is rebuilt only when the default locale list is a different instance.
     * @return A snapshot of the current locales.
     */
    fun getLocales(): LocaleSnapshot {
        // The list is read before locking, and the cache is reused only for this exact instance,
        // so an equal but new list still rebuilds the snapshot.
        val di = LocaleList.getDefault()
        synchronized(lock) {
            return cachedLocales?.takeIf { lastLocaleList === di } ?: run {
                LocaleSnapshot(
                    list = List(di.size()) { LocaleItem(di[it]) }
                ).also {
                    lastLocaleList = di
                    cachedLocales = it
                }
            }
        }
    }
}
