package account.refresh

import com.renlelio.android.core.models.DigitalPreference
import com.renlelio.android.core.models.account.MyRenleLioModel
import java.util.concurrent.Callable

/**
 * Returns true when CRM is available and the locally stored digital preference differs from the
 * one in [myRenleLio].
 */
class CrmPreferenceChangedCallable(
    val owner: AccountPreferencesHolder,
    val myRenleLio: MyRenleLioModel,
) : Callable<Boolean> {

    /**
     * && short-circuits. When CRM is unavailable, the stored preference is never read and the
     * result is false. A missing entry reaches fromString as null.
     */
    override fun call(): Boolean = myRenleLio.isCRMAvailable &&
        DigitalPreference.fromString(
            owner.accountPreferencesManager.sharedPreferences.getString("digital_preferences", null),
        ) != myRenleLio.digitalPreference()
}
