/*
 * Defines the chain of Room Migration objects that carry the app's SQLite schema from version 28
 * to version 52, each exposed as a top-level @JvmField value so Java code reads it as a static
 * field. Each migrate call builds SQL strings and runs them one at a time, choosing for every
 * statement between the support interface's execSQL and SQLiteInstrumentation.execSQL, depending
 * on the runtime type of the database object. Room chains these objects by their start and end
 * versions, so each step assumes the exact table layout the previous step left behind. SQLite
 * cannot change a column's constraints or name in place, so most such changes build a temp table,
 * copy rows, drop the old table, and then either recreate it and copy back or rename the temp
 * table. MIGRATION_34_35 is the one step that reads rows in Kotlin: it deserializes the basket
 * service blobs into rows of a new basketservice table.
 */
package app.db.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import com.renlelio.android.core.db.entities.NewBasketService
import com.renlelio.android.core.models.BasketService
import com.renlelio.android.core.models.enums.OrderState
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import logging.AppLogger
import serialization.ClassNameRemapStream

/**
 * Migration to add the product type to basket.
 */
@JvmField
val MIGRATION_28_29 = object : Migration(28, 29) {
    // Adds product_type to basket as a single ALTER TABLE statement, so existing basket rows are
    // kept untouched and only gain the new column.
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite's ADD COLUMN accepts a NOT NULL column only when it also has a non-null default.
        // DEFAULT '' is what lets every existing basket row receive a value, and those rows then
        // read back an empty string for product_type.
        val migrationSql = "ALTER TABLE basket ADD COLUMN product_type TEXT NOT NULL DEFAULT ''"
        // The cast to Any lets the check ask whether the runtime object is a framework
        // android.database.sqlite.SQLiteDatabase, not just the SupportSQLiteDatabase interface. If
        // it is not, the statement runs on the support interface. If it is, the statement goes to
        // SQLiteInstrumentation.execSQL with the framework type. Every statement in this file uses
        // this same two-branch routing, so a new statement should be wrapped the same way to
        // follow the same path.
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSql)
        }
    }
}

/**
 * Migration to add the voucher and notification schedule tables.
 */
@JvmField
val MIGRATION_29_30 = object : Migration(29, 30) {
    // Creates voucher and then notification_schedule. The voucher columns use camelCase names such
    // as termsAndConditions and startDate, with id as the key. MIGRATION_31_32 reads these exact
    // names when it moves voucher to snake_case, so the two definitions must stay in step.
    override fun migrate(database: SupportSQLiteDatabase) {
        val migrationSqlVoucher = "CREATE TABLE voucher (id TEXT PRIMARY KEY," +
                "voucher_number TEXT," +
                "title TEXT," +
                "type INTEGER," +
                "IMAGE_URL TEXT," +
                "termsAndConditions TEXT," +
                "description TEXT," +
                "description_entered TEXT," +
                "content TEXT," +
                "startDate INTEGER," +
                "endDate INTEGER," +
                "status INTEGER," +
                "enteredDate INTEGER," +
                "website TEXT," +
                "phoneNumber TEXT," +
                "address TEXT," +
                "offerCode TEXT, " +
                "campaign_id TEXT, " +
                "countdown INTEGER)"
        // notification_schedule points at a voucher only through the voucher_id text column, with
        // no declared foreign key. Deleting a voucher therefore leaves its schedule rows in place.
        // expire_date and notificationType are renamed in MIGRATION_31_32, and the whole table is
        // dropped in MIGRATION_43_44.
        val migrationSqlNotificationSchedule = "CREATE TABLE notification_schedule (_id INTEGER PRIMARY KEY, " +
                "voucher_id TEXT, " +
                "date INTEGER, " +
                "expire_date INTEGER, " +
                "notificationType INTEGER)"
        // Neither CREATE uses IF NOT EXISTS. If either table already exists, the statement fails
        // and the migration stops at that point.
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSqlVoucher)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSqlVoucher)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSqlNotificationSchedule)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSqlNotificationSchedule)
        }
    }
}

/**
 * Migration to update the basket schema.
 */
@JvmField
val MIGRATION_30_31 = object : Migration(30, 31) {
    // Rebuilds basket in six ordered steps: create basket_temp, copy rows into it, drop basket,
    // recreate basket, copy rows back, then drop basket_temp. The new definition adds
    // quantityLimit with DEFAULT -1. It also declares product_type as plain TEXT, so the NOT NULL
    // DEFAULT '' from MIGRATION_28_29 no longer applies after this step.
    override fun migrate(database: SupportSQLiteDatabase) {
        val migrationSqlTempTable = "CREATE TABLE basket_temp (" +
                "_id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "available INTEGER, " +
                "image_url TEXT, " +
                "apigee_id TEXT, " +
                "quantity INTEGER, " +
                "price REAL, " +
                "saved_time INTEGER, " +
                "service_total_price REAL, " +
                "uom TEXT, " +
                "type TEXT, " +
                "availability_status TEXT, " +
                "lead_time TEXT, " +
                "quantityLimit INTEGER DEFAULT -1, " +
                "service_desc BLOB, " +
                "availability_message TEXT, " +
                "product_type TEXT)"
        // The column list names all 17 columns, and the SELECT fills quantityLimit with the
        // literal -1 rather than reading a column. Every copied row therefore gets -1 there. For
        // example, an old row with quantity 3 and price 9.5 arrives in basket_temp with quantity
        // 3, price 9.5 and quantityLimit -1.
        val copyDataSql = "INSERT INTO basket_temp(_id, " +
                "name, " +
                "available, " +
                "image_url, " +
                "apigee_id, " +
                "quantity, " +
                "price, " +
                "saved_time, " +
                "service_total_price, " +
                "uom, " +
                "type, " +
                "availability_status, " +
                "lead_time, " +
                "quantityLimit, " +
                "service_desc, " +
                "availability_message, " +
                "product_type) " +
                "SELECT " +
                "_id, " +
                "name, " +
                "available, " +
                "image_url, " +
                "apigee_id, " +
                "quantity, " +
                "price, " +
                "saved_time, " +
                "service_total_price, " +
                "uom, " +
                "type, " +
                "availability_status, " +
                "lead_time, " +
                "-1, " +
                "service_desc, " +
                "availability_message, " +
                "product_type " +
                "FROM basket"
        val dropSqlTable = "DROP TABLE basket"
        // This definition repeats basket_temp column for column in the same order. The later
        // INSERT ... SELECT * depends on that, because that form matches columns by position, not
        // by name.
        val migrationSqlBasketTable = "CREATE TABLE basket (" +
                "_id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "available INTEGER, " +
                "image_url TEXT, " +
                "apigee_id TEXT, " +
                "quantity INTEGER, " +
                "price REAL, " +
                "saved_time INTEGER, " +
                "service_total_price REAL, " +
                "uom TEXT, " +
                "type TEXT, " +
                "availability_status TEXT, " +
                "lead_time TEXT, " +
                "quantityLimit INTEGER DEFAULT -1, " +
                "service_desc BLOB, " +
                "availability_message TEXT, " +
                "product_type TEXT)"
        // SELECT * copies by position: the nth column of basket_temp lands in the nth column of
        // basket. Reordering either CREATE statement would place values in the wrong columns
        // without any SQL error wherever the types are compatible.
        val copyDataToOriginalTableSql = "INSERT INTO basket SELECT * FROM basket_temp"
        val dropTempTable = "DROP TABLE basket_temp"
        // The order of the six statements is required. The copy into basket_temp must finish
        // before DROP TABLE basket, or the rows are lost. basket_temp may only be dropped after
        // its rows have been copied back.
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSqlTempTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSqlTempTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyDataSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyDataSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropSqlTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropSqlTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSqlBasketTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSqlBasketTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyDataToOriginalTableSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyDataToOriginalTableSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempTable)
        }
    }
}

