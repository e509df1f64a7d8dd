/*
 * Supplies SQL that sets dismissed_app_version and dismissed_date (parameters one and two) on the
 * row whose component_id equals parameter three.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DismissibleBannerUpdateStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE dismissible_banner SET dismissed_app_version = ?, dismissed_date = ? WHERE component_id = ?";
    }

    public DismissibleBannerUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
