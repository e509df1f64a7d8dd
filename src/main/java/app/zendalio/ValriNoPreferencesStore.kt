/*
 * Persists a single ValriNoPreferences object as JSON in SharedPreferences under one key. Reads
 * and writes are synchronized on the store, so they do not interleave within one instance.
 */
package app.zendalio

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.family_life.domain.model.ValriNoPreferences

class ValriNoPreferencesStore(
    context: Context,
    preferenceFileName: String,
    gson: Gson
) : PreferencesBase(context, preferenceFileName, gson) {
    @Synchronized
    fun getValriNoPreferences(): ValriNoPreferences? {
        if (preferences.contains(FAMILY_LIFE_PREFERENCES)) {
            // Malformed JSON yields null rather than an exception, the same result as a missing
            // key.
            preferences.getString(FAMILY_LIFE_PREFERENCES, null)?.let { bStr ->
                return try {
                    gson.fromJson(bStr, ValriNoPreferences::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }
        return null
    }

    @Synchronized
    fun setValriNoPreferences(valriNoPreferences: ValriNoPreferences?) {
        val editor = preferences.edit()
        // Passing null removes the key, so a later read returns null. apply writes to disk
        // asynchronously.
        if (valriNoPreferences != null)
            editor.putString(FAMILY_LIFE_PREFERENCES, gson.toJson(valriNoPreferences))
        else
            editor.remove(FAMILY_LIFE_PREFERENCES)
        editor.apply()
    }

    companion object {
        private const val FAMILY_LIFE_PREFERENCES = "family_life_preferences"
    }
}
