/*
 * Reads the experiment list from the Gson-encoded "experiments_settings" entry of a named
 * preferences file. Missing, empty or malformed JSON falls back to a default ExperimentsSettings,
 * and that object's experiments list is returned.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.AppLogger
import com.renlelio.android.core.appconfig.data.model.ExperimentSettings
import com.renlelio.android.core.appconfig.domain.ExperimentsSettings

class ExperimentsCache(context: Context, name: String, gson: Gson) :
    PreferencesBase(context, name, gson) {

    val experimentSettings: List<ExperimentSettings>
        get() {
            // The null default becomes "", so a missing key and an empty value both skip parsing.
            val experimentsSettings = preferences.getString("experiments_settings", null) ?: ""
            var experimentsJson =
                ExperimentsSettings()
            try {
                if (experimentsSettings.isNotEmpty())
                    experimentsJson = gson.fromJson(
                        experimentsSettings,
                        ExperimentsSettings::class.java
                    )
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: ExperimentsSettings")
            }
            return experimentsJson.experiments
        }
}
