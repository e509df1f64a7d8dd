/*
 * Holds a Context and account preferences and builds one AddressFormValidationRulesImpl from them
 * on first use, which every getAddressRepository call then reuses.
 */
package address.form

import address.form2.AddressFormValidationRules
import android.content.Context
import app.preferences.AccountPreferences

class AddressRepositoryProvider(
    val context: Context,
    val accountPreferencesManager: AccountPreferences
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still construct only once.
     */
    val addressRepositoryLazy: Lazy<AddressFormValidationRules> = lazy {
        AddressFormValidationRulesImpl(
            context = context,
            accountPreferencesManager = accountPreferencesManager
        )
    }

    fun getAddressRepository() = addressRepositoryLazy.value
}
