/*
 * Declares account state setters, a device id and a callback hook for device id changes; sign-out,
 * clear and reset are separate calls defined by implementations.
 */
package app.core.tracking

import com.renlelio.android.account.address_form.LayoutPlacementAction

interface AccountTracker2 {
    val deviceId: String

    fun setLoggedIn(loggedIn: Boolean)
    fun setCredentials(email: String, credentials: String)
    fun setEmail(email: String)
    fun setGuest(guest: Boolean)
    fun setRemembered(remembered: Boolean)
    fun setAddressForm(action: LayoutPlacementAction)
    fun signOut()
    fun clearAccount()
    fun resetAccount()
    fun observeDeviceId(onNewDeviceId: ((String) -> Unit))
}
