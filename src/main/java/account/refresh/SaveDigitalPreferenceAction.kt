/*
 * Writes the model's digital preference value under DIGITAL_PREFERENCES in the account
 * preferences, as an Rx Action that DigitalPreferenceMapper runs on subscription.
 */
package account.refresh

import com.renlelio.android.core.models.account.MyRenleLioModel
import io.reactivex.rxjava3.functions.Action

internal class SaveDigitalPreferenceAction(
    private val accountManager: AccountPreferencesHolder,
    private val myRenleLioModel: MyRenleLioModel,
) : Action {

    override fun run() {
        val emailPreference = myRenleLioModel.digitalPreference()
        with(accountManager.accountPreferencesManager.preferences.edit()) {
            putString(DIGITAL_PREFERENCES, emailPreference.value)
            // apply() updates memory at once and writes to disk in the background, so run()
            // returns before the disk write ends.
            apply()
        }
    }

    companion object {
        const val DIGITAL_PREFERENCES = "digital_preferences"
    }
}
