/*
 * Maps each JBButtonStyle to a button. Four styles become ButtonContent with a style resource, a
 * ButtonModel and a padding configurer, and two become underlined buttons. The semantics modifier
 * and the paddings are worked out first, then one branch of the when emits the button.
 */
package app.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.compose2.dpToPx
import com.google.android.material.button.MaterialButton
import com.renlelio.android.ui.views.joyfully_bold.ButtonPrimaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import com.renlelio.android.ui.views.utils.JBButtonStyle
import valrino.compose.ButtonPaddingSetter2
import valrino.compose.ButtonPaddingUpdater
import resources.DimensionResources

/**
 * Callers pick a style and supply text and a click handler. Enabled reaches only the two
 * underlined variants, and iconDescription becomes the content description of the other four.
 */
@Composable
fun JbButton(
    modifier: Modifier = Modifier,
    style: JBButtonStyle = JBButtonStyle.PRIMARY_LIGHT_SMALL,
    onClick: () -> Unit,
    text: String,
    iconRes: Int = 4,
    iconDescription: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    accessibleText: String? = null,
    // Every style here is already the small button, so a compact button looks the same.
    @Suppress("UNUSED_PARAMETER") isCompact: Boolean = false
) {
    // The accessible title, when given, is read in place of the button's text.
    val modifier = if (accessibleText != null) modifier.semantics { contentDescription = accessibleText } else modifier
    // Horizontal padding comes from a dimension resource and is converted to pixels by dpToPx
    // before any branch uses it.
    val basePadding = dpToPx(DimensionResources.dimen(R.dimen.jb_button_horizontal_padding))
    // While loading, this padding is zero. Only the two tertiary arrow branches take it, so the
    // primary branches keep basePadding even while loading.
    val padding = if (loading) 0 else basePadding
    // A style not listed here falls into the empty else branch and emits nothing.
    when (style) {
        // The light primary button uses a white primary model on the small lemonade style and is
        // padded through ButtonPaddingUpdater with basePadding.
        JBButtonStyle.PRIMARY_LIGHT_SMALL -> ButtonContent(
            modifier = modifier,
            buttonStyle = R.style.Jb_Button_Small_Lemonade,
            clickCallBack = { onClick() },
            model = ButtonModel(
                text = text,
                style = ButtonStyle.PRIMARY,
                primaryStyle = ButtonPrimaryStyle.WHITE,
                buttonSize = ButtonSize.SMALL,
            ),
            configure = ButtonPaddingUpdater(basePadding, 1),
            contentDescription = iconDescription
        )

        // The dark arrow variant has a right-arrow icon placed at the text end, clear dark
        // tertiary colours, and horizontal padding that follows loading.
        JBButtonStyle.TERTIARY_DARK_NEXT_SMALL -> ButtonContent(
            modifier = modifier,
            // small tertiary button style
            buttonStyle = R.style.jb_button_composable_style,
            clickCallBack = { onClick() },
            model = ButtonModel(
                icon = ButtonIcon(R.drawable.jb_ic_arrow_right, MaterialButton.ICON_GRAVITY_TEXT_END),
                text = text,
                style = ButtonStyle.TERTIARY,
                tertiaryStyle = ButtonTertiaryStyle.CLEAR_DARK,
                buttonSize = ButtonSize.SMALL,
            ),
            configure = PaddingHorizontalSetter(padding),
            contentDescription = iconDescription
        )

        // Uses the same style resource as the light primary button, but with black primary colours
        // and PaddingAllSetter in place of ButtonPaddingUpdater.
        JBButtonStyle.PRIMARY_DARK_SMALL -> ButtonContent(
            modifier = modifier,
            buttonStyle = R.style.Jb_Button_Small_Lemonade,
            clickCallBack = { onClick() },
            model = ButtonModel(
                text = text,
                style = ButtonStyle.PRIMARY,
                primaryStyle = ButtonPrimaryStyle.BLACK,
                buttonSize = ButtonSize.SMALL,
            ),
            configure = PaddingAllSetter(basePadding),
            contentDescription = iconDescription
        )

        // Mirrors the dark arrow variant with clear white colours, and its padding goes through
        // ButtonPaddingSetter2 instead.
        JBButtonStyle.TERTIARY_LIGHT_NEXT_SMALL -> ButtonContent(
            modifier = modifier,
            // small tertiary button style
            buttonStyle = R.style.jb_button_composable_style,
            clickCallBack = { onClick() },
            model = ButtonModel(
                icon = ButtonIcon(R.drawable.jb_ic_arrow_right, MaterialButton.ICON_GRAVITY_TEXT_END),
                text = text,
                style = ButtonStyle.TERTIARY,
                tertiaryStyle = ButtonTertiaryStyle.CLEAR_WHITE,
                buttonSize = ButtonSize.SMALL,
            ),
            configure = ButtonPaddingSetter2(padding, 2),
            contentDescription = iconDescription
        )

        // Underlined variants skip ButtonContent and the padding setup, passing only size, colour
        // and text.
        JBButtonStyle.TERTIARY_DARK_UNDERLINED -> UnderlineButtonComposable(
            modifier = modifier,
            onClick = { onClick() },
            enabled = enabled,
            model = UnderlineButtonModel(
                size = UnderlineButtonSize.SMALL,
                color = UnderlineButtonColor.BLACK,
                text = text
            )
        )

        // Differs from the black underlined variant only in colour.
        JBButtonStyle.TERTIARY_LIGHT_UNDERLINED -> UnderlineButtonComposable(
            modifier = modifier,
            onClick = { onClick() },
            enabled = enabled,
            model = UnderlineButtonModel(
                size = UnderlineButtonSize.SMALL,
                color = UnderlineButtonColor.WHITE,
                text = text
            )
        )

        else -> {}
    }
}
