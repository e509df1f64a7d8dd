/*
 * Persists the flag list as one Gson JSON string in preferences under a fixed key, and reads it
 * back whole.
 */
package app.abtest2

import android.content.Context
import app.abtest.AbFlag
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AbTestStore(
    context: Context,
    prefName: String,
    gson: Gson,
) : PreferencesBase(context,
    prefName, gson) {

    fun getFlags(): List<AbFlag> {
        val json = preferences.getString("ab_testing_flags", "")
        // A missing key reads as the empty default; that, or malformed JSON, ends in an empty list
        // rather than an error.
        return try {
            gson.fromJson(json, Array<AbFlag>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveFlags(abFlags: List<AbFlag>) {
        val json = gson.toJson(abFlags)
        preferences.edit().putString("ab_testing_flags", json).apply()
    }
}
