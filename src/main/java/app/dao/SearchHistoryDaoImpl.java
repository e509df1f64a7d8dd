/*
 * Implements search-history storage on the search_history table through Room. clearHistory,
 * insertItem and removeItem each assert that they are off the main thread and run inside one
 * transaction. getHistory returns all rows, newest saved_time first, mapped to SearchHistoryItem.
 * saveSearch only adds a transaction around the inherited implementation. The statement and
 * adapter objects are built once in the constructor and reused across calls.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.util.CoreUtils;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renlelio.android.core.db.AppDatabase;
import com.renlelio.android.core.db.entities.SearchHistoryItem;

import java.util.ArrayList;
import java.util.Date;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
    public final RoomDatabase database;
    /**
     * Deletes a single row by the _id of the item bound to it.
     */
    public final SearchHistoryDeleteAdapter deleteAdapter;
    public final SearchHistoryDeleteAllStatement deleteAllStatement;
    public final SearchHistoryInsertAdapter insertAdapter;

    public SearchHistoryDaoImpl(@NonNull AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new SearchHistoryInsertAdapter(appDatabase, 1);
        this.deleteAdapter = new SearchHistoryDeleteAdapter(appDatabase, 0);
        this.deleteAllStatement = new SearchHistoryDeleteAllStatement(appDatabase);
    }

    @Override
    public final void clearHistory() {
        this.database.assertNotMainThread();
        // The statement is released in the outer finally, so it returns to its owner even if the
        // transaction fails.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getHistory() {
        // Newest searches come first because rows are sorted by saved_time, descending.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY saved_time DESC", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int savedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saved_time");
            int searchTermIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_term");
            int isBarcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_barcode");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int facetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facet_id");
            int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
            // Sizing the list from getCount avoids regrowth; an empty history returns an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // is_barcode is stored as an integer, and any nonzero value means true. Example: 1
                // gives true and 0 gives false. category_id is read without a NULL check.
                SearchHistoryItem searchHistoryItem = new SearchHistoryItem(cursor.isNull(searchTermIndex) ? null : cursor.getString(searchTermIndex), cursor.getInt(isBarcodeIndex) != 0, cursor.getString(categoryIdIndex), cursor.isNull(facetIdIndex) ? null : cursor.getString(facetIdIndex), cursor.isNull(departmentIndex) ? null : cursor.getString(departmentIndex));
                // The id is set after construction because the constructor does not take it;
                // removeItem later deletes by this id.
                searchHistoryItem.setId(cursor.getLong(idIndex));
                // A NULL saved_time, or a conversion that yields null, throws and discards the
                // whole read. The finally block still closes the cursor and releases the query.
                Date date = CoreUtils.toDate(cursor.isNull(savedTimeIndex) ? null : Long.valueOf(cursor.getLong(savedTimeIndex)));
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                searchHistoryItem.setSavedTime(date);
                arrayList.add(searchHistoryItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final void insertItem(SearchHistoryItem item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The insert commits only if the adapter returns normally; otherwise endTransaction
            // rolls it back.
            this.insertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void removeItem(SearchHistoryItem item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            SearchHistoryDeleteAdapter searchHistoryDeleteAdapter = this.deleteAdapter;
            // Only the item's id is bound, so an item whose id matches no row deletes nothing and
            // raises no error.
            SupportSQLiteStatement statement = searchHistoryDeleteAdapter.acquire();
            try {
                searchHistoryDeleteAdapter.bind(statement, item);
                statement.executeUpdateDelete();
            } finally {
                // The statement is released before the transaction ends, whether or not the delete
                // threw.
                searchHistoryDeleteAdapter.release(statement);
            }
            // This is reached only if the delete returned normally, so a failed delete is rolled
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void saveSearch(SearchHistoryItem item) {
        // There is no main-thread assertion here. Any writes made by the inherited saveSearch
        // commit or roll back together, and setTransactionSuccessful is reached only if it returns
        // normally.
        this.database.beginTransaction();
        try {
            super.saveSearch(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