/**
 * Migration to update the tables to use non nullable columns.
 */
@JvmField
val MIGRATION_31_32 = object : Migration(31, 32) {
    // Tightens nullability and renames columns across product, search_history, video,
    // video_history, voucher, notification_schedule, orders_cache and basket. Each table goes
    // through the same create-temp, copy, drop, recreate, copy-back, drop-temp sequence. An INSERT
    // into a NOT NULL column rejects a NULL value, so any existing NULL in a column such as
    // product.rating or basket.quantity makes its copy fail and the migration stops there.
    override fun migrate(database: SupportSQLiteDatabase) {
        // product_temp declares ten columns. SELECT * FROM product fills them by position, so the
        // old product table must have exactly ten columns in this order. A different count raises
        // a column-count error; a different order puts values in the wrong columns.
        val migrationTempProductTable = "CREATE TABLE product_temp (_id INTEGER NOT NULL PRIMARY KEY, " +
                "name TEXT," +
                "overview_url TEXT," +
                "image_url TEXT," +
                "rating REAL NOT NULL, " +
                "warranty TEXT," +
                "price TEXT," +
                "product_url TEXT," +
                "saved_time INTEGER NOT NULL, " +
                "product_id INTEGER  NOT NULL)"
        val copyTempProductSql = "INSERT INTO product_temp SELECT * FROM product"
        val dropTableProductSql = "DROP TABLE product"
        val migrationProductTable = "CREATE TABLE product (_id INTEGER NOT NULL PRIMARY KEY, " +
                "name TEXT," +
                "overview_url TEXT," +
                "image_url TEXT," +
                "rating REAL NOT NULL, " +
                "warranty TEXT," +
                "price TEXT," +
                "product_url TEXT," +
                "saved_time INTEGER NOT NULL, " +
                "product_id INTEGER  NOT NULL)"
        // The copy back is again positional; it works only because product and product_temp are
        // declared identically.
        val migrationProductSql = "INSERT INTO product SELECT * FROM product_temp"
        val dropTempSqlProduct = "DROP TABLE product_temp"

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempProductTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempProductTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyTempProductSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyTempProductSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTableProductSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTableProductSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationProductTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationProductTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationProductSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationProductSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempSqlProduct)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempSqlProduct)
        }

        // search_history keeps AUTOINCREMENT on its key. Both copies carry each row's _id value
        // explicitly, so rows keep their ids through the rebuild.
        val migrationTempSearchHistory = "CREATE TABLE search_history_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , search_term TEXT, saved_time INTEGER NOT NULL, is_barcode INTEGER NOT NULL)"
        // Four columns are named on both sides, so this copy does not depend on the column order
        // or the column count of the old search_history table.
        val migrationSearchHistory = "INSERT INTO search_history_temp(_id, search_term, saved_time, is_barcode) " +
                " SELECT _id, search_term, saved_time, is_barcode" +
                " FROM search_history"
        val dropTableSearchHistory = "DROP TABLE search_history"
        val migrationTableSearchHistory = "CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "search_term TEXT, " +
                "saved_time INTEGER NOT NULL, " +
                "is_barcode INTEGER NOT NULL)"
        // Here SELECT * is safe to use, because search_history_temp and the recreated
        // search_history declare the same four columns in the same order.
        val copySearchHistorySql = "INSERT INTO search_history SELECT * FROM search_history_temp"
        val dropTempSearchHistory = "DROP TABLE search_history_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempSearchHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempSearchHistory)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSearchHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSearchHistory)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTableSearchHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTableSearchHistory)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTableSearchHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTableSearchHistory)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copySearchHistorySql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copySearchHistorySql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempSearchHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempSearchHistory)
        }

        // video is rebuilt with _id tightened to NOT NULL. The eight other columns keep their
        // names, and the first copy names them all, so it does not depend on the old table's
        // column order.
        val migrationTempVideo = "CREATE TABLE video_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "video_title TEXT, " +
                "video_url TEXT, " +
                "key_words TEXT, " +
                "area_title TEXT, " +
                "video_preview_url TEXT, " +
                "video_description TEXT, " +
                "category_id TEXT)"
        // The INSERT list and the SELECT list name the same eight columns in the same order, so
        // each value stays in its own column.
        val migrationVideo = "INSERT INTO video_temp(_id, " +
                "video_title, " +
                "video_url, " +
                "key_words, " +
                "area_title, " +
                "video_preview_url, " +
                "video_description, " +
                "category_id) " +
                "SELECT _id, video_title, video_url, key_words, area_title, video_preview_url, video_description, category_id FROM video"
        val dropVideoTable = "DROP TABLE video"
        val recreateVideoTable = "CREATE TABLE video (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "video_title TEXT, " +
                "video_url TEXT, " +
                "key_words TEXT, " +
                "area_title TEXT, " +
                "video_preview_url TEXT, " +
                "video_description TEXT, " +
                "category_id TEXT)"
        val copyVideoSql = "INSERT INTO video SELECT * FROM video_temp"
        val dropTempVideo = "DROP TABLE video_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempVideo)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempVideo)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationVideo)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationVideo)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropVideoTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropVideoTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(recreateVideoTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, recreateVideoTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyVideoSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyVideoSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempVideo)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempVideo)
        }

        // video_history_temp keeps AUTOINCREMENT, but the final video_history declares _id INTEGER
        // NOT NULL PRIMARY KEY without it. From then on SQLite picks new ids from the current
        // largest rowid, so the id of a deleted top row can be handed out again.
        val migrationTempVideoHistory = "CREATE TABLE video_history_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "video_key INTEGER NOT NULL," +
                "video_title TEXT, " +
                "saved_time INTEGER, " +
                "position INTEGER NOT NULL, " +
                "category_name TEXT, " +
                "product_id TEXT, " +
                "video_url TEXT)"
        // Both lists give the columns in the same order: _id, video_key, saved_time, position,
        // category_name, video_title, product_id, video_url. Values therefore pair up correctly,
        // even though this order differs from the order in the CREATE statement.
        val migrationVideoHistory = "INSERT INTO video_history_temp(_id, " +
                "video_key, " +
                "saved_time, " +
                "position, " +
                "category_name, " +
                "video_title, " +
                "product_id, " +
                "video_url) " +
                "SELECT _id, video_key, saved_time, position, category_name, video_title, product_id, video_url FROM video_history"
        val dropVideoHistoryTable = "DROP TABLE video_history"
        val recreateCorrectVideoHistoryTable = "CREATE TABLE video_history (" +
                "_id INTEGER NOT NULL PRIMARY KEY, " +
                "video_key INTEGER NOT NULL," +
                "video_title TEXT, " +
                "saved_time INTEGER, " +
                "position INTEGER NOT NULL, " +
                "category_name TEXT, " +
                "product_id TEXT, " +
                "video_url TEXT)"
        // SELECT * works here because video_history and video_history_temp declare the same eight
        // columns in the same order.
        val copyVideoHistorySql = "INSERT INTO video_history SELECT * FROM video_history_temp"
        val dropTempVideoHistory = "DROP TABLE video_history_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempVideoHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempVideoHistory)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationVideoHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationVideoHistory)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropVideoHistoryTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropVideoHistoryTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(recreateCorrectVideoHistoryTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, recreateCorrectVideoHistoryTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyVideoHistorySql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyVideoHistorySql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempVideoHistory)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempVideoHistory)
        }

        // voucher moves to snake_case column names and to _id as a non-null text key. countdown
        // also becomes NOT NULL, so any voucher row holding NULL in countdown makes the copy fail.
        val migrationTempVoucher = "CREATE TABLE voucher_temp (_id TEXT NOT NULL PRIMARY KEY, " +
                "voucher_number TEXT, " +
                "title TEXT, " +
                "type INTEGER, " +
                "image_url TEXT, " +
                "terms_and_conditions TEXT, " +
                "description TEXT, " +
                "description_entered TEXT, " +
                "content TEXT, " +
                "start_date INTEGER, " +
                "end_date INTEGER, " +
                "status INTEGER, " +
                "entered_date INTEGER, " +
                "website TEXT, " +
                "phone_number TEXT, " +
                "address TEXT, " +
                "offer_code TEXT, " +
                "campaign_id TEXT, " +
                "countdown INTEGER NOT NULL)"
        // Old and new names pair by position. id goes to _id, IMAGE_URL to image_url,
        // termsAndConditions to terms_and_conditions, startDate to start_date, endDate to
        // end_date, enteredDate to entered_date, phoneNumber to phone_number and offerCode to
        // offer_code. The other eleven columns keep their names.
        val migrationVoucher = "INSERT INTO voucher_temp (_id, " +
                "voucher_number, " +
                "title, " +
                "type, " +
                "image_url, " +
                "terms_and_conditions, " +
                "description, " +
                "description_entered, " +
                "content, " +
                "start_date, " +
                "end_date, " +
                "status, " +
                "entered_date, " +
                "website, " +
                "phone_number, " +
                "address, " +
                "offer_code, " +
                "campaign_id, " +
                "countdown) " +
                "SELECT id, voucher_number, title, type, IMAGE_URL, termsAndConditions, description, description_entered, content, startDate, endDate, status, enteredDate, website, phoneNumber, address, offerCode, campaign_id, countdown FROM voucher"
        val dropVoucherTable = "DROP TABLE voucher"
        val recreateCorrectVoucherTable = "CREATE TABLE voucher (" +
                "_id TEXT NOT NULL PRIMARY KEY, " +
                "voucher_number TEXT, " +
                "title TEXT, " +
                "type INTEGER, " +
                "image_url TEXT, " +
                "terms_and_conditions TEXT, " +
                "description TEXT, " +
                "description_entered TEXT, " +
                "content TEXT, " +
                "start_date INTEGER, " +
                "end_date INTEGER, " +
                "status INTEGER, " +
                "entered_date INTEGER, " +
                "website TEXT, " +
                "phone_number TEXT, " +
                "address TEXT, " +
                "offer_code TEXT, " +
                "campaign_id TEXT, " +
                "countdown INTEGER NOT NULL)"
        // This copy back is positional, so voucher and voucher_temp must keep identical column
        // order.
        val copyVoucherSql = "INSERT INTO voucher SELECT * FROM voucher_temp"
        val dropTempVoucher = "DROP TABLE voucher_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempVoucher)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempVoucher)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationVoucher)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationVoucher)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropVoucherTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropVoucherTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(recreateCorrectVoucherTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, recreateCorrectVoucherTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyVoucherSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyVoucherSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempVoucher)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempVoucher)
        }

        // notification_schedule is rebuilt with expire_date renamed to expiration_date and
        // notificationType renamed to notification_type, and with _id marked NOT NULL.
        val migrationTempNotificationSchedule = "CREATE TABLE notification_schedule_temp (_id INTEGER NOT NULL PRIMARY KEY, " +
                "voucher_id TEXT, " +
                "date INTEGER, " +
                "expiration_date INTEGER, " +
                "notification_type INTEGER)"
        // The INSERT names the new columns and the SELECT names the old ones in matching
        // positions. That pairing is the only thing that performs the rename.
        val migrationNotificationSchedule = "INSERT INTO notification_schedule_temp(_id, " +
                "voucher_id, " +
                "date, " +
                "expiration_date, " +
                "notification_type) " +
                "SELECT " +
                "_id, " +
                "voucher_id, " +
                "date, " +
                "expire_date, " +
                "notificationType " +
                "FROM notification_schedule"
        val dropNotificationScheduleTable = "DROP TABLE notification_schedule"
        val recreateCorrectNotificationScheduleTable = "CREATE TABLE notification_schedule(" +
                "_id INTEGER NOT NULL PRIMARY KEY, " +
                "voucher_id TEXT, " +
                "date INTEGER, " +
                "expiration_date INTEGER, " +
                "notification_type INTEGER)"
        val copyNotificationScheduleSql = "INSERT INTO notification_schedule SELECT * FROM notification_schedule_temp"
        val dropTempNotificationSchedule = "DROP TABLE notification_schedule_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempNotificationSchedule)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempNotificationSchedule)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationNotificationSchedule)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationNotificationSchedule)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropNotificationScheduleTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropNotificationScheduleTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(recreateCorrectNotificationScheduleTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, recreateCorrectNotificationScheduleTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyNotificationScheduleSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyNotificationScheduleSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempNotificationSchedule)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempNotificationSchedule)
        }

        // The temp copy keeps the old four-column layout. The table recreated from it is named
        // orders, not orders_cache, so after this step the cached data lives in orders and
        // orders_cache no longer exists. MIGRATION_33_34 works on orders.
        val migrationTempOrdersCache = "CREATE TABLE orders_cache_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "order_id TEXT, " +
                "order_raw TEXT, " +
                "order_timestamp INTEGER)"
        // SELECT * here requires orders_cache to have exactly _id, order_id, order_raw and
        // order_timestamp, in that order.
        val migrationOrdersCache = "INSERT INTO orders_cache_temp SELECT * FROM orders_cache"
        val dropOrdersCacheTable = "DROP TABLE orders_cache"
        val recreateCorrectOrdersCacheTable = "CREATE TABLE orders (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "order_id TEXT, " +
                "order_raw TEXT, " +
                "order_timestamp INTEGER)"
        // Rows reach orders with their original _id values, so the AUTOINCREMENT key keeps
        // counting from the largest copied id.
        val copyOrdersCacheSql = "INSERT INTO orders SELECT * FROM orders_cache_temp"
        val dropTempOrdersCache = "DROP TABLE orders_cache_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempOrdersCache)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempOrdersCache)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationOrdersCache)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationOrdersCache)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropOrdersCacheTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropOrdersCacheTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(recreateCorrectOrdersCacheTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, recreateCorrectOrdersCacheTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyOrdersCacheSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyOrdersCacheSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempOrdersCache)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempOrdersCache)
        }

        // basket gets quantityLimit renamed to quantity_limit. It also gets NOT NULL on available,
        // quantity, price, saved_time, service_total_price and quantity_limit. Rows copied in
        // MIGRATION_30_31 hold -1 in that column, so those rows pass the new constraint.
        val migrationTempBasketTable = "CREATE TABLE basket_temp (" +
                "_id INTEGER NOT NULL PRIMARY KEY, " +
                "name TEXT, " +
                "available INTEGER NOT NULL, " +
                "image_url TEXT, " +
                "apigee_id TEXT, " +
                "quantity INTEGER NOT NULL, " +
                "price REAL NOT NULL, " +
                "saved_time INTEGER NOT NULL, " +
                "service_total_price REAL NOT NULL, " +
                "uom TEXT, " +
                "type TEXT, " +
                "availability_status TEXT, " +
                "lead_time TEXT, " +
                "quantity_limit INTEGER NOT NULL, " +
                "service_desc BLOB, " +
                "availability_message TEXT, " +
                "product_type TEXT)"

        // The rename happens purely by position. SELECT * takes basket's fourteenth column,
        // quantityLimit, and writes it into basket_temp's fourteenth column, quantity_limit. Both
        // tables must hold the same 17 columns for this to line up.
        val migrationBasketTableSql = "INSERT INTO basket_temp SELECT * FROM basket"
        val dropBasketTable = "DROP TABLE basket"
        val correctBasketTableSql = "CREATE TABLE basket (" +
                "_id INTEGER NOT NULL PRIMARY KEY, " +
                "name TEXT, " +
                "available INTEGER NOT NULL, " +
                "image_url TEXT, " +
                "apigee_id TEXT, " +
                "quantity INTEGER NOT NULL, " +
                "price REAL NOT NULL, " +
                "saved_time INTEGER NOT NULL, " +
                "service_total_price REAL NOT NULL, " +
                "uom TEXT, " +
                "type TEXT, " +
                "availability_status TEXT, " +
                "lead_time TEXT, " +
                "quantity_limit INTEGER NOT NULL, " +
                "service_desc BLOB, " +
                "availability_message TEXT, " +
                "product_type TEXT)"
        // Positional copy back into a table declared identically to basket_temp.
        val copyBasketDataSql = "INSERT INTO basket SELECT * FROM basket_temp"
        val dropTempBasket = "DROP TABLE basket_temp"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationTempBasketTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationTempBasketTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationBasketTableSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationBasketTableSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropBasketTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropBasketTable)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(correctBasketTableSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, correctBasketTableSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyBasketDataSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyBasketDataSql)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropTempBasket)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropTempBasket)
        }
    }
}

