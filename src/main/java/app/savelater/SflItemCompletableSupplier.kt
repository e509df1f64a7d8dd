/*
 * Builds, on each get() call, a Completable that removes one saved item through the repository's
 * remote data source. The call and the error logger are chosen by whether properties were given,
 * and the response value is dropped.
 */
package app.savelater

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.save_for_later.data.SaveForLaterRepositoryImpl
import app.util2.singleIoToMain
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

class SflItemCompletableSupplier(
    private val asafProperties: ASAFProperties?,
    private val repository: SaveForLaterRepositoryImpl,
    private val id: String
) : Supplier<CompletableSource> {
    override fun get(): CompletableSource {
        // Non-null properties select the two-argument removeItem with SflRemoveErrorLogger; null
        // selects the id-only call with SflDeleteErrorLogger.
        return if (asafProperties != null) {
            repository.remoteDataSource.removeItem(
                id,
                asafProperties
            )
                .singleIoToMain()
                .doOnError(SflRemoveErrorLogger.instance)
                .ignoreElement()
        } else {
            repository.remoteDataSource.removeItem(id)
                .singleIoToMain()
                .doOnError(SflDeleteErrorLogger.instance)
                .ignoreElement()
        }
    }
}
