/*
 * Wraps an AccountPreferences instance for the digital-preference mapper and action to read.
 */
package account.refresh

import app.preferences.AccountPreferences

class AccountPreferencesHolder(
    val accountPreferencesManager: AccountPreferences
)
