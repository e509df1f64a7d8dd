/*
 * Supplies reusable SQL that deletes every row of dismissible_banner and takes no bound
 * parameters.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DismissibleBannerDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM dismissible_banner";
    }

    public DismissibleBannerDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
