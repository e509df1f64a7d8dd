/*
 * Turns one search-history entity into a row of search_history. Room calls createQuery for the SQL
 * and bind for each entity, filling the seven placeholders in column order. Nullable fields become
 * SQL NULL, the barcode flag becomes 0 or 1, and the saved time is stored as epoch milliseconds.
 * With OR ABORT, a constraint conflict aborts the statement.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.util.CoreUtils;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlelio.android.core.db.entities.SearchHistoryItem;

/**
 * Writes one search; an id of 0 becomes NULL, so the table's AUTOINCREMENT key picks the id.
 */
public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `search_history` (`_id`,`saved_time`,`search_term`,`is_barcode`,`category_id`,`facet_id`,`department`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // The adapter is typed over Object, so the entity is cast here. Any other type fails with
        // ClassCastException.
        SearchHistoryItem item = (SearchHistoryItem) entity;
        statement.bindLong(1, item.getId());
        // When the conversion returns null, NULL is stored rather than 0.
        Long savedTime = CoreUtils.toEpochMillis(item.getSavedTime());
        if (savedTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, savedTime);
        }
        if (item.getSearchTerm() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.getSearchTerm());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(4, item.isBarcode() ? 1 : 0);
        statement.bindString(5, item.getCategoryId());
        if (item.getFacetId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, item.getFacetId());
        }
        if (item.getDepartment() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.getDepartment());
        }
    }

    public SearchHistoryInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
    }
}
