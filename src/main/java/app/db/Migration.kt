package app.db

import androidx.sqlite.db.SupportSQLiteDatabase as FrameworkSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(database: FrameworkSQLiteDatabase)
}
