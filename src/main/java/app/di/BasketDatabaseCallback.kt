/*
 * Installs two SQLite triggers when Room first creates the database.
 */
package app.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class BasketDatabaseCallback constructor() : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // After each basket insert, saved-for-later rows whose _id is now in the basket are
        // deleted.
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS remove_save_for_later AFTER INSERT ON basket " +
                    "BEGIN DELETE from save_for_later_products where _id IN (Select _id from basket); END"
        )

        // Keeps only the 12 product rows with the latest saved_time; a 13th insert deletes the
        // oldest.
        db.execSQL(
            "CREATE TRIGGER IF NOT EXISTS remove_recently_viewed AFTER INSERT ON product " +
                    "BEGIN DELETE FROM product " +
                    "WHERE _id NOT IN (SELECT _id from product ORDER BY saved_time DESC LIMIT 12);" +
                    "END"
        )
    }
}
