/*
 * Supplies reusable SQL that removes every row from the orders table. OrderCacheDaoImpl.clearAll
 * runs it inside a transaction.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrdersDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM orders";
    }

    public OrdersDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
