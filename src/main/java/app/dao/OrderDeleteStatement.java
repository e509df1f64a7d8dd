/*
 * Supplies reusable SQL that deletes orders rows whose order_id equals the single bound parameter.
 * Binding NULL deletes nothing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrderDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM orders WHERE order_id=?";
    }

    public OrderDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
