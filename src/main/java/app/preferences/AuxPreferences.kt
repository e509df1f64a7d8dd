/*
 * Exposes a named PreferencesBase file with no accessors of its own.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson

class AuxPreferences(context: Context, name: String, gson : Gson) :
    PreferencesBase(context, name, gson)
