/*
 * Supplies reusable SQL that deletes the product row whose _id equals the single bound parameter.
 * Binding NULL deletes nothing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM product WHERE _id=?";
    }

    public ProductDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