/**
 * Migration to add voucher image columns to database
 */
@JvmField
val MIGRATION_32_33 = object : Migration(32, 33) {
    // Adds two nullable TEXT columns to voucher. Existing voucher rows read NULL for both, so code
    // reading them must accept a missing logo.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addRewardLogoUrl1SQL = "ALTER TABLE voucher ADD COLUMN reward_logo1 TEXT"
        val addRewardLogoUrl2SQL = "ALTER TABLE voucher ADD COLUMN reward_logo2 TEXT"

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addRewardLogoUrl1SQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addRewardLogoUrl1SQL)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addRewardLogoUrl2SQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addRewardLogoUrl2SQL)
        }
    }
}

/**
 * Migration to add orderState column to database
 * and to remove the online orders
 */
@JvmField
val MIGRATION_33_34 = object : Migration(33, 34) {
    // The steps run in this order: add orderState, delete orders from the online channel, then
    // stamp every remaining order. Because the delete comes first, the update touches only the
    // rows that are kept.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addOrderStateColumnSQL = "ALTER TABLE orders ADD COLUMN orderState INTEGER"
        // The four LIKE patterns cover four spacings around the colon in the raw JSON text: no
        // spaces, a space on both sides, a space after only, and a space before only. Text with,
        // for example, two spaces before the colon or a line break there matches none of them, so
        // that order is kept. SQLite's LIKE ignores ASCII case, so "Online" also matches.
        val removeNonPosOrdersSQL = "DELETE FROM orders WHERE order_raw LIKE '%\"channel\":\"online\"%' " +
                " OR order_raw LIKE '%\"channel\" : \"online\"%' " +
                " OR order_raw LIKE '%\"channel\": \"online\"%' " +
                " OR order_raw LIKE '%\"channel\" :\"online\"%'"
        // The stored value is the enum ordinal, inserted into the SQL text when migrate runs. If
        // RETAIN were the third constant, every kept row would get 2. Reordering the OrderState
        // constants later changes what stored numbers mean, so existing rows would read as a
        // different state.
        val updateOrdersSQL = "UPDATE orders SET orderState = ${OrderState.RETAIN.ordinal}"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addOrderStateColumnSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addOrderStateColumnSQL)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(removeNonPosOrdersSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, removeNonPosOrdersSQL)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(updateOrdersSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, updateOrdersSQL)
        }
    }
}

