package app.dao

/**
 * The DAO of the save_for_later_products table. AppDatabase_Impl registers it (with no type
 * converters); nothing reads that table through it.
 */
abstract class SaveForLaterDao
