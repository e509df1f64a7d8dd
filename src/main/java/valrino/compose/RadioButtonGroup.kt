/*
 * Draws a one-line heading, three radio options and a trailing divider, and turns a tap into
 * view-model updates. Each option's position in the list is the index handed back and compared
 * with the radio button type ordinals, so reordering the list changes which sections
 * ChildrenSection shows.
 */
package valrino.compose

import androidx.compose.foundation.layout.padding

@androidx.compose.runtime.Composable
fun RadioButtonGroup(viewModel: com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel) {
    val verticalPadding = resources.DimensionResources.dimension(R.dimen.normal)
    val horizontalPadding = resources.DimensionResources.dimension(R.dimen.small)
    // Padding order is start, top, end, bottom, so only the top uses the normal dimension and the
    // bottom reuses the small one.
    com.renlelio.android.ui.views.composables.CasingText(
        resources.StringResources.string(R.string.family_life_select_subscription_for),
        modifier = androidx.compose.ui.Modifier.padding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding),
        maxLines = 1,
    )
    val radioButtonList = arrayOf(
        com.renlelio.android.family_life.presentation.model.RadioButtonModel(resources.StringResources.string(R.string.family_life_pregnancy)),
        com.renlelio.android.family_life.presentation.model.RadioButtonModel(resources.StringResources.string(R.string.family_life_new_baby)),
        com.renlelio.android.family_life.presentation.model.RadioButtonModel(resources.StringResources.string(R.string.family_life_child_current_pregnancies)),
    ).asList()
    // The divider always follows the buttons, separating them from the section below.
    // A choice that needs the due date or children starts them empty when there are none yet.
    valrino.compose.RadioButtonGroup(radioButtonList, { index ->
        viewModel.radioSelection.intValue = index
        viewModel.enableSaveButton()
        // Example: tapping index 0 with no attribute resets it, while index 2 never resets.
        if (index != com.renlelio.android.family_life.presentation.model.RadioButtonModel.RadioButtonType.THIRD_BUTTON.ordinal && viewModel.attribute.value == null) viewModel.resetAttribute()
        // Example: tapping index 1 with an empty attributes list adds one child, while index 0
        // never adds.
        if (index != com.renlelio.android.family_life.presentation.model.RadioButtonModel.RadioButtonType.FIRST_BUTTON.ordinal && viewModel.attributes.isEmpty()) viewModel.addChild()
    }, viewModel)
    valrino.compose.SectionDivider()
}