/**
 * Migration to move the serialized basket services into their own table.
 */
@JvmField
val MIGRATION_34_35 = object : Migration(34, 35) {
    // Creates basketservice, then walks every basket row. It turns each row's serialized
    // service_desc blob into one basketservice row per service, keyed to the basket row's _id. The
    // service_desc column itself is left in basket.
    override fun migrate(database: SupportSQLiteDatabase) {
        // The primary key is sku, basketItemId and bundleServiceProductId. The foreign key's ON
        // DELETE CASCADE removes a basket row's services when that row is deleted, but it only
        // acts while SQLite foreign key enforcement is on for the connection.
        val createBasketServiceSQL = "CREATE TABLE IF NOT EXISTS " + "basketservice (" + "orderOnSite INTEGER NOT NULL, " + "imageUrl TEXT, " + "sku TEXT NOT NULL, " + "title TEXT NOT NULL, " + "price REAL NOT NULL, " + "basketId TEXT NOT NULL, " + "quantity INTEGER NOT NULL, " + "associatedProductId TEXT NOT NULL, " + "bundleServiceProductId TEXT NOT NULL, " + "basketItemId INTEGER NOT NULL, " + "PRIMARY KEY(sku, " + "basketItemId," + " bundleServiceProductId), " + "FOREIGN KEY(basketItemId)" + " REFERENCES basket(_id)" + " ON UPDATE NO ACTION" + " ON DELETE CASCADE )"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(createBasketServiceSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, createBasketServiceSQL)
        }
        // The query returns every basket column. The loop looks columns up by name, so the result
        // does not depend on column order.
        val cursor = database.query("Select * FROM basket")
        // Iterate through the data retrieved in the cursor.
        while (cursor.moveToNext()) {
            val basketItemIdIdx = cursor.getColumnIndex("_id")
            // getColumnIndex returns -1 when the cursor has no column of that name. In that case
            // basketItemId falls back to -1, and any services read from the row are stored against
            // basket item -1.
            val basketItemId = if (basketItemIdIdx < 0) {
                -1L
            } else {
                cursor.getLong(basketItemIdIdx)
            }
            // Extract blob data
            val serviceDescIdx = cursor.getColumnIndex("service_desc")
            // There are three cases. A missing service_desc column yields an empty array, SQL NULL
            // yields null, and otherwise the raw blob is used. Both the empty and the null case
            // fail the check that follows, so such rows add no services.
            val serviceDescBytes: ByteArray? = if (serviceDescIdx < 0) {
                ByteArray(0)
            } else if (cursor.isNull(serviceDescIdx)) {
                null
            } else {
                cursor.getBlob(serviceDescIdx)
            }
            var serviceDesc: Array<BasketService>? = null
            if (serviceDescBytes != null && serviceDescBytes.isNotEmpty()) {
                try {
                    val byteArrayInputStream = ByteArrayInputStream(serviceDescBytes)
                    // Maps the old serialized class names onto the current BasketService class.
                    val objectInputStream: ObjectInputStream = ClassNameRemapStream(byteArrayInputStream, "^com.renlelio.android.model.BasketItemFactory.BasketService", "^\\[Lcom.renlelio.android.model.BasketItemFactory.BasketService", "[Lcom.renlelio.android.core.models.BasketService")
                    // readObject rebuilds whatever object graph the blob holds, and the cast
                    // checks at run time that it is an array of BasketService. Any exception other
                    // than the two caught below leaves migrate entirely.
                    serviceDesc = objectInputStream.readObject() as Array<BasketService>
                    objectInputStream.close()
                } catch (e: ClassNotFoundException) {
                    AppLogger.logger.d(e, "class not found error")
                } catch (e: IOException) {
                    AppLogger.logger.d(e, "io error")
                }


                // orEmpty turns a null array into an empty one, so after a failed read the loop
                // runs zero times instead of throwing.
                for (service in serviceDesc.orEmpty()) {
                    val basketService = NewBasketService(service, basketItemId)
                    // Each service becomes one ContentValues row. associatedProductId is written
                    // as an empty string because the column is NOT NULL and no value for it is
                    // taken from the service. The other nine values come from the NewBasketService
                    // built from the service and the basket row id.
                    val cv = ContentValues()
                    cv.put("associatedProductId", "")
                    cv.put("basketId", basketService.basketId)
                    cv.put("basketItemId", basketService.basketItemId)
                    cv.put("bundleServiceProductId", basketService.bundleServiceProductId)
                    cv.put("imageUrl", basketService.imageUrl)
                    cv.put("orderOnSite", basketService.orderOnSite)
                    cv.put("price", basketService.price)
                    cv.put("quantity", basketService.quantity)
                    cv.put("sku", basketService.sku)
                    cv.put("title", basketService.title)
                    // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE, so the insert has no
                    // OR REPLACE or OR IGNORE clause. Two services in one blob that share sku and
                    // bundleServiceProductId collide on the primary key.
                    database.insert("basketservice", 0, cv)
                }
            }
        }
        // The cursor is closed only after the loop ends normally. An exception thrown inside the
        // loop leaves migrate before this line runs.
        cursor.close()
    }
}

