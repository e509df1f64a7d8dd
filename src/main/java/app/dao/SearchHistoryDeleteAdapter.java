/*
 * Deletes one search_history row by matching its _id to the id of the SearchHistoryItem bound to
 * it. No other field of the item is used.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelio.android.core.db.entities.SearchHistoryItem;

public final class SearchHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `search_history` WHERE `_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // An entity that is not a SearchHistoryItem fails this cast with ClassCastException.
        statement.bindLong(1, ((SearchHistoryItem) entity).getId());
    }

    public SearchHistoryDeleteAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
    }
}
