package app.account2

import app.localstore.LocalDaoHolder
import app.preferences.AccountPreferences
import app.core.tracking.AccountTracker2

/**
 * Holds the account session in memory; values load from AccountPreferences when constructed and
 * are written back by the store and clear methods.
 */
class AccountState(val accountPreferencesManager: AccountPreferences, val historyCache: LocalDaoHolder, val salesforceHelper: AccountTracker2) {

    var firstName: String? = null
    var lastName: String? = null
    var title: String? = null
    var useFullName = false

    var loggedIn: Boolean = false

    val preferences: AccountPreferences get() = accountPreferencesManager

    /**
     * Returns true if an auth token is stored.
     */
    fun hasAuthToken(): Boolean {
        val token: String? = accountPreferencesManager.preferences.getString("auth_token", "")
        // A null or empty token both count as no token. The default of "" covers a key that was
        // never written.
        return !(token == null || token.isEmpty())
    }

    /**
     * These initializers read preferences only once, at construction. Later writes made elsewhere
     * are not picked up.
     */
    var authToken: String? = accountPreferencesManager.preferences.getString("auth_token", "");


    var accountEmail: String? = accountPreferencesManager.preferences.getString("account", "");
    var basketId: String? = accountPreferencesManager.preferences.getString("basket_id", "")
        // The interceptor hands each basket id the server sends back; GetBasketIdUseCase reads it from "basket_id".
        set(value) {
            field = value
            storeBasketId(value.orEmpty())
        }
    /**
     * The Elvis fallback keeps this field non-null; an empty string means there is no guest id.
     */
    var saveForLaterGuestId: String = accountPreferencesManager.preferences.getString("save_for_later_guest_id", "") ?: ""

    /**
     * Clears the current session data. This does not involve any network calls, it just deletes the relevant user and basket information.
     */
    fun clearSession() {
        accountEmail = ""
        storeAccountEmail(accountEmail ?: "")
        authToken = ""
        title = ""
        lastName = ""
        firstName = ""
        setFullName("")
        storeBasketId("")
        storeSaveForLaterGuestId("")
        basketId = ""

        // accountEmail was set to "" above, so this always writes an empty account value.
        accountEmail?.let { accountPreferencesManager.setAccountValue(it)  }

        accountPreferencesManager.setAuthToken("")
        accountPreferencesManager.setShopperId("")
        accountPreferencesManager.setShopperIdFromDeeplink("")

        salesforceHelper.setRemembered(false)
        historyCache.ordersDao.clearAll()
        // Passing null removes the stored expiry key rather than storing an empty value.
        saveTokenExpiry(null)
    }

    fun storeBasketId(newBasketId: String) {
        val editor = accountPreferencesManager.preferences.edit()
        editor.putString("basket_id", newBasketId)
        editor.apply()
    }

    fun storeAccountEmail(email: String)  {
        accountPreferencesManager.setAccountEmailValue(email)
    }

    fun setFullName(fullName: String)  {
        accountPreferencesManager.setFullName(fullName)
    }

    /**
     * Updates the stored account name.
     *
     * @param title          the account salutation.
     * @param firstName      the account first name.
     * @param lastName       the account last name.
     */
    fun updateName(title: String, firstName: String, lastName: String) {
        // The display style is chosen only while no first name is held. If the stored account
        // value matches the first name, the first name is used. If it matches "title lastName",
        // the full name is used; for example, "Mr Smith" with title "Mr" and lastName "Smith" sets
        // useFullName. Otherwise the previous flag is kept.
        if (this.firstName.isNullOrEmpty()) {
            if (firstName == accountEmail) {
                useFullName = false
            } else if (("$title $lastName") == accountEmail) {
                useFullName = true
            }
        }

        // Nothing is persisted unless the title, first name or last name changed, so repeated
        // calls with the same values write nothing.
        if (firstName != this.firstName || title != this.title || lastName != this.lastName) {
            this.firstName = firstName
            this.lastName = lastName
            this.title = title
            var accountString = if (useFullName) title + " " + lastName else this.firstName

            // this.firstName was just set from a non-null parameter, so the assertion cannot fail.
            accountEmail = persistAccountValue(accountString!!)

            // The full name is always first then last, for example "Ann Smith", whatever
            // useFullName says.
            val accountFullNameString = this.firstName + " " + this.lastName

            setFullName(accountFullNameString)
        }
    }

    private fun persistAccountValue(accountValue: String): String {

        accountPreferencesManager.setAccountValue(accountValue)

        return accountValue
    }

    fun storeSaveForLaterGuestId(guestId: String)  {
        prefs().setSaveForLaterGuestId(guestId)
        // Keep the current guest user id in memory (empty when there is none)
        saveForLaterGuestId = guestId
    }

    private fun prefs() : AccountPreferences {
        return accountPreferencesManager
    }

    /**
     * Store access token expiry time
     * @param tokenExpiryTime the expiry time, or null to clear it
     */
    fun saveTokenExpiry(tokenExpiryTime: Long?) {
        val editor = accountPreferencesManager.preferences.edit()
        // A null value removes the key, as clearSession relies on.
        editor.putString("access_auth0_token_expires_at", tokenExpiryTime?.toString())
        editor.apply()
    }


}
