/*
 * Binds an OrderCache to a Room insert into the orders table, mapping each field to one positional
 * parameter in column order. Nullable fields become SQL NULL, the timestamp is stored as epoch
 * milliseconds and the state as its enum ordinal.
 */
package app.dao

import androidx.room.RoomDatabase
import app.util.CoreUtils
import com.renlelio.android.core.db.entities.OrderCache

class OrderCacheInsertAdapter(database: RoomDatabase, count: Int) :
  androidx.room.EntityInsertionAdapter<Any>(database) {
  override fun createQuery(): String {
    // nullif(?, 0) turns an id of 0 into NULL, so an entity with no id yet is inserted without an
    // explicit key.
    return "INSERT OR ABORT INTO `orders` (`_id`,`order_id`,`order_raw`,`order_timestamp`,`orderState`) VALUES (nullif(?, 0),?,?,?,?)"
  }

  public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, item: Any) {
    val value = item as OrderCache
    statement.bindLong(1, value.id.toLong())
    if (value.orderId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.orderId!!)
    }
    if (value.rawData == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.rawData!!)
    }
    // A timestamp that converts to null is written as NULL rather than a number.
    val _tmp: Long? = CoreUtils.toEpochMillis(value.orderTimestamp)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    val orderState = value.orderState
    if (orderState == null) {
      statement.bindNull(5)
    } else {
      // The stored value is the enum position, so reordering or inserting constants changes how
      // existing rows read back.
      statement.bindLong(5, orderState.ordinal.toLong())
    }
  }
}
