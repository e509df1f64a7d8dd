/*
 * Declared as a VoucherApi, it only holds the account preferences it is given.
 */
package app.vouchers3

import app.preferences.AccountPreferences

class VoucherRepository(accountPreferencesManager: AccountPreferences) : VoucherApi {

    val accountPreferences = accountPreferencesManager
}
