/*
 * Saves the field's text as the developer session replay URL on every change. A null sequence is
 * stored as the text "null" by Kotlin's nullable toString.
 */
package app.events

import android.text.Editable
import android.text.TextWatcher
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.sdk.SettingsFragment

internal class DeveloperUrlWatcher(val host: SettingsFragment) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        host.settingsViewModel.preferencesStore.putString(PreferencesKey.DEVELOPER_SESSION_REPLAY_URL, sequence.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
