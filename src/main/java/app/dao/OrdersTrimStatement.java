/*
 * Supplies SQL that keeps the five orders rows with the latest order_timestamp and deletes every
 * other row. It takes no bound parameters.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrdersTrimStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM orders WHERE _id NOT IN (SELECT _id FROM orders ORDER BY order_timestamp DESC LIMIT 5)";
    }

    public OrdersTrimStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
