package cache

import com.renlelio.android.product_common.models.RefinementsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app-wide store of product-list refinements, keyed by the id that a list screen and its
 * refinements screen share. Observers of an id see each value stored under it.
 */
class RefinementsDataCache {
    private val entries = HashMap<String, BehaviorSubject<RefinementsData>>()
    private val cleared = HashSet<String>()

    private fun subject(id: String) = synchronized(entries) { entries.getOrPut(id) { BehaviorSubject.create() } }

    /** Null data clears the entry; an observed entry is kept for its observers. */
    fun put(id: String, data: RefinementsData?) {
        if (data == null) {
            synchronized(entries) { if (entries[id]?.hasObservers() == true) cleared.add(id) else entries.remove(id) }
        } else {
            synchronized(entries) { cleared.remove(id) }
            subject(id).onNext(data)
        }
    }

    operator fun set(id: String, data: RefinementsData?) = put(id, data)

    fun cacheRefinements(id: String, data: RefinementsData) = put(id, data)

    fun getRefinementsData(id: String): RefinementsData? = synchronized(entries) { if (id in cleared) null else entries[id]?.value }

    fun getRefinementsDataObservable(id: String): Observable<RefinementsData> =
        subject(id).filter { synchronized(entries) { id !in cleared } }
}
