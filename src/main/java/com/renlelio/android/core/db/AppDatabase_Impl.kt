/*
 * Defines the Room database behind AppDatabase: it creates, drops and checks eight tables plus
 * room_master_table, builds the SQLite open helper, and hands out DAO instances.
 * createOpenHelper() wraps a schema delegate in a RoomOpenHelper, and RoomOpenHelper calls back
 * into that delegate to create, drop, validate and open the schema. Every SQL statement goes
 * either straight to db.execSQL or through SQLiteInstrumentation.execSQL, depending on whether the
 * connection is a plain SQLiteDatabase at runtime. The same eight table names are listed in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table change has to be made in all five. The DAO getters share one lazy, double-checked
 * creation scheme that locks on this object.
 */
package com.renlelio.android.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.BasketServiceDao
import app.dao.DismissibleBannerDao
import app.dao.DismissibleBannerDaoImpl
import app.dao.OrderCacheDaoImpl
import app.dao.OrderDao
import app.dao.ProductDao
import app.dao.ProductDaoImpl
import app.dao.SaveForLaterDao
import app.dao.SearchHistoryDao
import app.dao.SearchHistoryDaoImpl
import app.dao.VoucherDao
import app.dao.VoucherDaoImpl
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import java.util.Arrays
import java.util.Collections

/**
 * Keeps one lazily built DAO implementation per field, each constructed with this database. All
 * five getters lock on the same monitor, so no two of them build an instance at the same moment.
 */
