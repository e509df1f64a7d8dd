/*
 * Binds a DismissibleBanner to an INSERT OR REPLACE on dismissible_banner, with three parameters
 * in column order. The two optional fields become SQL NULL when they are null.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelio.android.core.db.entities.DismissibleBanner;

public final class DismissibleBannerInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE means a conflict on a unique or key column replaces the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `dismissible_banner` (`component_id`,`dismissed_app_version`,`dismissed_date`) VALUES (?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // An entity that is not a DismissibleBanner fails here with ClassCastException.
        DismissibleBanner dismissibleBanner = (DismissibleBanner) entity;
        // The component ID is bound with no NULL branch, unlike parameters two and three.
        statement.bindString(1, dismissibleBanner.getComponentID());
        if (dismissibleBanner.getDismissedAppVersion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dismissibleBanner.getDismissedAppVersion());
        }
        if (dismissibleBanner.getDismissedDate() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, dismissibleBanner.getDismissedDate());
        }
    }

    public DismissibleBannerInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
    }
}
