/*
 * Room database base class whose subclasses must supply a NetworkPreferencesManager accessor.
 */
package com.renlelio.android.core.db

import androidx.room.RoomDatabase
import preferences.NetworkPreferencesManager

abstract class InMemoryDatabase : RoomDatabase() {
    abstract fun networkPreferencesManager(): NetworkPreferencesManager
}