/**
 * Migration to switch basket images to https and to add the save for later table.
 */
@JvmField
val MIGRATION_35_36 = object : Migration(35, 36) {
    // Rewrites basket image URLs, creates save_for_later_products with a trigger that clears items
    // once they are in the basket, and adds productId, color and size to basket.
    override fun migrate(database: SupportSQLiteDatabase) {
        val replaceImageUrl = "UPDATE basket SET image_url = REPLACE(image_url, 'http://', 'https://')"

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(replaceImageUrl)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, replaceImageUrl)
        }

        val createSaveForLaterSQL = "CREATE TABLE IF NOT EXISTS " + "save_for_later_products (" + "_id INTEGER NOT NULL PRIMARY KEY," + "productId TEXT NOT NULL," + "color TEXT," + "size TEXT," + "createDate INTEGER NOT NULL," + "title TEXT NOT NULL," + "image_url TEXT NOT NULL)"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(createSaveForLaterSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, createSaveForLaterSQL)
        }

        // After every insert into basket, the trigger deletes each save-for-later row whose _id
        // equals any basket _id in the whole table, not only the new row's id. For example, with
        // basket holding ids 5 and 9 and save-for-later holding 5, 7 and 9, inserting basket row
        // 12 leaves only 7.
        val createTriggerSQL = "CREATE TRIGGER IF NOT EXISTS remove_save_for_later AFTER INSERT ON basket " + "BEGIN DELETE from save_for_later_products where _id IN (Select _id from basket); " + "END"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(createTriggerSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, createTriggerSQL)
        }

        // productId needs DEFAULT '' to be NOT NULL on existing rows. color and size are nullable
        // and read NULL for rows that were already there.
        val productIdSQL = "ALTER TABLE basket  " + "ADD productId TEXT NOT NULL DEFAULT ''"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(productIdSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, productIdSQL)
        }

        val colorSQL = "ALTER TABLE basket  " + "ADD color TEXT"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(colorSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, colorSQL)
        }

        val sizeSQL = "ALTER TABLE basket  " + "ADD size TEXT"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(sizeSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, sizeSQL)
        }
    }
}

