/*
 * Reads the selected store, kept as a JSON string under one key, and parses it with the shared
 * Gson into a Store. It returns null when the key is absent or holds null, and reads are
 * synchronized on the instance.
 */
package app.prefs

import android.content.Context
import app.account2.PreferencesBase
import app.util2.fromJson
import com.google.gson.Gson
import com.renlelio.android.core.models.store.Store

class StorePreferences(context: Context, preferencesName: String, gson: Gson) : PreferencesBase(context, preferencesName, gson) {

    @Synchronized fun getSelectedStore(): Store? {
        if (preferences.contains("selected_store"))
            return preferences.getString("selected_store", null)?.let { it.fromJson(gson, Store::class.java) }
        return null
    }

}
