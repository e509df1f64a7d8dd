/*
 * Supplies reusable SQL that empties search_history. SearchHistoryDaoImpl.clearHistory runs it
 * inside a transaction.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM search_history";
    }

    public SearchHistoryDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
