/*
 * Implements order caching on the orders table through Room. Deletes (all rows, one order_id, or
 * all but the newest five) and inserts each run in a single-statement transaction after a
 * main-thread assertion. getAllOrders reads synchronously, while loadOrder binds a query and
 * returns an RxJava Single that runs it later through OrderByIdCallable. Rows map to OrderCache by
 * reading the state as an enum ordinal and passing the timestamp, as a long, to CoreUtils.toDate.
 * replaceOrder only adds a transaction around the inherited implementation.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.util.CoreUtils;
import app.rx.SingleOnSubscribeAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renlelio.android.core.db.AppDatabase;
import com.renlelio.android.core.db.entities.OrderCache;
import com.renlelio.android.core.models.enums.OrderState;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;

public final class OrderCacheDaoImpl extends OrderDao {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The statement objects are built once and reused; acquire() and release() bracket each use of
     * their compiled statements.
     */
    public final OrdersDeleteAllStatement deleteAllStatement;
    public final OrderDeleteStatement deleteStatement;
    /**
     * Also read by OrderByIdCallable, which runs its query against this same database.
     */
    public final RoomDatabase database;
    public final OrderCacheInsertAdapter insertAdapter;
    public final OrdersTrimStatement trimStatement;

    public OrderCacheDaoImpl(@NonNull AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new OrderCacheInsertAdapter(appDatabase, 1);
        this.deleteAllStatement = new OrdersDeleteAllStatement(appDatabase);
        this.deleteStatement = new OrderDeleteStatement(appDatabase);
        this.trimStatement = new OrdersTrimStatement(appDatabase);
    }

    @Override
    public final void clearAll() {
        this.database.assertNotMainThread();
        // The statement is released in the outer finally, so it returns to its owner even if the
        // transaction fails.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public final void deleteByOrderId(String orderId) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // A null id binds SQL NULL, which "order_id=?" never matches, so no row is deleted.
        if (orderId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, orderId);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final void deleteExpired() {
        this.database.assertNotMainThread();
        // This keeps the five rows with the latest order_timestamp. Example: with seven rows, the
        // two oldest are deleted. SQLite sorts NULLs last in DESC order, so rows with a NULL
        // timestamp are dropped first.
        SupportSQLiteStatement statement = this.trimStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.trimStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getAllOrders() {
        OrderState orderState;
        // Rows come back newest first, so the list index follows recency.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM orders ORDER BY order_timestamp DESC", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            int orderRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_raw");
            int orderTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_timestamp");
            int orderStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderState");
            // Sizing the list from getCount avoids regrowth; an empty table returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                String string2 = cursor.isNull(orderRawIndex) ? null : cursor.getString(orderRawIndex);
                // The same ordinal mapping as in OrderByIdCallable: NULL gives a null state, and
                // an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
                Integer stateOrdinal = cursor.isNull(orderStateIndex) ? null : Integer.valueOf(cursor.getInt(orderStateIndex));
                if (stateOrdinal == null) {
                    orderState = null;
                } else {
                    int ordinal = stateOrdinal.intValue();
                    orderState = OrderState.values()[ordinal];
                }
                OrderCache orderCache = new OrderCache(string, string2, orderState);
                // _id is read without a NULL check, and it is set after construction because the
                // constructor does not take it.
                orderCache.setId(cursor.getInt(idIndex));
                orderCache.setOrderTimestamp(CoreUtils.toDate(cursor.isNull(orderTimestampIndex) ? null : Long.valueOf(cursor.getLong(orderTimestampIndex))));
                arrayList.add(orderCache);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final void insertOrder(OrderCache orderCache) {
        this.database.assertNotMainThread();
        // The insert commits only if the adapter returns normally; otherwise endTransaction rolls
        // it back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(orderCache);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final SingleCreate loadOrder(String orderId) {
        // This query is not released in this method; the OrderByIdCallable that receives it
        // releases it on finalization.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE order_id=?", 1);
        if (orderId == null) {
            // A null id binds SQL NULL, which matches no row, so the Single fails with
            // EmptyResultSetException.
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, orderId);
        }
        OrderByIdCallable callable = new OrderByIdCallable(this, roomQuery);
        SingleOnSubscribeAdapter singleOnSubscribeAdapter = new SingleOnSubscribeAdapter(callable);
        // No database work happens here. SingleCreate only calls the adapter that holds the
        // callable when the Single is subscribed.
        return new SingleCreate(singleOnSubscribeAdapter);
    }

    /**
     * Unlike the other writes, this calls no assertNotMainThread() first. super.replaceOrder runs between beginTransaction() and endTransaction(), and
     * setTransactionSuccessful() is reached only if it returns.
     */
    @Override
    public final void replaceOrder(OrderCache orderCache) {
        this.database.beginTransaction();
        try {
            super.replaceOrder(orderCache);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
