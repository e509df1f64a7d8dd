/*
 * Supplies reusable SQL that deletes the dismissible_banner row whose component_id equals the one
 * bound parameter. Binding NULL matches no row.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DismissibleBannerDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM dismissible_banner WHERE component_id = ?";
    }

    public DismissibleBannerDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