/**
 * Migration to link basket services to save for later products and to drop the video tables.
 */
@JvmField
val MIGRATION_36_37 = object : Migration(36, 37) {
    // Rebuilds basketservice so that its key is sku, itemSku and bundleServiceProductId, and so
    // that basketItemId may be NULL. A service can now belong to a save-for-later product through
    // save_for_later_service_id, whose foreign key cascades deletes from that table.
    override fun migrate(database: SupportSQLiteDatabase) {
        val createBasketServiceSQL = "CREATE TABLE IF NOT EXISTS basketservice_temp (" +
                "orderOnSite INTEGER NOT NULL, " + "imageUrl TEXT, " +
                "sku TEXT NOT NULL, " + "title TEXT NOT NULL, " +
                "price REAL NOT NULL, " + "basketId TEXT NOT NULL, " +
                "quantity INTEGER NOT NULL, " +
                "associatedProductId TEXT NOT NULL, " +
                "bundleServiceProductId TEXT NOT NULL, " +
                "basketItemId INTEGER, " +
                "itemSku INTEGER NOT NULL, " +
                "save_for_later_service_id INTEGER, " + "PRIMARY KEY(sku, " +
                "itemSku," + " bundleServiceProductId), " +
                "FOREIGN KEY(basketItemId)" + " REFERENCES basket(_id)" +
                " ON UPDATE NO ACTION" + " ON DELETE CASCADE, " +
                "FOREIGN KEY(save_for_later_service_id)" + " REFERENCES save_for_later_products(_id)" +
                " ON UPDATE NO ACTION" + " ON DELETE CASCADE )"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(createBasketServiceSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, createBasketServiceSQL)
        }

        // itemSku is filled from basketItemId, so the two start equal on migrated rows:
        // basketItemId 42 gives itemSku 42. The new key therefore holds the same triples as the
        // old one, with no new collisions. save_for_later_service_id is not listed and stays NULL.
        val migrationSql = "INSERT INTO basketservice_temp" +
                "(orderOnSite, imageUrl, sku, title, price, basketId, quantity, " +
                "associatedProductId, bundleServiceProductId, basketItemId, itemSku)" +
                " SELECT orderOnSite, imageUrl, sku, title, price, basketId, quantity, " +
                "associatedProductId, bundleServiceProductId, basketItemId, " +
                "basketItemId FROM basketservice"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSql)
        }

        val dropBasketServiceSQL = "DROP TABLE basketservice"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropBasketServiceSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropBasketServiceSQL)
        }

        // The rebuilt table takes over the old name by rename, which avoids a second copy of the
        // rows.
        val renameSql = "ALTER TABLE basketservice_temp RENAME TO basketservice"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(renameSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, renameSql)
        }

        // Plain DROP TABLE without IF EXISTS fails when the table is absent. Both video and
        // video_history must therefore exist at version 36.
        val videoDropSql = "DROP TABLE video"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(videoDropSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, videoDropSql)
        }

        val videoHistoryDropSql = "DROP TABLE video_history"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(videoHistoryDropSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, videoHistoryDropSql)
        }
    }
}

