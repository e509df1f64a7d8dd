/*
 * Reads the stored API choice and custom URLs into a new APIData on every access; nothing here
 * writes those keys.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.renlelio.android.core.models.APIData

class ApiPreferences(context: Context, name: String, gson: Gson) :
    PreferencesBase(context, name, gson) {
    val apiData: APIData
        /**
         * Missing keys give -1 for the selection and empty strings for the URLs; the fourth
         * argument is always empty.
         */
        @Synchronized get() = APIData(
            preferences.getInt("api_selected", -1),
            preferences.getString("api_custom_url", "") ?: "",
            preferences.getString("api_custom_product_url", "") ?: "",
            "",
            preferences.getString("api_custom_config_file_name", "") ?: ""
        )
}
