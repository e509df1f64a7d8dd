/*
 * Runs the single-order lookup query that OrderCacheDaoImpl.loadOrder prepares and binds, and maps
 * its first row to an OrderCache. It throws EmptyResultSetException when no row matches. The
 * cursor is closed at the end of each call, but the bound query is kept across calls. The query is
 * released only when this object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import app.util.CoreUtils;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renlelio.android.core.db.entities.OrderCache;
import com.renlelio.android.core.models.enums.OrderState;

import java.util.concurrent.Callable;

public final class OrderByIdCallable implements Callable {
    /**
     * Supplies the database the query runs against.
     */
    public final OrderCacheDaoImpl dao;
    /**
     * A query that is already bound; this class owns it until finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public OrderByIdCallable(OrderCacheDaoImpl orderCacheDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = orderCacheDaoImpl;
        this.statement = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        OrderState orderState;
        OrderCache orderCache = null;
        // No main-thread assertion runs here, so the thread is whichever one invokes call().
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            int orderRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_raw");
            int orderTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_timestamp");
            int orderStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderState");
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                String string2 = cursor.isNull(orderRawIndex) ? null : cursor.getString(orderRawIndex);
                // The state is stored as an enum ordinal. A NULL column gives a null state, not a
                // default value.
                Integer stateOrdinal = cursor.isNull(orderStateIndex) ? null : Integer.valueOf(cursor.getInt(orderStateIndex));
                if (stateOrdinal == null) {
                    orderState = null;
                } else {
                    int ordinal = stateOrdinal.intValue();
                    // Example: ordinal 2 maps to the third OrderState constant. An ordinal outside
                    // the enum's range throws ArrayIndexOutOfBoundsException.
                    orderState = OrderState.values()[ordinal];
                }
                orderCache = new OrderCache(string, string2, orderState);
                // _id is read with getInt and has no NULL branch.
                orderCache.setId(cursor.getInt(idIndex));
                // A NULL timestamp is passed to CoreUtils.toDate as null rather than as 0.
                orderCache.setOrderTimestamp(CoreUtils.toDate(cursor.isNull(orderTimestampIndex) ? null : Long.valueOf(cursor.getLong(orderTimestampIndex))));
            }
            // A null orderCache here means moveToFirst found no row. The exception message ends
            // with the query's SQL text.
            if (orderCache != null) {
                return orderCache;
            }
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.statement.getSql()));
        } finally {
            // Only the cursor is closed; the query stays bound so that call() can run again.
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
