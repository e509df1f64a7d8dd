/*
 * Maps a changed flag to a Completable. When the flag is true, a deferred action writes the
 * model's digital preference; when it is false, an empty Completable completes at once.
 */
package account.refresh

import com.renlelio.android.core.models.account.MyRenleLioModel
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class DigitalPreferenceMapper(
    private val accountManager: AccountPreferencesHolder,
    private val myRenleLioModel: MyRenleLioModel,
) : Function<Boolean, Completable> {

    override fun apply(hasDigitalPreferencesChanged: Boolean): Completable {
        return if (hasDigitalPreferencesChanged) saveDigitalPreferences() else CompletableEmpty.INSTANCE
    }

    /**
     * CompletableFromAction runs the action only on subscription, so nothing is written until the
     * returned Completable is subscribed.
     */
    private fun saveDigitalPreferences(): Completable =
        CompletableFromAction(
            SaveDigitalPreferenceAction(
                accountManager,
                myRenleLioModel,
            )
        )
}
