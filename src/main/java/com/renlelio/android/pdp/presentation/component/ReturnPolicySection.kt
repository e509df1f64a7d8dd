/*
 * Draws the return policy block for the selected master SKU: a title, a checkbox beside the
 * condition text, and an underlined confirmation link. The variant found in the availability list
 * decides whether anything is drawn. The checkbox keeps its own saveable state and reports each
 * change to the caller before storing it.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl.ReturnPolicyFBL
import com.renlelio.android.ui.views.composables.CasingText
import controls.appCheckboxColors
import app.compose.AppTheme
import app.compose.withUnderline
import resources.DimensionResources

/**
 * A Composable function that conditionally displays return policy based on the selected master SKU
 * @param data return policy data of the product
 * @param selectedMasterSkuId selected Master Sku Id of the Product
 * @param onCheckBoxStateChanged Default lambda function to handle checkbox state changes
 * @param onUrlClicked Default lambda function to handle URL clicks
 * */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showReturnPolicy(
    data: ReturnPolicyFBL,
    selectedMasterSkuId: String,
    onCheckBoxStateChanged: (Boolean) -> Unit = {},
    onUrlClicked: () -> Unit = {},
) {

    //checks the availability response of the product
    val fblVariant =
        data.getSelectedVariant(data.availability ?: emptyList(), selectedMasterSkuId)

    //if the shouldShowReturnPolicy is false, we don't want to show the return policy
    if (fblVariant?.shouldShowReturnPolicy == false) {
        // Only an explicit false hides the block; when no variant matches and fblVariant is null,
        // the section is still drawn.
        return
    }

    // horizontalPadding is the column's inner padding, the gap under the title and the space
    // before the condition text; verticalPadding only separates the confirmation link.
    val horizontalPadding = DimensionResources.dimen(R.dimen.view_margin_4)
    val verticalPadding = DimensionResources.dimen(R.dimen.view_margin_6)
    // Starts unchecked and survives recreation; with no keys it is not reset when
    // selectedMasterSkuId changes.
    val checked = rememberSaveable { mutableStateOf(false) }

    // Formatted with data.condition and used only as the checkbox's accessibility description,
    // never shown as text.
    val policyDetail = LocalContext.current.getString(R.string.pdp_service_entry_return_policy_detail, data.condition)
    val description = data.title
    // The condition string is what appears beside the checkbox, and it also fills the policy
    // detail placeholder.
    val price = data.condition
    val confirmation = stringResource(R.string.pdp_service_entry_return_policy_confirmation)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.recommendations_view_color), RectangleShape)
            .padding(horizontalPadding)
    ) {
        CasingText(
            text = description,
            modifier = Modifier.padding(bottom = horizontalPadding),
            style = AppTheme.typography.body
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // drops the minimum touch target size around the checkbox
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // The caller's callback runs before the local state changes, and the box only
                // ticks through this handler.
                Checkbox(
                    checked = checked.value,
                    onCheckedChange = { isChecked ->
                        onCheckBoxStateChanged(isChecked)
                        checked.value = isChecked
                    },
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        // mergeDescendants makes the checkbox a single accessibility node that
                        // carries the policy detail and a fixed test tag.
                        contentDescription = policyDetail
                        testTag = "checkBoxFBLReturnPolicy"
                    },
                    colors = appCheckboxColors()
                )
            }

            CasingText(
                text = price,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = horizontalPadding)
            )
        }

        // clickable sits before padding, so the top spacing is part of the touch area; the click
        // passes no URL to onUrlClicked.
        CasingText(
            text = confirmation,
            modifier = Modifier
                .clickable { onUrlClicked() }
                .padding(top = verticalPadding),
            style = AppTheme.typography.body.withUnderline()
        )
    }

}
