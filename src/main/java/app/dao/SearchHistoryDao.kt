/*
 * Keeps a capped, de-duplicated search history. saveSearch reads the whole history, removes at
 * most one entry, stamps the new item with the current time and inserts it.
 */
package app.dao

import com.renlelio.android.core.db.entities.SearchHistoryItem
import java.util.ArrayList
import java.util.Date

abstract class SearchHistoryDao {
  abstract fun getHistory(): ArrayList<SearchHistoryItem>

  open fun saveSearch(searchHistoryItem: SearchHistoryItem) {
    val history: ArrayList<SearchHistoryItem> = getHistory()
    if (history.isNotEmpty()) {
      // Drops a matching entry, or the last one once the history holds 15 items
      val existingItem: SearchHistoryItem? = history.firstOrNull { item ->
        (item.searchTerm.equals(searchHistoryItem.searchTerm, true)
          && item.department.equals(searchHistoryItem.department, true))
      }
      // A case-insensitive match wins over trimming. For example, with 15 items and no match,
      // history[14] is removed; with 15 items and a match, only the match is removed, leaving 15
      // after the insert.
      val toRemove: SearchHistoryItem? =
        existingItem ?: if (history.size >= 15) history[history.size - 1] else null
      if (toRemove != null) {
        removeItem(toRemove)
      }
    }
    // The time is set here, overwriting any value the caller set.
    searchHistoryItem.savedTime = Date()
    insertItem(searchHistoryItem)
  }

  abstract fun clearHistory()

  abstract fun removeItem(searchHistoryItem: SearchHistoryItem)

  abstract fun insertItem(searchHistoryItem: SearchHistoryItem)
}
