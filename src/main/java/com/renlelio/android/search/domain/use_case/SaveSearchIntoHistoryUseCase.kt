/*
 * Writes a search history item to the local DAO on the IO dispatcher, skipping null items.
 */
package com.renlelio.android.search.domain.use_case

import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import app.localstore.LocalDaoHolder
import com.renlelio.android.core.db.entities.SearchHistoryItem
import kotlinx.coroutines.withContext

/**
 * Save the current search item into the search history
 */
class SaveSearchIntoHistoryUseCase(
    dispatcherContract: DispatcherProviderImpl,
    historyCache: LocalDaoHolder
) {

    private val dispatcher: DispatcherProvider = dispatcherContract
    private val historyCache = historyCache

    /**
     * A null item is not saved.
     */
    suspend operator fun invoke(historyItem: SearchHistoryItem?) {
        withContext(dispatcher.ioDispatcher) {
            // The lock on the shared holder means saves that synchronize on the same holder object
            // run one at a time; the blocking wait happens on an IO thread.
            synchronized(historyCache) {
                historyItem?.let { historyCache.searchHistoryDAO.saveSearch(it) }
            }
        }
    }
}
