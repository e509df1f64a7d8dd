/*
 * Reads the save-for-later list for the current guest from the session's api and wraps the write
 * calls in deferred Completables. fetchProperties sends the raw response to SetCookieLogger,
 * parses it with SaveForLaterParser, extracts the items and passes them to SflItemsConsumer along
 * with this repository. loadItems reads savedItems, so it finds an item only once that list holds
 * it. The two write methods only build their supplier, which gets this repository as well as the
 * request values.
 */
package com.renlelio.android.save_for_later.data

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.membercard.AsafRepository
import app.network.response.ResponseTransformer
import app.response.SaveForLaterParser
import app.savelater.SflAddCompletableSupplier
import app.savelater.SflGetErrorLogger
import app.savelater.SflItemCompletableSupplier
import app.savelater.SflItemsConsumer
import app.savelater.SflItemsExtractor
import app.session.SessionDependencies
import app.session.SetCookieLogger
import app.util2.singleIoToMain

public class SaveForLaterRepositoryImpl public constructor(
    syncSyriTra: SessionDependencies
) : AsafRepository {

    @JvmField
    public val syncSyriTra: SessionDependencies

    @JvmField
    public var savedItems: List<SaveForLaterItem>

    init {
        this.syncSyriTra = syncSyriTra
        // savedItems starts empty, so loadItems called before any list is stored throws.
        this.savedItems = mutableListOf()
    }

    /** The save-for-later calls of [syncSyriTra], under the name the request suppliers use. */
    val remoteDataSource: SessionDependencies get() = syncSyriTra

    // Loads the saved items and keeps them in savedItems
    override fun fetchProperties(): Single<out List<SaveForLaterItem>> {
        // Inside apply, api, accountManager, gson and plain this refer to syncSyriTra. So
        // SetCookieLogger gets the session dependencies, while SflItemsConsumer gets the
        // repository through this@SaveForLaterRepositoryImpl.
        syncSyriTra.apply {
            return api.getSyriTraItems(accountManager.saveForLaterGuestId)
                .doOnSuccess(SetCookieLogger(this))
                .lift(ResponseTransformer(SaveForLaterParser(gson)))
                .singleIoToMain()
                .map(SflItemsExtractor.instance)
                .doOnSuccess(SflItemsConsumer(this@SaveForLaterRepositoryImpl))
                .doOnError(SflGetErrorLogger.instance)
        }
    }

    override fun saveProperties(
        id: String,
        properties: ASAFProperties?
    ): Completable {
        // defer runs the supplier on each subscription, so nothing is sent until subscribe, and a
        // resubscribe sends the request again.
        return Completable.defer(
            SflItemCompletableSupplier(
                properties,
                this,
                id
            )
        )
    }

    override fun saveItems(
        skuId: String,
        quantity: Int,
        properties: ASAFProperties?,
        servicesList: List<SaveForLaterRequestChildItem>
    ): Completable {
        return Completable.defer(
            SflAddCompletableSupplier(
                this,
                skuId,
                quantity,
                properties,
                servicesList
            )
        )
    }

    override fun loadItems(
        skuId: String
    ): List<SaveForLaterRequestChildItem> {
        // first takes the earliest item with a matching skuId and throws NoSuchElementException
        // when none matches; each child keeps only its id and quantity.
        val item = savedItems.first { it.skuId == skuId }
        return item.childItems.map {
            SaveForLaterRequestChildItem(
                it.id,
                it.quantity
            )
        }
    }
}
