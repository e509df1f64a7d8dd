package app.di5

import android.content.Context
import androidx.room.Room
import app.db.migrations.DatabaseMigrations
import app.di.BasketDatabaseCallback
import app.di.BasketScreenKt
import com.renlelio.android.core.db.AppDatabase

object DatabaseModule {
    fun provideHistoryDatabase(
        basketScreen: BasketScreenKt,
        context: Context,
    ): AppDatabase {
        // "history.db" is the on-disk file name, so renaming it opens a separate, empty database
        // instead of upgrading the existing one.
        val builder =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "history.db",
            )
        builder.l = false
        builder.m = true

        builder.j = true
        // Migrations
        builder.a(DatabaseMigrations.MIGRATION_28_29)
        builder.a(DatabaseMigrations.MIGRATION_29_30)
        builder.a(DatabaseMigrations.MIGRATION_30_31)
        builder.a(DatabaseMigrations.MIGRATION_31_32)
        builder.a(DatabaseMigrations.MIGRATION_32_33)
        builder.a(DatabaseMigrations.MIGRATION_33_34)
        builder.a(DatabaseMigrations.MIGRATION_34_35)
        builder.a(DatabaseMigrations.MIGRATION_35_36)
        builder.a(DatabaseMigrations.MIGRATION_36_37)
        builder.a(DatabaseMigrations.MIGRATION_37_38)
        builder.a(DatabaseMigrations.MIGRATION_38_39)
        builder.a(DatabaseMigrations.MIGRATION_39_40)
        builder.a(DatabaseMigrations.MIGRATION_40_41)
        builder.a(DatabaseMigrations.MIGRATION_41_42)
        builder.a(DatabaseMigrations.MIGRATION_42_43)
        builder.a(DatabaseMigrations.MIGRATION_43_44)
        builder.a(DatabaseMigrations.MIGRATION_44_45)
        builder.a(DatabaseMigrations.MIGRATION_45_46)
        builder.a(DatabaseMigrations.MIGRATION_46_47)
        builder.a(DatabaseMigrations.MIGRATION_47_48)
        builder.a(DatabaseMigrations.MIGRATION_48_49)
        builder.a(DatabaseMigrations.MIGRATION_49_50)
        builder.a(DatabaseMigrations.MIGRATION_50_51)
        builder.a(DatabaseMigrations.MIGRATION_51_52)

        builder.d.add(BasketDatabaseCallback())

        // The builder is finished only after every migration and BasketDatabaseCallback have been
        // handed to it.
        return builder.b()
    }
}
