package app.membercard

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as d_2

interface AsafRepository {
    fun fetchProperties(): d_2<out List<SaveForLaterItem>>
    /**
     * Properties and items are each keyed by a signature; properties and nextPage may be null.
     */
    fun saveProperties(signature: String, asafProperties: ASAFProperties?): a_2

    fun loadItems(signature: String): List<SaveForLaterRequestChildItem>
    fun saveItems(signature: String, pageSize: Int, nextPage: ASAFProperties?, items: List<SaveForLaterRequestChildItem>): a_2
}
