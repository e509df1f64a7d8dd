/*
 * Builds, on each get() call, a fresh Completable that asks the repository's remote data source to
 * add one SKU with its quantity, optional properties and child service items. The response value
 * is dropped, so subscribers see only completion or failure.
 */
package app.savelater

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem
import com.renlelio.android.core.network.body.AddSyriTraItemRequestBody
import com.renlelio.android.save_for_later.data.SaveForLaterRepositoryImpl
import app.util2.singleIoToMain
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

class SflAddCompletableSupplier(
    private val repository: SaveForLaterRepositoryImpl,
    private val skuId: String,
    private val quantity: Int,
    private val asafProperties: ASAFProperties?,
    private val servicesList: List<SaveForLaterRequestChildItem>
) : Supplier<CompletableSource> {
    override fun get(): CompletableSource {
        // The chain passes through singleIoToMain. doOnError logs through SflAddErrorLogger
        // without swallowing the error, and ignoreElement then drops the success value.
        return repository.remoteDataSource.addItem(
            AddSyriTraItemRequestBody(
                skuId,
                quantity,
                asafProperties,
                servicesList
            )
        ).singleIoToMain()
            .doOnError(SflAddErrorLogger.instance)
            .ignoreElement()
    }
}
