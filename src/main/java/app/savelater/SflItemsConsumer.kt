/*
 * Stores an emitted list of save-for-later items as the repository's savedItems, replacing the
 * previous list with a new mutable copy.
 */
package app.savelater

import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.save_for_later.data.SaveForLaterRepositoryImpl
import io.reactivex.rxjava3.functions.Consumer

class SflItemsConsumer<T : Any>(
    private val repository: SaveForLaterRepositoryImpl
) : Consumer<T> {
    override fun accept(t: T) {
        // t must be a List of SaveForLaterItem; the element type is not checked by this cast.
        repository.savedItems = (t as List<SaveForLaterItem>).toMutableList()
    }
}
