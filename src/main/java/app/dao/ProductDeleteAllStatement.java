/*
 * Supplies reusable SQL that deletes every row of the product table and takes no parameters to
 * bind.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM product";
    }

    public ProductDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
