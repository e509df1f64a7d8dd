package searchhistory

import app.dao.SearchHistoryDao
import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.SearchHistoryItem

/** The saved search history, read and cleared through the Room DAO. */
class SearchHistoryRepository(private val searchHistoryDao: SearchHistoryDao) {

    fun loadHistory(): ApiResult<List<SearchHistoryItem>> = ApiResult.SuccessResult(searchHistoryDao.getHistory())

    fun clearHistory() = searchHistoryDao.clearHistory()
}
