/*
 * Renders a product-page section where the shopper opts into warranty and delivery add-ons with
 * checkboxes. The section holds no state: the checked flags arrive as two maps, and each toggle is
 * only reported through onWarrantyChange or onDeliveryChange, so the caller must update the maps
 * before the UI changes. Each warranty entry is a ServiceEntryCard, which pairs a checkbox row
 * with an HTML text block that swaps from policy text to confirmation text once checked. Each
 * delivery entry is a plain checkbox row. A trailing "more" row forwards to onDeliveryInfoClick.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.domain.model.component_data.additional_services.WarrantyService
import com.renlelio.android.ui.views.composables.CasingText
import app.htmlview.LinkifiedHtmlText
import app.compose.AppTheme

@Composable
fun AdditionalServicesSection(
    warrantyServices: List<WarrantyService>,
    deliveryServices: List<DeliveryService>,
    mapWarranty: Map<WarrantyService, Boolean>,
    mapDelivery: Map<DeliveryService, Boolean>,
    modifier: Modifier = Modifier,
    onWarrantyChange: (WarrantyService, Boolean) -> Unit = { _, _ -> },
    onDeliveryChange: (DeliveryService, Boolean) -> Unit = { _, _ -> },
    onWarrantyInfoClick: (String) -> Unit = {},
    onDeliveryInfoClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // When both lists are empty, nothing is drawn inside the Column, not even the dividers or
        // the "more" row, but the Column itself and its modifier are still emitted.
        if (warrantyServices.isNotEmpty() || deliveryServices.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                color = AppTheme.colors.divider
            )

            CasingText(
                text = stringResource(R.string.additional_services_description),
                modifier = Modifier.padding(bottom = AppTheme.spacing.small)
            )

            // The checked state is found by skuId rather than by map key equality, so a different
            // instance with the same skuId still matches. If any entry with that skuId maps to
            // true, the box is checked. A service missing from the map shows unchecked.
            warrantyServices.forEach { service ->
                val isChecked = mapWarranty.any { (s, checked) -> s.skuId == service.skuId && checked }

                // policyDetail is shown while unchecked and confirmation while checked. Links
                // tapped in either one pass their URL to onWarrantyInfoClick.
                ServiceEntryCard(
                    description = service.purchaseDescription,
                    price = service.price,
                    info = service.policyDetail,
                    link = service.confirmation,
                    enabled = isChecked,
                    onInfoClick = onWarrantyInfoClick,
                    onCheckedChange = { checked ->
                        onWarrantyChange(service, checked)
                    }
                )

                Spacer(modifier = Modifier.padding(top = AppTheme.spacing.small))
            }

            // Delivery entries use the same skuId lookup but have no info text, so they render as
            // bare checkbox rows.
            deliveryServices.forEach { service ->
                val isChecked = mapDelivery.any { (s, checked) -> s.skuId == service.skuId && checked }

                ServiceItemRow(
                    description = service.title,
                    price = service.price,
                    enabled = isChecked,
                    onCheckedChange = { checked ->
                        onDeliveryChange(service, checked)
                    }
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            }

            HorizontalDivider(
                modifier = Modifier.padding(bottom = AppTheme.spacing.large),
                color = AppTheme.colors.divider
            )

            // This row appears whenever either list has items, even with only warranty services,
            // and it always calls onDeliveryInfoClick.
            ServiceIconButton(
                text = stringResource(R.string.more),
                onClick = { onDeliveryInfoClick() }
            )
        }
    }
}

/**
 * The whole full-width row is the tap target. Merging descendants exposes the label and arrow to
 * accessibility services as one button, and the arrow's description is built from the same text.
 */
@Composable
fun ServiceIconButton(
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .semantics(mergeDescendants = true) { role = Role.Button },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CasingText(text = text)
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.menu_item_content_description, text)
        )
    }
}

/**
 * Despite its name, contentDescription is not an accessibility label. It is the HTML shown while
 * enabled, and text is the HTML shown otherwise.
 */
@Composable
fun ServiceOptionText(
    text: String,
    contentDescription: String,
    onClick: (String) -> Unit = {},
    enabled: Boolean
) {
    // A 300 ms ease-out tween animates the size change when the shown text swaps between the two
    // HTML strings.
    val animationSpec = tween<IntSize>(durationMillis = 300, easing = LinearOutSlowInEasing)
    // The second text replaces the first one while the option is enabled
    val shownText = if (enabled) contentDescription else text
    val backgroundColor = if (enabled) AppTheme.colors.primary else AppTheme.backgrounds.unselected
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.large),
        horizontalArrangement = Arrangement.Center
    ) {
        // The padding sits after the background, so the colored block includes the inner padding.
        // onUrlClick receives the URL of whichever link was tapped.
        LinkifiedHtmlText.Content(
            htmlText = shownText,
            modifier = Modifier
                .animateContentSize(animationSpec)
                .background(backgroundColor, RectangleShape)
                .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.large),
            onUrlClick = onClick
        )
    }
}

/**
 * Adds nothing over ServiceSelectableItem and only forwards its arguments.
 */
@Composable
fun ServiceItemRow(
    description: String,
    price: String,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    ServiceSelectableItem(
        description = description,
        price = price,
        onCheckedChange = onCheckedChange,
        enabled = enabled
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceSelectableItem(
    description: String,
    price: String,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    // The same formatted label is set on both the row and the checkbox, so screen readers get the
    // service name in either node.
    val contentDescription = stringResource(
        id = R.string.product_details_information_tab_label_desc,
        description
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { this.contentDescription = contentDescription },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off minimum interactive size enforcement lets the Checkbox drop its enlarged
        // touch padding, which keeps the rows compact. This API is experimental, hence the opt-in
        // above.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The box is fully controlled: it shows only the enabled value passed in and does not
            // toggle on its own. A tap just hands the requested value to onCheckedChange.
            Checkbox(
                checked = enabled,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.semantics { this.contentDescription = contentDescription }
            )
            CasingText(text = description)
            CasingText(text = price)
        }
    }
}

/**
 * Stacks a checkbox row above its explanatory HTML block. Both are driven by the same enabled
 * flag, so checking the box also switches the text and its highlight.
 */
@Composable
fun ServiceEntryCard(
    description: String,
    price: String,
    info: String,
    link: String,
    enabled: Boolean,
    onInfoClick: (String) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        ServiceSelectableItem(
            description = description,
            price = price,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
        ServiceOptionText(
            text = info,
            contentDescription = link,
            onClick = onInfoClick,
            enabled = enabled
        )
    }
}
