/*
 * Implements the product DAO on Room. A flow query watches the product table, a single lookup runs
 * the same list callable once and keeps its first row, and writes go through either the insert
 * adapter or the shared delete statements. The three write helpers are built once per instance and
 * reused by every call. Each synchronous call asserts first that it is off the main thread.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.renlelio.android.core.db.entities.Product
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [ProductDao] over the product table. Each write runs in its own
 * transaction.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ProductDaoImpl(@JvmField val database: RoomDatabase) : ProductDao() {
    private val insertAdapter = ProductInsertAdapter(database, 1)
    private val deleteStatement = ProductDeleteStatement(database)
    private val deleteAllStatement = ProductDeleteAllStatement(database)

    // Newest first; a new list is emitted whenever the product table changes.
    override fun observeProducts(): Flow<List<Product>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("product"),
        ProductListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM product ORDER BY saved_time DESC", 0))
    ) as Flow<List<Product>>

    /**
     * A null code binds NULL, and `_id = NULL` matches no row in SQL, so the result is then null.
     * The callable runs on the calling thread, and only the first row it returns is kept.
     */
    override fun queryProduct(code: String?): Product? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE _id = ?", 1)
        if (code == null) query.bindNull(1) else query.bindString(1, code)
        database.assertNotMainThread()
        return (ProductListCallable(this, query).call() as List<Product>).firstOrNull()
    }

    override fun insertProduct(product: Product) {
        database.assertNotMainThread()
        // The insert runs inside a transaction, so a failure rolls it back.
        database.runInTransaction(Runnable { insertAdapter.insert(product) })
    }

    override fun deleteByCode(code: String?) =
        execute(deleteStatement) { if (code == null) it.bindNull(1) else it.bindString(1, code) }

    override fun deleteById(id: Long) = execute(deleteStatement) { it.bindLong(1, id) }

    override fun clearProducts() = execute(deleteAllStatement) {}

    /**
     * The delete methods share this helper. It takes a statement from the shared pool, binds it,
     * and runs the update in a transaction. The finally block releases the statement even when
     * binding or the update throws, so it is never left checked out.
     */
    private fun execute(sharedStatement: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        database.assertNotMainThread()
        val statement = sharedStatement.acquire()
        try {
            bind(statement)
            database.runInTransaction(Runnable { statement.executeUpdateDelete() })
        } finally {
            sharedStatement.release(statement)
        }
    }
}
