/*
 * Draws a rounded grey card with a logo-and-title row and an action row holding an
 * enter-birth-date button and, when isEnabled, an underlined unsubscribe button. The card keeps no
 * state of its own. isSubscribed and isEnabled only choose which controls appear, and every tap is
 * forwarded to the callbacks passed in. The dismiss callback also receives index, so a caller
 * showing several cards can tell which one was closed.
 */
package valrino.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.button2.ButtonModel
import app.button2.ButtonContent
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize

/**
 * editButtonTextId is handed straight to the button model as its text, so it is shown as given
 * rather than looked up as a resource. Both flags default to false, which gives a card with no
 * close icon and no unsubscribe button.
 */
@Composable
fun ShowBirthDateCard(
    modifier: Modifier = Modifier,
    index: Int,
    onDismissButtonClicked: (Int) -> Unit,
    onUnsubscribeButtonClicked: () -> Unit,
    onEditButtonClicked: () -> Unit,
    isSubscribed: Boolean = false,
    isEnabled:Boolean = false,
    editButtonTextId: String,
) {
    // Clip comes before background so the grey fill is cut to the rounded outline.
    // RoundedCornerShape(8) with an Int is a percentage of the card's size, not 8 dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8))
            .background(color = colorResource(id = R.color.fl_grey_box)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The close icon appears only for subscribed cards. It fills the width and is aligned
        // TopEnd, so it sits top-right, but its tap target spans almost the whole card width, not
        // just the icon.
        if (isSubscribed) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_dark),
                contentDescription = stringResource(id = R.string.cdTitle_closeIcon),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(
                            id = R.dimen.marginListItemHalf
                        ),
                        end = dimensionResource(
                            id = R.dimen.marginListItemHalf
                        )
                    )
                    .clickable {
                        // index comes from this call's parameters, so the dismiss callback
                        // receives the position the card was composed with.
                        onDismissButtonClicked.invoke(index)
                    },
                alignment = Alignment.TopEnd,
            )
        }

        // When the close icon is shown, its own top padding already spaces the card's top edge, so
        // this row's top padding drops to 0.dp. Otherwise the row uses marginListItem.
        Row(
            modifier = Modifier
                .padding(top = if(isSubscribed) 0.dp else dimensionResource(
                    id = R.dimen.marginListItem
                ),
                    start = dimensionResource(id = R.dimen.marginListItem),
                    end = dimensionResource(id = R.dimen.marginListItem)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The logo is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.family_life_logo_purple),
                contentDescription = null,
            )

            CasingText(
                text = stringResource(id = R.string.birthDate_title),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.marginListItemDouble),
                ),
                style = AppTheme.typography.body()
            )
        }

        // This row's bottom padding is the card's bottom margin. The gap above the row uses
        // vmBrandingSpacing instead of marginListItem.
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.vmBrandingSpacing),
                bottom = dimensionResource(id = R.dimen.marginListItem),
                start = dimensionResource(id = R.dimen.marginListItem),
                end = dimensionResource(id = R.dimen.marginListItem)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // UI tests can find the edit button by this tag, so renaming the tag breaks any test
            // that looks it up.
            ButtonContent(
                modifier = Modifier.testTag("ValriNoEnterBirthDateButton"),
                buttonStyle = R.style.jb_button_composable_style,
                clickCallBack = {
                    onEditButtonClicked.invoke()
                },
                contentDescription = stringResource(R.string.buttonTitle_enter_dob),
                model = ButtonModel(
                    style = ButtonStyle.TERTIARY,
                    buttonSize = ButtonSize.SMALL,
                    tertiaryStyle = ButtonTertiaryStyle.TONAL_DARK,
                    text = editButtonTextId,
                ),
            )

            //Unsubscribe Button
            if (isEnabled) {
                // The unsubscribe button depends only on isEnabled, not on isSubscribed, so a card
                // can offer unsubscribe without a close icon. Its start padding keeps it apart
                // from the edit button in the same row.
                UnderlineButtonComposable(
                    modifier = Modifier.padding(start =  dimensionResource(
                        id = R.dimen.vmBrandingSpacing
                    ),),
                    onClick = {
                        onUnsubscribeButtonClicked.invoke()
                    },
                    model = UnderlineButtonModel(
                        UnderlineButtonSize.SMALL,
                        UnderlineButtonColor.BLACK,
                        true,
                        stringResource(id = R.string.buttonTitle_unsubscribe),
                    ),
                )
            }
        }
    }
}