/**
 * Migration to add promo to product and to keep only the 12 most recently viewed items.
 */
@JvmField
val MIGRATION_37_38 = object : Migration(37, 38) {
    // Adds promo to product, trims product to its 12 newest rows, then installs a trigger that
    // keeps it at that size. The column is added before the trim, and the trigger is created last.
    override fun migrate(database: SupportSQLiteDatabase) {
        val migrationSqlProduct = "ALTER TABLE product ADD COLUMN promo TEXT NOT NULL DEFAULT ''"
        // Keeps the 12 rows with the largest saved_time. With 15 rows, the 3 oldest are deleted.
        // When several rows share the saved_time at the cutoff, the ORDER BY does not fix which of
        // them survive.
        val deleteAfter12Products = "DELETE FROM product " +
                "WHERE _id NOT IN (SELECT _id from product ORDER BY saved_time DESC LIMIT 12);"
        // The trigger repeats the same delete after each insert, so product holds at most 12 rows
        // once an insert completes. The limit appears in both strings, so changing it means
        // editing both.
        val createTriggerSql = "CREATE TRIGGER IF NOT EXISTS remove_recently_viewed " +
                "AFTER INSERT ON product " +
                "BEGIN " +
                "DELETE FROM product WHERE _id NOT IN (SELECT _id from product ORDER BY saved_time DESC LIMIT 12);" +
                "END"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSqlProduct)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSqlProduct)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(deleteAfter12Products)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, deleteAfter12Products)
        }
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(createTriggerSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, createTriggerSql)
        }
    }
}

/**
 * Migration to add the category id to search history.
 */
@JvmField
val MIGRATION_38_39 = object : Migration(38, 39) {
    // NOT NULL with DEFAULT '' gives every existing search_history row an empty category_id.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addAdvertChannel = "ALTER TABLE search_history " +
                "ADD COLUMN category_id TEXT NOT NULL DEFAULT ''"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addAdvertChannel)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addAdvertChannel)
        }
    }
}

/**
 * Migration to add the brand name to basket.
 */
@JvmField
val MIGRATION_39_40 = object : Migration(39, 40) {
    // Adds brand_name to basket; existing rows get an empty string through the required default.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addAdvertChannel = "ALTER TABLE basket " +
                "ADD COLUMN brand_name TEXT NOT NULL DEFAULT ''"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addAdvertChannel)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addAdvertChannel)
        }
    }
}

/**
 * Migration to add the brand name to product.
 */
@JvmField
val MIGRATION_40_41 = object : Migration(40, 41) {
    // Same change for product; existing products get brand_name ''.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addBrandName = "ALTER TABLE product " +
                "ADD COLUMN brand_name TEXT NOT NULL DEFAULT ''"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addBrandName)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addBrandName)
        }
    }
}

/**
 * Migration to remove the associatedProductId column from the basket service table.
 */
@JvmField
val MIGRATION_41_42 = object : Migration(41, 42) {
    // Removes associatedProductId from basketservice by copying into a table without that column.
    // The temp table keeps the primary key and both foreign keys from MIGRATION_36_37. With IF NOT
    // EXISTS, an existing basketservice_temp is reused as it stands.
    override fun migrate(database: SupportSQLiteDatabase) {
        val migrationBasketServiceSQL = "CREATE TABLE IF NOT EXISTS basketservice_temp (" +
                "orderOnSite INTEGER NOT NULL, " +
                "imageUrl TEXT, " +
                "sku TEXT NOT NULL, " +
                "title TEXT NOT NULL, " +
                "price REAL NOT NULL, " +
                "basketId TEXT NOT NULL, " +
                "quantity INTEGER NOT NULL, " +
                "bundleServiceProductId TEXT NOT NULL, " +
                "basketItemId INTEGER, " +
                "itemSku INTEGER NOT NULL, " +
                "save_for_later_service_id INTEGER, " +
                "PRIMARY KEY(sku, " +
                "itemSku," +
                " bundleServiceProductId), " +
                "FOREIGN KEY(basketItemId)" +
                " REFERENCES basket(_id)" +
                " ON UPDATE NO ACTION" +
                " ON DELETE CASCADE, " +
                "FOREIGN KEY(save_for_later_service_id)" +
                " REFERENCES save_for_later_products(_id)" +
                " ON UPDATE NO ACTION" +
                " ON DELETE CASCADE )"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationBasketServiceSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationBasketServiceSQL)
        }

        // The copy names eleven columns and leaves associatedProductId out; that omission is what
        // drops the column.
        val migrationSql = "INSERT INTO basketservice_temp" +
                "(orderOnSite, imageUrl, sku, title, price, basketId, quantity, " +
                "bundleServiceProductId, basketItemId, itemSku, save_for_later_service_id)" +
                " SELECT orderOnSite, imageUrl, sku, title, price, basketId, quantity, " +
                "bundleServiceProductId, basketItemId, " +
                "itemSku, save_for_later_service_id FROM basketservice"

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationSql)
        }

        val dropBasketServiceSQL = "DROP TABLE basketservice"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropBasketServiceSQL)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropBasketServiceSQL)
        }

        // The rename gives the slimmer table the old name after the original has been dropped. The
        // drop must come first, or the rename would clash with the existing name.
        val renameSql = "ALTER TABLE basketservice_temp RENAME TO basketservice"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(renameSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, renameSql)
        }
    }
}

/**
 * Migration to add voucher id, categories and the benefit flag to voucher.
 */
@JvmField
val MIGRATION_42_43 = object : Migration(42, 43) {
    // Adds three nullable voucher columns. Existing vouchers read NULL for voucher_id, categories
    // and is_benefit.
    override fun migrate(database: SupportSQLiteDatabase) {
        val addVoucherId = "ALTER TABLE voucher ADD COLUMN voucher_id TEXT"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addVoucherId)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addVoucherId)
        }
        val addCategories = "ALTER TABLE voucher ADD COLUMN categories TEXT"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addCategories)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addCategories)
        }

        val addIsBenefit = "ALTER TABLE voucher ADD COLUMN is_benefit INTEGER"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(addIsBenefit)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, addIsBenefit)
        }
    }
}

