/*
 * Callback receiving the previous and new privacy preferences after they change.
 */
package app.privacy

import app.privacy2.DataPrivacyPreferences

interface PrivacyChangeListener {
  fun onPreferencesChanged(previousDataPrivacyPreferences: DataPrivacyPreferences, newDataPrivacyPreferences: DataPrivacyPreferences)
}
