/*
 * Opens one private SharedPreferences file under the given name, exposed through two property
 * names, alongside a shared Gson instance.
 */
package app.account2

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

abstract class PreferencesBase(context: Context, sharedPreferencesName: String, val gson: Gson) {
    val preferences: SharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences get() = preferences
}
