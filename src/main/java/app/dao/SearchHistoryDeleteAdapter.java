package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelio.android.core.db.entities.SearchHistoryItem;

/**
 * Deletes one search history row, matched on its _id alone.
 */
public final class SearchHistoryDeleteAdapter extends androidx.room.e_2 {
    @Override
    @NonNull
    public final String c() {
        return "DELETE FROM `search_history` WHERE `_id` = ?";
    }

    /**
     * Only the id is bound, so the item's other fields play no part. An entity that is not a
     * SearchHistoryItem fails the cast.
     */
    @Override // androidx.room.e_2
    public final void e(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        statement.bindLong(1, ((SearchHistoryItem) entity).getId());
    }

    public SearchHistoryDeleteAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase, kind);
    }
}
