package app.dao

/**
 * The DAO of the basketservice table. AppDatabase_Impl registers it (with no type converters);
 * nothing reads that table through it.
 */
abstract class BasketServiceDao
