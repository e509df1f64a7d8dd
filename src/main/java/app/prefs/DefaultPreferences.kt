/*
 * A named preferences store that inherits all of its behaviour from PreferencesBase, adding
 * nothing.
 */
package app.prefs

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson

class DefaultPreferences constructor(
        context: Context,
        preferencesName: String,
        gson: Gson
) : PreferencesBase(context, preferencesName, gson)
