package app.localstore

import app.dao.OrderDao
import app.dao.SearchHistoryDao

/**
 * Groups the search history and order DAOs into one object.
 */
class LocalDaoHolder(
    val searchHistoryDAO: SearchHistoryDao,
    val ordersDAO: OrderDao
)
