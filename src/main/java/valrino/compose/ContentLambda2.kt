/*
 * Holds one argument and composes one of three components from it: the add-pregnancy button, a
 * spacer, or a dismiss button. The argument is cast to the type that the kind needs, so a
 * mismatched pair throws ClassCastException when composed.
 */
package valrino.compose

import com.renlelio.android.family_life.presentation.component.AddNewPregnancyButton
import com.renlelio.android.pdp.presentation.component.SpacerComponent
import com.renlelio.android.ui.views.composables.DismissButton

internal class ContentLambda2(
    private val kind: Int,
    private val argument: Any,
) {
    // kind picks which composable is shown for the captured argument
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        when (kind) {
            0 -> AddNewPregnancyButton(argument as com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel)
            1 -> SpacerComponent(argument as com.renlelio.android.pdp.domain.model.component_data.spacer.SpacerData)
            else -> DismissButton(argument as kotlin.jvm.functions.Function0<kotlin.Unit>)
        }
    }
}
