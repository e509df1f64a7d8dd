/*
 * Chooses which subscription sections to compose from the view model's radio selection, read as
 * the ordinal of a radio button type. The first type shows only the pregnancy section, the third
 * shows only the children content, and the second stacks both. A selection that matches none of
 * the three ordinals composes nothing.
 */
package valrino.compose

import com.renlelio.android.family_life.presentation.component.PregnancySection

@androidx.compose.runtime.Composable
fun ChildrenSection(
    viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel,
    onAddChildClicked: () -> Unit,
    onRemoveChildClicked: (Int) -> Unit,
    onUnsubscribeFromValriNoClicked: (Int, Int, Int) -> Unit,
) {
    val radioSelection = viewModel.radioSelection.value
    when (radioSelection) {
        com.renlelio.android.family_life.presentation.model.RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal -> {
            PregnancySection(viewModel, onUnsubscribeFromValriNoClicked)
        }
        com.renlelio.android.family_life.presentation.model.RadioButtonModel.RadioButtonType.SECOND_BUTTON.ordinal -> {
            PregnancySection(viewModel, onUnsubscribeFromValriNoClicked)
            // Without showConfirmation, the two sections sit together with no divider between
            // them.
            if (viewModel.showConfirmation.value) valrino.compose.SectionDivider()
            valrino.compose.ValriNoSubscriptionContent(viewModel, onAddChildClicked, onRemoveChildClicked)
        }
        com.renlelio.android.family_life.presentation.model.RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal -> {
            valrino.compose.ValriNoSubscriptionContent(viewModel, onAddChildClicked, onRemoveChildClicked)
        }
    }
}
