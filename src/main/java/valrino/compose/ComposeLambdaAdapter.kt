/*
 * Replays one of three composable calls from stored arguments. It acts as a two-argument function:
 * the first argument is cast to Composer and the second is ignored. The kind field picks the
 * target, and firstArg and secondArg are cast to that target's parameter types, so a kind that
 * does not match the stored arguments throws ClassCastException.
 */
package valrino.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.family_life.presentation.component.PregnancySection
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.pdp.domain.model.component_data.information_type.GasInstallationData
import com.renlelio.android.pdp.presentation.component.GasInstallationComponent
import com.renlelio.android.sharedui.product.presentation.components.SectionTitle
import pregnancy.PregnancyState

class ComposeLambdaAdapter(
    val changed: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val defaultBits: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Kinds 0 and 1 each name one target, and every other value falls to SectionTitle.
        // SectionTitle takes the flags first and the Composer third, unlike the other two.
        when (kind) {
            0 -> PregnancySection(
                firstArg as ValriNoSubscriptionViewModel,
                secondArg as PregnancyState,
                p1 as Composer,
                updateChangedFlags(changed or 1),
                defaultBits
            )
            1 -> GasInstallationComponent(
                firstArg as GasInstallationData,
                secondArg as Modifier,
                p1 as Composer,
                updateChangedFlags(changed or 1),
                defaultBits
            )
            else -> SectionTitle(
                updateChangedFlags(changed or 1),
                defaultBits,
                p1 as Composer,
                firstArg as Modifier,
                secondArg as String
            )
        }
    }
}
