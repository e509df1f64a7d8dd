/*
 * Supplies reusable SQL that deletes every row of the voucher table and has no parameters to bind.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VoucherDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM voucher";
    }

    public VoucherDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