@Instrumented
@Suppress("DEPRECATION", "DEPRECATION_ERROR")
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var productDao: ProductDaoImpl? = null

    /**
     * Filled once by getStateDao(), which then returns the same SearchHistoryDaoImpl on every
     * later call.
     */
    @Volatile
    @JvmField
    var searchHistoryDao: SearchHistoryDaoImpl? = null

    /**
     * Set by getOfferDao(). Like the other DAO fields, nothing in this class sets it back to null.
     */
    @Volatile
    @JvmField
    var voucherDao: VoucherDaoImpl? = null

    /**
     * Holds the OrderCacheDaoImpl that getBadgeDao() hands out typed as OrderDao.
     */
    @Volatile
    @JvmField
    var orderDao: OrderCacheDaoImpl? = null

    /**
     * Backs getVoucherDao(), which returns this DismissibleBannerDaoImpl typed as
     * DismissibleBannerDao.
     */
    @Volatile
    @JvmField
    var dismissibleBannerDao: DismissibleBannerDaoImpl? = null

    /**
     * Lists the same eight tables that createAllTables() creates. A table left out of this list is not tracked
     * by the InvalidationTracker, so observers of it would get no change notices. Both maps passed
     * here are empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap(0), HashMap(0), "product", "search_history", "voucher", "orders", "basket",
            "basketservice", "save_for_later_products", "dismissible_banner")

    /**
     * Builds the helper that Room opens connections through. The delegate below becomes the
     * callback of a SupportSQLiteOpenHelper.Configuration, and the factory from config turns that
     * configuration into the helper returned here. 52 is the version handed to
     * RoomOpenHelper.Delegate.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first string after the delegate must equal the hash that createAllTables() writes into
        // room_master_table. The second string is not written anywhere in this class.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(52) {
            // Issues one CREATE TABLE IF NOT EXISTS per table, then writes the identity row. IF
            // NOT EXISTS leaves a table that already exists with its old definition untouched.
            // basketservice is created before save_for_later_products, which it references. SQLite
            // accepts a REFERENCES clause naming a table that does not exist yet, so this order
            // does not fail.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Plain SQLiteDatabase instances go through New Relic's instrumented execSQL
                val `isSQLiteDatabase` = (db as Any) is SQLiteDatabase
                // The type test runs once per call, so every statement in this method takes the
                // same branch. Each branch repeats the same SQL text, so editing one string
                // without its twin would make the schema depend on the connection type.
                if (!isSQLiteDatabase) {
                    // product declares its key in a table-level PRIMARY KEY clause without
                    // AUTOINCREMENT. The matching entry in onValidateSchema gives _id primary-key
                    // position 1.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`_id` INTEGER NOT NULL, `name` TEXT, `image_url` TEXT, `rating` REAL NOT NULL, `price` TEXT, `saved_time` INTEGER NOT NULL, `promo` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `web_sku` TEXT NOT NULL, `number_of_reviews` INTEGER, PRIMARY KEY(`_id`))")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `product` (`_id` INTEGER NOT NULL, `name` TEXT, `image_url` TEXT, `rating` REAL NOT NULL, `price` TEXT, `saved_time` INTEGER NOT NULL, `promo` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `web_sku` TEXT NOT NULL, `number_of_reviews` INTEGER, PRIMARY KEY(`_id`))")
                }
                if (!isSQLiteDatabase) {
                    // AUTOINCREMENT makes SQLite keep a counter in sqlite_sequence, so the id of a
                    // deleted row is not handed out again. orders is declared the same way.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saved_time` INTEGER NOT NULL, `search_term` TEXT, `is_barcode` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `facet_id` TEXT, `department` TEXT)")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saved_time` INTEGER NOT NULL, `search_term` TEXT, `is_barcode` INTEGER NOT NULL, `category_id` TEXT NOT NULL, `facet_id` TEXT, `department` TEXT)")
                }
                if (!isSQLiteDatabase) {
                    // voucher is the widest table, with 29 columns, matching the 29 entries built
                    // for it in onValidateSchema. Its key _id is TEXT, so rows are keyed by string
                    // and not by rowid.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `voucher` (`_id` TEXT NOT NULL, `voucher_number` TEXT, `title` TEXT, `type` INTEGER, `terms_and_conditions` TEXT, `start_date` INTEGER, `end_date` INTEGER, `status` INTEGER, `campaign_id` TEXT, `description` TEXT, `description_entered` TEXT, `image_url` TEXT, `content` TEXT, `website` TEXT, `address` TEXT, `phone_number` TEXT, `offer_code` TEXT, `countdown` INTEGER NOT NULL, `reward_logo1` TEXT, `reward_logo2` TEXT, `isSelectable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `sku` TEXT, `voucher_id` TEXT, `categories` TEXT, `is_benefit` INTEGER, `entered_date` INTEGER, `is_countdown_voucher` INTEGER NOT NULL, `state_badging` TEXT, PRIMARY KEY(`_id`))")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `voucher` (`_id` TEXT NOT NULL, `voucher_number` TEXT, `title` TEXT, `type` INTEGER, `terms_and_conditions` TEXT, `start_date` INTEGER, `end_date` INTEGER, `status` INTEGER, `campaign_id` TEXT, `description` TEXT, `description_entered` TEXT, `image_url` TEXT, `content` TEXT, `website` TEXT, `address` TEXT, `phone_number` TEXT, `offer_code` TEXT, `countdown` INTEGER NOT NULL, `reward_logo1` TEXT, `reward_logo2` TEXT, `isSelectable` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `sku` TEXT, `voucher_id` TEXT, `categories` TEXT, `is_benefit` INTEGER, `entered_date` INTEGER, `is_countdown_voucher` INTEGER NOT NULL, `state_badging` TEXT, PRIMARY KEY(`_id`))")
                }
                if (!isSQLiteDatabase) {
                    // Only _id is NOT NULL here. The other four columns accept null, which their
                    // validation entries mirror with false.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `order_raw` TEXT, `order_timestamp` INTEGER, `orderState` INTEGER)")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `orders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `order_raw` TEXT, `order_timestamp` INTEGER, `orderState` INTEGER)")
                }
                if (!isSQLiteDatabase) {
                    // basket is the parent of basketservice.basketItemId. Once onOpen turns
                    // foreign keys on, deleting a basket row also deletes every basketservice row
                    // whose basketItemId equals that row's _id. service_desc is the only BLOB
                    // column in the schema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`_id` INTEGER NOT NULL, `name` TEXT, `available` INTEGER NOT NULL, `image_url` TEXT, `apigee_id` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `saved_time` INTEGER NOT NULL, `service_total_price` REAL NOT NULL, `uom` TEXT, `type` TEXT, `availability_status` TEXT, `lead_time` TEXT, `quantity_limit` INTEGER NOT NULL, `service_desc` BLOB, `availability_message` TEXT, `product_type` TEXT, `brand_name` TEXT NOT NULL, `color` TEXT, `size` TEXT, `productId` TEXT NOT NULL, PRIMARY KEY(`_id`))")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `basket` (`_id` INTEGER NOT NULL, `name` TEXT, `available` INTEGER NOT NULL, `image_url` TEXT, `apigee_id` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `saved_time` INTEGER NOT NULL, `service_total_price` REAL NOT NULL, `uom` TEXT, `type` TEXT, `availability_status` TEXT, `lead_time` TEXT, `quantity_limit` INTEGER NOT NULL, `service_desc` BLOB, `availability_message` TEXT, `product_type` TEXT, `brand_name` TEXT NOT NULL, `color` TEXT, `size` TEXT, `productId` TEXT NOT NULL, PRIMARY KEY(`_id`))")
                }
                if (!isSQLiteDatabase) {
                    // The composite primary key covers sku, itemSku and bundleServiceProductId, in
                    // that order. Both foreign-key columns are nullable, and SQLite does not check
                    // a foreign key whose value is null, so such a row is tied to no parent on
                    // that side.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `basketservice` (`orderOnSite` INTEGER NOT NULL, `imageUrl` TEXT, `sku` TEXT NOT NULL, `title` TEXT NOT NULL, `price` REAL NOT NULL, `basketId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `bundleServiceProductId` TEXT NOT NULL, `itemSku` INTEGER NOT NULL, `basketItemId` INTEGER, `save_for_later_service_id` INTEGER, PRIMARY KEY(`sku`, `itemSku`, `bundleServiceProductId`), FOREIGN KEY(`basketItemId`) REFERENCES `basket`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`save_for_later_service_id`) REFERENCES `save_for_later_products`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `basketservice` (`orderOnSite` INTEGER NOT NULL, `imageUrl` TEXT, `sku` TEXT NOT NULL, `title` TEXT NOT NULL, `price` REAL NOT NULL, `basketId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `bundleServiceProductId` TEXT NOT NULL, `itemSku` INTEGER NOT NULL, `basketItemId` INTEGER, `save_for_later_service_id` INTEGER, PRIMARY KEY(`sku`, `itemSku`, `bundleServiceProductId`), FOREIGN KEY(`basketItemId`) REFERENCES `basket`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`save_for_later_service_id`) REFERENCES `save_for_later_products`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                }
                if (!isSQLiteDatabase) {
                    // Parent of basketservice.save_for_later_service_id. While foreign keys are
                    // on, deleting a row here cascades to the services that point at it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `save_for_later_products` (`_id` INTEGER NOT NULL, `productId` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `color` TEXT, `size` TEXT, `createDate` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `save_for_later_products` (`_id` INTEGER NOT NULL, `productId` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `color` TEXT, `size` TEXT, `createDate` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                }
                if (!isSQLiteDatabase) {
                    // Keyed by the TEXT component_id, so a second insert for the same component_id
                    // is a primary-key conflict under SQLite's default conflict handling.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `dismissible_banner` (`component_id` TEXT NOT NULL, `dismissed_app_version` TEXT, `dismissed_date` INTEGER, PRIMARY KEY(`component_id`))")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `dismissible_banner` (`component_id` TEXT NOT NULL, `dismissed_app_version` TEXT, `dismissed_date` INTEGER, PRIMARY KEY(`component_id`))")
                }
                if (!isSQLiteDatabase) {
                    // room_master_table is not among the eight names listed elsewhere, so
                    // dropAllTables() leaves it in place, clearAllTables() does not empty it, and
                    // it is not tracked.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                }
                if (!isSQLiteDatabase) {
                    // INSERT OR REPLACE with the fixed id 42 overwrites the earlier row. Running
                    // this again leaves a single identity row and raises no duplicate-key error.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aada1c009e4f4cd85d4212ef21e46f39')")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aada1c009e4f4cd85d4212ef21e46f39')")
                }
            }

            // Drops the eight tables with IF EXISTS, so a partly created schema raises no error.
            // Each registered callback then gets onDestructiveMigration. room_master_table is not
            // dropped here.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                val `isSQLiteDatabase` = (db as Any) is SQLiteDatabase
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `product`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `product`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `search_history`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `search_history`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `voucher`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `voucher`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `orders`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `orders`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `basket`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `basket`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `basketservice`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `basketservice`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `save_for_later_products`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `save_for_later_products`")
                }
                if (!isSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `dismissible_banner`")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `dismissible_banner`")
                }
                // mCallbacks may be null, and ?.let then skips the loop. The callbacks run only
                // after all eight drops have been issued.
                this@AppDatabase_Impl.mCallbacks?.let {
                    for (_cb : RoomDatabase.Callback in it)
                    _cb.onDestructiveMigration(db)
                }
            }

            // Passes db to every registered callback's onCreate(), and does nothing when mCallbacks is null.
            override fun onCreate(db: SupportSQLiteDatabase) {
                this@AppDatabase_Impl.mCallbacks?.let {
                    for (_cb : RoomDatabase.Callback in it)
                    _cb.onCreate(db)
                }
            }

            // Runs on each open, in a fixed order. The connection is stored in mDatabase first.
            // Foreign keys are switched on next, then the invalidation tracker is set up. User
            // onOpen callbacks run last, so anything they write to db is already subject to the
            // foreign-key rules.
            override fun onOpen(db: SupportSQLiteDatabase) {
                this@AppDatabase_Impl.mDatabase = db
                val `isSQLiteDatabase` = (db as Any) is SQLiteDatabase
                if (!isSQLiteDatabase) {
                    db.execSQL("PRAGMA foreign_keys = ON")
                } else {
                    SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "PRAGMA foreign_keys = ON")
                }
                // Sets up tracking on this connection for the eight tables named in
                // createInvalidationTracker().
                this@AppDatabase_Impl.internalInitInvalidationTracker(db)
                this@AppDatabase_Impl.mCallbacks?.let {
                    for (_cb : RoomDatabase.Callback in it)
                    _cb.onOpen(db)
                }
            }

            // Called before migrations run. dropFtsSyncTriggers removes Room's FTS sync triggers
            // from db. createAllTables() creates no triggers, so a database built only by it has
            // none to remove.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Checks the eight tables in the same order createAllTables() creates them and returns on the first
            // mismatch. A failure report therefore names only one table, even when several differ.
            // (true, null) comes back only when every expected descriptor equals the one TableInfo.a
            // reads from the database. The failure text gives the table, the entity class, then
            // the expected and found descriptors.
            override fun onValidateSchema(
                db: SupportSQLiteDatabase
            ): ValidationResult {
                val _columnsProduct: HashMap<String, TableInfo.Column> = HashMap(10)
                // In every column entry the third argument is true exactly where the CREATE
                // statement says NOT NULL. The fourth is 1 for a single-column primary key and 0
                // elsewhere, so rating REAL NOT NULL gives (true, 0) and _id gives (true, 1). Any
                // column change in createAllTables() needs the matching entry here changed as well.
                _columnsProduct.put("_id", TableInfo.Column("_id",
                        "INTEGER", true, 1, null, 1))
                _columnsProduct.put("name", TableInfo.Column("name",
                        "TEXT", false, 0, null, 1))
                _columnsProduct.put("image_url", TableInfo.Column("image_url",
                        "TEXT", false, 0, null, 1))
                _columnsProduct.put("rating", TableInfo.Column("rating",
                        "REAL", true, 0, null, 1))
                _columnsProduct.put("price", TableInfo.Column("price",
                        "TEXT", false, 0, null, 1))
                _columnsProduct.put("saved_time", TableInfo.Column("saved_time",
                        "INTEGER", true, 0, null, 1))
                _columnsProduct.put("promo", TableInfo.Column("promo",
                        "TEXT", true, 0, null, 1))
                _columnsProduct.put("brand_name", TableInfo.Column("brand_name",
                        "TEXT", true, 0, null, 1))
                _columnsProduct.put("web_sku", TableInfo.Column("web_sku",
                        "TEXT", true, 0, null, 1))
                _columnsProduct.put("number_of_reviews",
                        TableInfo.Column("number_of_reviews", "INTEGER", false, 0, null, 1))
                // The product CREATE statement declares no foreign key and no index, so both
                // expected sets are left empty.
                val _foreignKeysProduct: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesProduct: HashSet<TableInfo.Index> = HashSet(0)
                val _infoProduct: TableInfo = TableInfo("product",
                        _columnsProduct, _foreignKeysProduct, _indicesProduct)
                // TableInfo.read builds the found side from db's own description of the table. The
                // check therefore compares the file on disk, not the entity class, with the
                // expected descriptor.
                val _existingProduct: TableInfo = TableInfo.read(db, "product")
                if (_infoProduct != _existingProduct) {
                    return ValidationResult(false,
                            "product(com.renlelio.android.core.db.entities.Product).\n Expected:\n" + _infoProduct
                            + "\n Found:\n" + _existingProduct)
                }
                // Seven entries, one per column of search_history. Only _id carries primary-key
                // position 1. A column entry has no argument for AUTOINCREMENT, so that keyword
                // plays no part in this comparison.
                val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap(7)
                _columnsSearchHistory.put("_id",
                        TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
                _columnsSearchHistory.put("saved_time",
                        TableInfo.Column("saved_time", "INTEGER", true, 0, null, 1))
                _columnsSearchHistory.put("search_term",
                        TableInfo.Column("search_term", "TEXT", false, 0, null, 1))
                _columnsSearchHistory.put("is_barcode",
                        TableInfo.Column("is_barcode", "INTEGER", true, 0, null, 1))
                _columnsSearchHistory.put("category_id",
                        TableInfo.Column("category_id", "TEXT", true, 0, null, 1))
                _columnsSearchHistory.put("facet_id",
                        TableInfo.Column("facet_id", "TEXT", false, 0, null, 1))
                _columnsSearchHistory.put("department",
                        TableInfo.Column("department", "TEXT", false, 0, null, 1))
                val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet(0)
                val _infoSearchHistory: TableInfo = TableInfo("search_history",
                        _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                val _existingSearchHistory: TableInfo = TableInfo.read(db, "search_history")
                if (_infoSearchHistory != _existingSearchHistory) {
                    return ValidationResult(false,
                            "search_history(com.renlelio.android.core.db.entities.SearchHistoryItem).\n Expected:\n"
                            + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory)
                }
                // Of the 29 entries, only _id, countdown, isSelectable, isSelected and
                // is_countdown_voucher pass true as the third argument. These are exactly the NOT
                // NULL columns of the voucher CREATE statement.
                val _columnsVoucher: HashMap<String, TableInfo.Column> = HashMap(29)
                _columnsVoucher.put("_id", TableInfo.Column("_id", "TEXT",
                        true, 1, null, 1))
                _columnsVoucher.put("voucher_number", TableInfo.Column("voucher_number",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("terms_and_conditions",
                        TableInfo.Column("terms_and_conditions", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("start_date", TableInfo.Column("start_date",
                        "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("end_date", TableInfo.Column("end_date",
                        "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("status", TableInfo.Column("status",
                        "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("campaign_id", TableInfo.Column("campaign_id",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("description", TableInfo.Column("description",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("description_entered",
                        TableInfo.Column("description_entered", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("image_url", TableInfo.Column("image_url",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("content", TableInfo.Column("content",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("website", TableInfo.Column("website",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("address", TableInfo.Column("address",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("phone_number",
                        TableInfo.Column("phone_number", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("offer_code", TableInfo.Column("offer_code", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("countdown", TableInfo.Column("countdown",
                        "INTEGER", true, 0, null, 1))
                _columnsVoucher.put("reward_logo1", TableInfo.Column("reward_logo1", "TEXT",
                        false, 0, null, 1))
                _columnsVoucher.put("reward_logo2", TableInfo.Column("reward_logo2", "TEXT",
                        false, 0, null, 1))
                _columnsVoucher.put("isSelectable",
                        TableInfo.Column("isSelectable", "INTEGER", true, 0, null, 1))
                _columnsVoucher.put("isSelected", TableInfo.Column("isSelected",
                        "INTEGER", true, 0, null, 1))
                _columnsVoucher.put("sku", TableInfo.Column("sku", "TEXT", false, 0, null, 1))
                _columnsVoucher.put("voucher_id", TableInfo.Column("voucher_id",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("categories", TableInfo.Column("categories",
                        "TEXT", false, 0, null, 1))
                _columnsVoucher.put("is_benefit", TableInfo.Column("is_benefit", "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("entered_date", TableInfo.Column("entered_date",
                        "INTEGER", false, 0, null, 1))
                _columnsVoucher.put("is_countdown_voucher",
                        TableInfo.Column("is_countdown_voucher", "INTEGER", true, 0, null, 1))
                _columnsVoucher.put("state_badging", TableInfo.Column("state_badging",
                        "TEXT", false, 0, null, 1))
                val _foreignKeysVoucher: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesVoucher: HashSet<TableInfo.Index> = HashSet(0)
                val _infoVoucher: TableInfo = TableInfo("voucher",
                        _columnsVoucher, _foreignKeysVoucher, _indicesVoucher)
                val _existingVoucher: TableInfo = TableInfo.read(db, "voucher")
                if (_infoVoucher != _existingVoucher) {
                    return ValidationResult(false,
                            "voucher(com.renlelio.android.core.db.entities.Voucher).\n Expected:\n" + _infoVoucher
                            + "\n Found:\n" + _existingVoucher)
                }
                // Only _id is non-null and has key position 1. order_id, order_raw,
                // order_timestamp and orderState all pass false, 0, matching their nullable
                // declarations.
                val _columnsOrders: HashMap<String, TableInfo.Column> = HashMap(5)
                _columnsOrders.put("_id", TableInfo.Column("_id",
                        "INTEGER", true, 1, null, 1))
                _columnsOrders.put("order_id", TableInfo.Column("order_id",
                        "TEXT", false, 0, null, 1))
                _columnsOrders.put("order_raw", TableInfo.Column("order_raw",
                        "TEXT", false, 0, null, 1))
                _columnsOrders.put("order_timestamp",
                        TableInfo.Column("order_timestamp", "INTEGER", false, 0, null, 1))
                _columnsOrders.put("orderState", TableInfo.Column("orderState",
                        "INTEGER", false, 0, null, 1))
                val _foreignKeysOrders: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOrders: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOrders: TableInfo = TableInfo("orders",
                        _columnsOrders, _foreignKeysOrders, _indicesOrders)
                val _existingOrders: TableInfo = TableInfo.read(db, "orders")
                if (_infoOrders != _existingOrders) {
                    return ValidationResult(false,
                            "orders(com.renlelio.android.core.db.entities.OrderCache).\n Expected:\n" + _infoOrders
                            + "\n Found:\n" + _existingOrders)
                }
                // Twenty-one entries. service_desc is entered as a nullable BLOB, and productId,
                // the last column, as a non-null TEXT, as the CREATE statement declares them.
                val _columnsBasket: HashMap<String, TableInfo.Column> = HashMap(21)
                _columnsBasket.put("_id", TableInfo.Column("_id",
                        "INTEGER", true, 1, null, 1))
                _columnsBasket.put("name", TableInfo.Column("name",
                        "TEXT", false, 0, null, 1))
                _columnsBasket.put("available", TableInfo.Column("available",
                        "INTEGER", true, 0, null, 1))
                _columnsBasket.put("image_url", TableInfo.Column("image_url",
                        "TEXT", false, 0, null, 1))
                _columnsBasket.put("apigee_id", TableInfo.Column("apigee_id",
                        "TEXT", false, 0, null, 1))
                _columnsBasket.put("quantity", TableInfo.Column("quantity",
                        "INTEGER", true, 0, null, 1))
                _columnsBasket.put("price", TableInfo.Column("price",
                        "REAL", true, 0, null, 1))
                _columnsBasket.put("saved_time", TableInfo.Column("saved_time",
                        "INTEGER", true, 0, null, 1))
                _columnsBasket.put("service_total_price",
                        TableInfo.Column("service_total_price", "REAL", true, 0, null, 1))
                _columnsBasket.put("uom", TableInfo.Column("uom", "TEXT",
                        false, 0, null, 1))
                _columnsBasket.put("type", TableInfo.Column("type", "TEXT",
                        false, 0, null, 1))
                _columnsBasket.put("availability_status",
                        TableInfo.Column("availability_status", "TEXT", false, 0, null, 1))
                _columnsBasket.put("lead_time", TableInfo.Column("lead_time",
                        "TEXT", false, 0, null, 1))
                _columnsBasket.put("quantity_limit",
                        TableInfo.Column("quantity_limit", "INTEGER", true, 0, null, 1))
                _columnsBasket.put("service_desc",
                        TableInfo.Column("service_desc", "BLOB", false, 0, null, 1))
                _columnsBasket.put("availability_message",
                        TableInfo.Column("availability_message", "TEXT", false, 0, null, 1))
                _columnsBasket.put("product_type",
                        TableInfo.Column("product_type", "TEXT", false, 0, null, 1))
                _columnsBasket.put("brand_name", TableInfo.Column("brand_name",
                        "TEXT", true, 0, null, 1))
                _columnsBasket.put("color", TableInfo.Column("color", "TEXT", false, 0, null, 1))
                _columnsBasket.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
                _columnsBasket.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
                val _foreignKeysBasket: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBasket: HashSet<TableInfo.Index> = HashSet(0)
                val _infoBasket: TableInfo = TableInfo("basket",
                        _columnsBasket, _foreignKeysBasket, _indicesBasket)
                val _existingBasket: TableInfo = TableInfo.read(db, "basket")
                if (_infoBasket != _existingBasket) {
                    return ValidationResult(false,
                            "basket(com.renlelio.android.core.db.entities.BasketItem).\n Expected:\n" + _infoBasket
                            + "\n Found:\n" + _existingBasket)
                }
                // The fourth argument gives each column's place in the composite key: sku 1,
                // itemSku 2 and bundleServiceProductId 3, following PRIMARY KEY(`sku`, `itemSku`,
                // `bundleServiceProductId`). Reordering that clause without renumbering these
                // entries makes validation fail.
                val _columnsBasketservice: HashMap<String, TableInfo.Column> = HashMap(11)
                _columnsBasketservice.put("orderOnSite",
                        TableInfo.Column("orderOnSite", "INTEGER", true, 0, null, 1))
                _columnsBasketservice.put("imageUrl",
                        TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
                _columnsBasketservice.put("sku",
                        TableInfo.Column("sku", "TEXT", true, 1, null, 1))
                _columnsBasketservice.put("title",
                        TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsBasketservice.put("price",
                        TableInfo.Column("price", "REAL", true, 0, null, 1))
                _columnsBasketservice.put("basketId",
                        TableInfo.Column("basketId", "TEXT", true, 0, null, 1))
                _columnsBasketservice.put("quantity",
                        TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
                _columnsBasketservice.put("bundleServiceProductId",
                        TableInfo.Column("bundleServiceProductId", "TEXT", true, 3, null, 1))
                _columnsBasketservice.put("itemSku",
                        TableInfo.Column("itemSku", "INTEGER", true, 2, null, 1))
                _columnsBasketservice.put("basketItemId",
                        TableInfo.Column("basketItemId", "INTEGER", false, 0, null, 1))
                _columnsBasketservice.put("save_for_later_service_id",
                        TableInfo.Column("save_for_later_service_id", "INTEGER", false, 0, null, 1))
                val _foreignKeysBasketservice: HashSet<TableInfo.ForeignKey> = HashSet(2)
                // The actions are given delete first, then update, which is the reverse of the SQL
                // text. "CASCADE", "NO ACTION" therefore mirrors ON UPDATE NO ACTION ON DELETE
                // CASCADE in the CREATE statement. Swapping them would no longer match a table
                // created by createAllTables().
                _foreignKeysBasketservice.add(TableInfo.ForeignKey("basket", "CASCADE",
                        "NO ACTION", Arrays.asList("basketItemId"), Arrays.asList("_id")))
                // The second key points save_for_later_service_id at save_for_later_products._id
                // with the same cascade-on-delete, no-action-on-update pair. The keys sit in a
                // set, so the order in which they are added does not affect the comparison.
                _foreignKeysBasketservice.add(TableInfo.ForeignKey("save_for_later_products",
                        "CASCADE", "NO ACTION", Arrays.asList("save_for_later_service_id"),
                        Arrays.asList("_id")))
                // basketservice declares no index, so even its two foreign-key columns are
                // expected without one.
                val _indicesBasketservice: HashSet<TableInfo.Index> = HashSet(0)
                val _infoBasketservice: TableInfo = TableInfo("basketservice",
                        _columnsBasketservice, _foreignKeysBasketservice, _indicesBasketservice)
                val _existingBasketservice: TableInfo = TableInfo.read(db, "basketservice")
                if (_infoBasketservice != _existingBasketservice) {
                    return ValidationResult(false,
                            "basketservice(com.renlelio.android.core.db.entities.NewBasketService).\n Expected:\n"
                            + _infoBasketservice + "\n Found:\n" + _existingBasketservice)
                }
                // Seven entries. image_url passes true here because this table declares it NOT
                // NULL, while product and basket declare their image_url nullable.
                val _columnsSaveForLaterProducts: HashMap<String, TableInfo.Column> = HashMap(7)
                _columnsSaveForLaterProducts.put("_id",
                        TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
                _columnsSaveForLaterProducts.put("productId",
                        TableInfo.Column("productId", "TEXT", true, 0, null, 1))
                _columnsSaveForLaterProducts.put("title",
                        TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsSaveForLaterProducts.put("image_url",
                        TableInfo.Column("image_url", "TEXT", true, 0, null, 1))
                _columnsSaveForLaterProducts.put("color",
                        TableInfo.Column("color", "TEXT", false, 0, null, 1))
                _columnsSaveForLaterProducts.put("size",
                        TableInfo.Column("size", "TEXT", false, 0, null, 1))
                _columnsSaveForLaterProducts.put("createDate",
                        TableInfo.Column("createDate", "INTEGER", true, 0, null, 1))
                val _foreignKeysSaveForLaterProducts: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSaveForLaterProducts: HashSet<TableInfo.Index> = HashSet(0)
                val _infoSaveForLaterProducts: TableInfo = TableInfo("save_for_later_products",
                        _columnsSaveForLaterProducts, _foreignKeysSaveForLaterProducts, _indicesSaveForLaterProducts)
                val _existingSaveForLaterProducts: TableInfo = TableInfo.read(db,
                        "save_for_later_products")
                if (_infoSaveForLaterProducts != _existingSaveForLaterProducts) {
                    return ValidationResult(false,
                            "save_for_later_products(com.renlelio.android.core.db.entities.SaveForLaterProductItem).\n Expected:\n"
                            + _infoSaveForLaterProducts + "\n Found:\n" + _existingSaveForLaterProducts)
                }
                // Three entries. component_id is the only single-column TEXT key in the schema
                // apart from voucher._id.
                val _columnsDismissibleBanner: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsDismissibleBanner.put("component_id",
                        TableInfo.Column("component_id", "TEXT", true, 1, null, 1))
                _columnsDismissibleBanner.put("dismissed_app_version",
                        TableInfo.Column("dismissed_app_version", "TEXT", false, 0, null, 1))
                _columnsDismissibleBanner.put("dismissed_date",
                        TableInfo.Column("dismissed_date", "INTEGER", false, 0, null, 1))
                val _foreignKeysDismissibleBanner: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesDismissibleBanner: HashSet<TableInfo.Index> = HashSet(0)
                val _infoDismissibleBanner: TableInfo = TableInfo("dismissible_banner",
                        _columnsDismissibleBanner, _foreignKeysDismissibleBanner, _indicesDismissibleBanner)
                val _existingDismissibleBanner: TableInfo = TableInfo.read(db,
                        "dismissible_banner")
                if (_infoDismissibleBanner != _existingDismissibleBanner) {
                    return ValidationResult(false,
                            "dismissible_banner(com.renlelio.android.core.db.entities.DismissibleBanner).\n Expected:\n"
                            + _infoDismissibleBanner + "\n Found:\n" + _existingDismissibleBanner)
                }
                return ValidationResult(true, null)
            }
        }, "aada1c009e4f4cd85d4212ef21e46f39", "aa2d732aad7aff6735fda55bfc76f0f8")
        val context = config.context
        // config.name is passed through unchanged. The two false arguments leave
        // useNoBackupDirectory and allowDataLossOnRecovery off.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false)
        // The !! throws a NullPointerException if config has no open-helper factory. The factory
        // picks the helper implementation, and with it the connection type that the
        // isSQLiteDatabase tests later see.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Returns a new, empty list, so Room runs no auto-migrations for this database.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    /**
     * performClear gets the same eight tables. The true argument tells it the schema has foreign
     * keys, which basketservice's two references make so.
     */
    override fun clearAllTables() {
        performClear(true, "product", "search_history", "voucher", "orders", "basket", "basketservice",
                "save_for_later_products", "dismissible_banner")
    }

    /**
     * Returns a new, empty set, so no AutoMigrationSpec class has to be supplied. This matches the
     * empty list from getAutoMigrations().
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each of seven DAO interfaces to the type-converter classes it needs. Every list is
     * empty, so no converter has to be registered for any of them.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _daoList: HashMap<Class<*>, List<Class<*>>> =
                HashMap()
        _daoList[ProductDao::class.java] = Collections.emptyList()
        _daoList[SearchHistoryDao::class.java] = Collections.emptyList()
        _daoList[VoucherDao::class.java] = Collections.emptyList()
        _daoList[OrderDao::class.java] = Collections.emptyList()
        _daoList[BasketServiceDao::class.java] = Collections.emptyList()
        _daoList[SaveForLaterDao::class.java] = Collections.emptyList()
        _daoList[DismissibleBannerDao::class.java] =
                Collections.emptyList()
        return _daoList
    }

    /**
     * Double-checked lazy creation. An existing instance is returned without locking. Otherwise
     * the monitor of this is taken and the field is read again, so two threads racing here still
     * build only one DismissibleBannerDaoImpl.
     */
    override fun getVoucherDao(): DismissibleBannerDao {
        if (dismissibleBannerDao != null) {
            // The !! cannot throw after the null check, because nothing in this class sets the
            // field back to null.
            return dismissibleBannerDao!!
        } else {
            synchronized(this) {
                if (dismissibleBannerDao == null) {
                    dismissibleBannerDao = DismissibleBannerDaoImpl(this)
                }
                return dismissibleBannerDao!!
            }
        }
    }

    /**
     * Same double-checked creation as getVoucherDao.
     */
    override fun getBadgeDao(): OrderDao {
        if (orderDao != null) {
            return orderDao!!
        } else {
            synchronized(this) {
                // The field is read again under the lock because another thread may have stored an
                // instance between the unlocked check and entering the monitor.
                if (orderDao == null) {
                    orderDao = OrderCacheDaoImpl(this)
                }
                return orderDao!!
            }
        }
    }

    /**
     * Same pattern as getVoucherDao. The object stored and returned is a ProductDaoImpl
     * built with this database.
     */
    override fun getRewardDao(): ProductDao {
        if (productDao != null) {
            return productDao!!
        } else {
            synchronized(this) {
                // Only the first thread to get the lock while the field is null constructs the
                // ProductDaoImpl. Later threads find it set and skip construction.
                if (productDao == null) {
                    productDao = ProductDaoImpl(this)
                }
                return productDao!!
            }
        }
    }

    /**
     * Same double-checked creation as getVoucherDao.
     */
    override fun getStateDao(): SearchHistoryDao {
        if (searchHistoryDao != null) {
            return searchHistoryDao!!
        } else {
            synchronized(this) {
                if (searchHistoryDao == null) {
                    // The instance is published through the volatile write, so a later unlocked
                    // read in getStateDao() returns it without taking the lock.
                    searchHistoryDao = SearchHistoryDaoImpl(this)
                }
                return searchHistoryDao!!
            }
        }
    }

    /**
     * Same double-checked creation as getVoucherDao.
     */
    override fun getOfferDao(): VoucherDao {
        if (voucherDao != null) {
            return voucherDao!!
        } else {
            synchronized(this) {
                if (voucherDao == null) {
                    // The constructor runs while the monitor of this is held, so it also blocks
                    // the other four getters until it returns.
                    voucherDao = VoucherDaoImpl(this)
                }
                return voucherDao!!
            }
        }
    }
}