/**
 * Migration to drop the notification schedule table.
 */
@JvmField
val MIGRATION_43_44 = object : Migration(43, 44) {
    // Drops notification_schedule outright, with no copy, so all of its rows are lost. Without IF
    // EXISTS, the step fails if the table is missing.
    override fun migrate(database: SupportSQLiteDatabase) {
        val dropNotificationScheduleTable = "DROP TABLE notification_schedule"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropNotificationScheduleTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropNotificationScheduleTable)
        }
    }
}

/**
 * Migration to add the countdown voucher flag to voucher.
 */
@JvmField
val MIGRATION_44_45 = object : Migration(44, 45) {
    // DEFAULT 0 lets the NOT NULL flag apply to existing vouchers, which all start as not
    // countdown vouchers.
    override fun migrate(database: SupportSQLiteDatabase) {
        val isCountdownVoucher = "ALTER TABLE voucher ADD COLUMN is_countdown_voucher INTEGER NOT NULL DEFAULT 0"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(isCountdownVoucher)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, isCountdownVoucher)
        }
    }
}

/**
 * Migration to update product model with webSKU
 */
@JvmField
val MIGRATION_45_46 = object : Migration(45, 46) {
    // Rebuilds product to add web_sku and to drop overview_url, warranty, product_url and
    // product_id. The new table is renamed into place instead of being copied back.
    override fun migrate(database: SupportSQLiteDatabase) {
        val migrationProductTable = "CREATE TABLE IF NOT EXISTS product_temp (_id INTEGER NOT NULL PRIMARY KEY," +
                "name TEXT," +
                "image_url TEXT," +
                "rating REAL NOT NULL," +
                "price TEXT," +
                "saved_time INTEGER NOT NULL," +
                "promo TEXT NOT NULL," +
                "brand_name TEXT NOT NULL," +
                "web_sku TEXT NOT NULL)"
        // Both lists put saved_time after brand_name, so names pair correctly. The literal ''
        // gives every existing row an empty web_sku, which satisfies its NOT NULL constraint.
        val copyProductSql = "INSERT INTO product_temp(_id,name,image_url,rating,price,promo,brand_name,saved_time,web_sku) " +
                "SELECT _id,name,image_url,rating,price,promo,brand_name,saved_time,'' FROM product"
        // Dropping product also drops the remove_recently_viewed trigger created in
        // MIGRATION_37_38. No later migration here creates it again, so the 12-row limit is no
        // longer enforced by the database.
        val dropProductTable = "DROP TABLE product"
        val renameProductTable = "ALTER TABLE product_temp RENAME TO product"

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(migrationProductTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, migrationProductTable)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(copyProductSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, copyProductSql)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dropProductTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dropProductTable)
        }

        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(renameProductTable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, renameProductTable)
        }
    }
}

/**
 * Adds two NOT NULL flags to voucher. DEFAULT 0 gives every existing voucher the value 0 for
 * isSelectable and for isSelected.
 */
@JvmField
val MIGRATION_46_47 = object : Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val isSelectable = "ALTER TABLE voucher ADD COLUMN isSelectable INTEGER NOT NULL DEFAULT 0"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(isSelectable)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, isSelectable)
        }

        val isSelected = "ALTER TABLE voucher ADD COLUMN isSelected INTEGER NOT NULL DEFAULT 0"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(isSelected)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, isSelected)
        }
    }
}

/**
 * Adds a nullable sku column to voucher; existing vouchers read NULL.
 */
@JvmField
val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sku = "ALTER TABLE voucher ADD COLUMN sku TEXT"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(sku)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, sku)
        }
    }
}

/**
 * Creates dismissible_banner keyed by component_id, holding the app version and the date of a
 * dismissal. IF NOT EXISTS makes the step a no-op when the table is already there.
 */
@JvmField
val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val dismissibleBannerSql = "CREATE TABLE IF NOT EXISTS dismissible_banner " +
                "(component_id TEXT PRIMARY KEY NOT NULL," +
                "dismissed_app_version TEXT," +
                "dismissed_date INTEGER)"
        if ((database as Any) !is SQLiteDatabase) {
            database.execSQL(dismissibleBannerSql)
        } else {
            SQLiteInstrumentation.execSQL(database as SQLiteDatabase, dismissibleBannerSql)
        }
    }
}

/**
 * Adds facet_id and department to search_history as nullable text; existing history rows read NULL
 * for both.
 */
@JvmField
val MIGRATION_49_50 = object : Migration(49, 50) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val facetId = "ALTER TABLE search_history ADD COLUMN facet_id TEXT"
        if ((db as Any) !is SQLiteDatabase) {
            db.execSQL(facetId)
        } else {
            SQLiteInstrumentation.execSQL(db as SQLiteDatabase, facetId)
        }
        val department = "ALTER TABLE search_history ADD COLUMN department TEXT"
        if ((db as Any) !is SQLiteDatabase) {
            db.execSQL(department)
        } else {
            SQLiteInstrumentation.execSQL(db as SQLiteDatabase, department)
        }
    }
}

/**
 * Adds a nullable state_badging text column to voucher; existing vouchers read NULL.
 */
@JvmField
val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val state_badging = "ALTER TABLE voucher ADD COLUMN state_badging TEXT"
        if ((db as Any) !is SQLiteDatabase) {
            db.execSQL(state_badging)
        } else {
            SQLiteInstrumentation.execSQL(db as SQLiteDatabase, state_badging)
        }
    }
}

/**
 * Adds number_of_reviews to product as a nullable integer. Because it has no default, existing
 * products read NULL, not 0.
 */
@JvmField
val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val number_of_reviews = "ALTER TABLE product ADD COLUMN number_of_reviews INTEGER"
        if ((db as Any) !is SQLiteDatabase) {
            db.execSQL(number_of_reviews)
        } else {
            SQLiteInstrumentation.execSQL(db as SQLiteDatabase, number_of_reviews)
        }
    }
}
