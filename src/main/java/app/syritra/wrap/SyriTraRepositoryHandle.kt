package app.syritra.wrap

import com.renlelio.android.save_for_later_mvvm.data.repository.SyriTraRepository
import com.renlelio.android.save_for_later_mvvm.data.repository.SyriTraRepositoryImpl

/**
 * Holds the saved-for-later repository.
 */
class SyriTraRepositoryHandle(
    repository: SyriTraRepositoryImpl
) {
    /**
     * Callers see the implementation only through the SyriTraRepository interface type.
     */
    val repository: SyriTraRepository = repository
}
