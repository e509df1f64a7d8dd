/*
 * Builds the Room database stored in the file history.db. It registers a chain of schema
 * migrations from version 28 up to 52 and a BasketDatabaseCallback. It allows queries on the main
 * thread and falls back to recreating the schema when no migration path exists.
 */
package app.di5

import android.content.Context
import androidx.room.Room
import app.db.migrations.*
import app.di.BasketDatabaseCallback
import app.di.BasketScreenKt
import com.renlelio.android.core.db.AppDatabase

object DatabaseModule {
    fun provideHistoryDatabase(
        basketScreen: BasketScreenKt,
        context: Context,
    ): AppDatabase {
        val builder =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "history.db",
            )
        // If Room finds no migration path from the installed version, it drops and recreates the
        // tables instead of throwing. For example, a database at version 20 has no path, because
        // the chain starts at 28, so its data is lost.
        builder.fallbackToDestructiveMigration()

        // Without this call, Room throws when a query runs on the main thread.
        builder.allowMainThreadQueries()
        // Migrations
        builder.addMigrations(MIGRATION_28_29)
        // Room chains these steps in order. A database at version 30 runs 30_31 through 51_52 in
        // turn. A missing step would break the path and trigger the destructive fallback, so each
        // new schema version needs its step added here.
        builder.addMigrations(MIGRATION_29_30)
        builder.addMigrations(MIGRATION_30_31)
        builder.addMigrations(MIGRATION_31_32)
        builder.addMigrations(MIGRATION_32_33)
        builder.addMigrations(MIGRATION_33_34)
        builder.addMigrations(MIGRATION_34_35)
        builder.addMigrations(MIGRATION_35_36)
        builder.addMigrations(MIGRATION_36_37)
        builder.addMigrations(MIGRATION_37_38)
        builder.addMigrations(MIGRATION_38_39)
        builder.addMigrations(MIGRATION_39_40)
        builder.addMigrations(MIGRATION_40_41)
        builder.addMigrations(MIGRATION_41_42)
        builder.addMigrations(MIGRATION_42_43)
        builder.addMigrations(MIGRATION_43_44)
        builder.addMigrations(MIGRATION_44_45)
        builder.addMigrations(MIGRATION_45_46)
        builder.addMigrations(MIGRATION_46_47)
        builder.addMigrations(MIGRATION_47_48)
        builder.addMigrations(MIGRATION_48_49)
        builder.addMigrations(MIGRATION_49_50)
        builder.addMigrations(MIGRATION_50_51)
        builder.addMigrations(MIGRATION_51_52)

        // Room calls this callback when the database is created and when it is opened.
        builder.addCallback(BasketDatabaseCallback())

        // The database is opened, and migrations run, on first access rather than here.
        return builder.build()
    }
}
