/*
 * Reads and writes the dismissible_banner table through Room. deleteById and insert change rows
 * inside a transaction, while getById and getAll run pooled RoomSQLiteQuery lookups and map cursor
 * rows to DismissibleBanner objects. Every method first asserts that it is off the main thread.
 * Write statements come from reusable statement objects built in the constructor and are handed
 * back in a finally block. Each read closes its cursor and then releases its query, also in a
 * finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renlelio.android.core.db.AppDatabase;
import com.renlelio.android.core.db.entities.DismissibleBanner;

import java.util.ArrayList;

public final class DismissibleBannerDaoImpl extends DismissibleBannerDao {
    /**
     * The Room database that every query and transaction in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * Reused for each deleteById call; acquire() and release() bracket each use of its compiled
     * statement.
     */
    public final DismissibleBannerDeleteStatement deleteStatement;
    public final DismissibleBannerInsertAdapter insertAdapter;

    public DismissibleBannerDaoImpl(@NonNull AppDatabase appDatabase) {
        this.database = appDatabase;
        // The adapter writes rows with INSERT OR REPLACE, so inserting an existing component_id
        // overwrites that row.
        this.insertAdapter = new DismissibleBannerInsertAdapter(appDatabase, 1);
        this.deleteStatement = new DismissibleBannerDeleteStatement(appDatabase);
        new DismissibleBannerDeleteAllStatement(appDatabase);
        new DismissibleBannerUpdateStatement(appDatabase);
    }

    @Override
    public final void deleteById(String str) {
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // A null id binds SQL NULL, and "component_id = NULL" is never true in SQL, so nothing is
        // deleted.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The outer finally returns the statement to deleteStatement even if beginning the
        // transaction or the delete throws.
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This is reached only if the delete returns normally; otherwise endTransaction
                // rolls the delete back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final DismissibleBanner getById(String str) {
        // The second argument is the number of bind parameters, which matches the single "?" in
        // the SQL.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM dismissible_banner WHERE component_id = ?", 1);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        this.database.assertNotMainThread();
        // Here false means the cursor is not copied into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a schema
            // mismatch fails before any row is read.
            int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
            int dismissedAppVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismissed_app_version");
            int dismissedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismissed_date");
            // Only the first row is used, and an empty result yields null. component_id is read
            // without a NULL check. Example: the row ("x", NULL, 1700) becomes
            // DismissibleBanner("x", null, 1700L).
            DismissibleBanner banner = cursor.moveToFirst() ? new DismissibleBanner(cursor.getString(componentIdIndex), cursor.isNull(dismissedAppVersionIndex) ? null : cursor.getString(dismissedAppVersionIndex), cursor.isNull(dismissedDateIndex) ? null : Long.valueOf(cursor.getLong(dismissedDateIndex))) : null;
            return banner;
        } finally {
            // The cursor is closed before the query goes back to Room's pool; both steps run on
            // success and on exceptions.
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final ArrayList getAll() {
        Long dismissedDate;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM dismissible_banner", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
            int dismissedAppVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismissed_app_version");
            int dismissedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismissed_date");
            // Sizing the list from getCount avoids regrowth; an empty table returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                String string = cursor.getString(componentIdIndex);
                String string2 = cursor.isNull(dismissedAppVersionIndex) ? null : cursor.getString(dismissedAppVersionIndex);
                if (cursor.isNull(dismissedDateIndex)) {
                    dismissedDate = null;
                } else {
                    dismissedDate = Long.valueOf(cursor.getLong(dismissedDateIndex));
                }
                arrayList.add(new DismissibleBanner(string, string2, dismissedDate));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final void insert(DismissibleBanner banner) {
        // The insert runs in its own transaction, which commits only if the adapter returns
        // without throwing.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(banner);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
