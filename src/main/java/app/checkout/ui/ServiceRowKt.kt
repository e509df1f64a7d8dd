/*
 * Draws one service line of the basket, with a logo on the left and a column on the right. The
 * column holds the service name with a remove button, the total price, a promise message and a
 * quantity stepper. Nothing here changes state itself. Every action is reported upward through a
 * callback: tapping the row, the remove button, or the stepper's plus or minus. isEnabled gates
 * the remove button and both stepper buttons, and the service's isLoadingQuantity flag
 * additionally disables the stepper.
 */
package app.checkout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.AppTheme
import resources.DrawableResources
import resources.StringResources
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import app.compose.withColor
import com.renlelio.android.R
import app.promo.model.BasketService2
import com.renlelio.android.ui.views.composables.QuantityStepper
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize

@Composable
fun ServiceRow(
    modifier: Modifier = Modifier,
    child: BasketService2,
    isEnabled: Boolean,
    position: Int,
    onServiceClicked: () -> Unit,
    onServiceRemove: () -> Unit,
    onServiceQuantityChanged: (Int) -> Unit,
) {
    val dimens = AppTheme.dimensions
    Row(
        modifier = modifier.clickable {
            onServiceClicked()
        }
    ) {
        Image(
            painter = DrawableResources.painter(R.drawable.landmark_48_default),
            contentDescription = StringResources.string(R.string.default_logo),
            modifier = Modifier
                .padding(vertical = dimens.d)
                .fillMaxWidth(0.35f)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimens.d)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The name is limited to 85% of the header row, and the remove button fills the
                // rest. SpaceBetween pins the two to opposite ends.
                CasingText(
                    text = child.name, modifier = Modifier.fillMaxWidth(0.85f),
                    style = AppTheme.typography.labelSmall.withColor(AppTheme.colors.i())
                )
                // The remove button follows isEnabled only and ignores isLoadingQuantity. Its test
                // tag lets UI tests find it.
                IconButton(
                    R.style.test_tag,
                    ButtonConfig(
                        size = ButtonSize.MEDIUM,
                        icon = ButtonIcon(R.drawable.close),
                        style = ButtonIconStyle.CLEAR_LIGHT,
                        contentDescription = StringResources.string(R.string.remove_text)
                    ),
                    enabled = isEnabled,
                    onClick = {
                        onServiceRemove()
                    },
                    modifier = Modifier
                        .padding(end = dimens.d)
                        .fillMaxWidth()
                        .testTag("ServiceRemoveButton")
                )
            }
            // This Spacer has no explicit height, so its vertical padding alone makes a gap of
            // twice dimens.b.
            Spacer(modifier = Modifier.padding(vertical = dimens.b))
            // Total price: unit price times quantity
            CasingText(
                text = StringResources.string(R.string.label_quantity, child.price * child.quantity),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors.j()),
                modifier = Modifier.fillMaxWidth()
            )
            // A fixed promise message sits under the price, with extra top padding to separate it
            // from the price line.
            CasingText(
                text = StringResources.string(R.string.bold_black_messaging_promisePanel),
                style = AppTheme.typography.labelSmall.withColor(AppTheme.colors.i()), modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.d, bottom = dimens.b)
            )
            val isLoadingQuantity = child.isLoadingQuantity
            // Decrease is blocked only by loading or a disabled row, so minus stays tappable at
            // quantity 1 and would then request 0.
            val isDecreaseEnabled =
                !isLoadingQuantity && isEnabled
            // Plus also turns off once quantity equals position. With position 3, quantity 3
            // disables it, while quantity 2 allows a request for 3.
            val isIncreaseEnabled = child.quantity != position && !isLoadingQuantity && isEnabled
            val quantity = child.quantity
            // Both callbacks compute from the quantity read in this composition, so the displayed
            // count changes only when the parent supplies an updated child.
            QuantityStepper(
                quantity = quantity,
                isLoading = isLoadingQuantity,
                isAddButtonEnabled = isIncreaseEnabled,
                isRemoveButtonEnabled = isDecreaseEnabled,
                contentDescriptionHint = "ServiceRemoveQuantityButton",
                testTagHint = "ServiceAddQuantityButton",
                onRemove = {
                    onServiceQuantityChanged(quantity - 1)
                },
                onAdd = {
                    onServiceQuantityChanged(quantity + 1)
                },
            )
        }
    }
}
