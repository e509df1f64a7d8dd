/*
 * Declares storage for save-for-later items and their paging properties. Fetches and saves run
 * asynchronously, returned as RxJava Single and Completable.
 */
package app.membercard

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AsafRepository {
    fun fetchProperties(): Single<out List<SaveForLaterItem>>
    fun saveProperties(signature: String, asafProperties: ASAFProperties?): Completable

    /**
     * Unlike the other members, this returns its items directly rather than through an Rx type.
     */
    fun loadItems(signature: String): List<SaveForLaterRequestChildItem>
    fun saveItems(signature: String, pageSize: Int, nextPage: ASAFProperties?, items: List<SaveForLaterRequestChildItem>): Completable
}
