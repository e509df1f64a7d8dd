/*
 * Draws a vertical list of radio rows, one per RadioButtonModel, where both the row and its button
 * report the row index through onRadioClicked. The checked state is read from
 * viewModel.radioSelection, so the caller must update that state inside onRadioClicked for the
 * selection to change. The order of radioModels decides which index stands for which option.
 */
package valrino.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.AppTheme
import resources.DimensionResources
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.model.RadioButtonModel
import com.renlelio.android.ui.views.composables.AppText

@Composable
fun RadioButtonGroup(
    radioModels: List<RadioButtonModel>,
    onRadioClicked: (Int) -> Unit,
    viewModel: ValriNoSubscriptionViewModel,
) {
    val padding = DimensionResources.dimension(R.dimen.button_horizontal_padding)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's test tag is the name of the RadioButtonType entry at the same index, so
        // radioModels must not have more entries than RadioButtonType. For example, index 2 with
        // only two entries throws.
        radioModels.forEachIndexed { index, radioModel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = padding)
                    .clickable(
                        onClick = { onRadioClicked(index) }
                    )
                    .testTag(
                        RadioButtonModel.RadioButtonType.entries[index].name
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A row is checked when radioSelection.value equals its index, so a value of 1
                // checks the second row. Selected and unselected states share the theme's primary
                // color.
                RadioButton(
                    selected = (viewModel.radioSelection.value == index),
                    onClick = { onRadioClicked(index) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppTheme.colors().primary,
                        unselectedColor = AppTheme.colors().primary
                    )
                )
                AppText(
                    radioModel.description
                )
            }
        }
    }
}
