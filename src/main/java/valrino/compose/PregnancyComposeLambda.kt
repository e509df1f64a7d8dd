/*
 * Re-invokes PregnancyStatus with a captured view model and enabled flag, using the first argument
 * as the Composer and ignoring the second.
 */
package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.family_life.presentation.component.PregnancyStatus
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel

class PregnancyComposeLambda(
    val viewModel: ValriNoSubscriptionViewModel,
    val enabled: Boolean,
    val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Sets the lowest bit of the captured flags, then passes the result through
        // updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        PregnancyStatus(viewModel, enabled, composer, flags)
    }
}
