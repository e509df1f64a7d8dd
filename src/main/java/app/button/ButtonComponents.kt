/*
 * Builds the inner parts of a design system button: an optional start icon, the label text and an
 * optional end icon laid out in a row, a small progress spinner, and a modifier that tags the
 * button for tests. ButtonContent is an extension on RowScope, so it must be called inside a Row,
 * which places its children side by side. Default sizes, spacing and colors come from
 * ButtonDefaults and AppTheme.
 */
package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.compose.withColor
import app.compose.ui.ContentDescriptionModifier
import ui.modifier.modifyIf

object ButtonComponents {
    @Composable
    fun RowScope.ButtonContent(
        text: String,
        @DrawableRes startIconRes: Int,
        @DrawableRes endIconRes: Int,
        textStyle: TextStyle,
        textColor: Color = AppTheme.colors.darkTextColor,
        startSpacing: Dp = ButtonDefaults.SmallSpacing,
        iconSize: Dp = ButtonDefaults.IconSize,
    ) {
        // A resource id of 0 means no icon. The spacer is added only together with its icon, so
        // when there is no icon the text starts flush with no empty gap.
        if (startIconRes != 0) {
            // The null content description leaves the icon without its own spoken label, so the
            // text is what describes the button.
            Icon(painter = painterResource(id = startIconRes), contentDescription = null, modifier = Modifier
                .size(iconSize)
                .testTag("TestTag_Design_Button_IconStart"))
            Spacer(modifier = Modifier.width(startSpacing))
        }
        Text(text = text, modifier = Modifier.testTag("TestTag_Design_Button_Text"), style = textStyle.withColor(textColor))
        if (endIconRes != 0) {
            // The end gap reuses startSpacing, so both icons sit the same distance from the text
            // (8.dp by default).
            Spacer(modifier = Modifier.width(startSpacing))
            Icon(painter = painterResource(id = endIconRes), contentDescription = null, modifier = Modifier
                .size(iconSize)
                .testTag("TestTag_Design_Button_IconEnd"))
        }
    }

    @Composable
    fun ButtonProgress(size: Dp = ButtonDefaults.IconSize, color: Color = AppTheme.colors.darkTextColor) {
        // The stroke stays 2.dp whatever size is passed, so a larger spinner gets a proportionally
        // thinner ring.
        CircularProgressIndicator(modifier = Modifier
            .size(size)
            .testTag("TestTag_Design_Button_Progress"), color = color, strokeWidth = 2.dp)
    }

    /**
     * The test tag is always applied. The description is applied only when it is non-empty, and
     * The full width is applied only when clearAndSetSemantics is true.
     */
    @Composable
    fun Modifier.accessibleTestTag(
        contentDescription: String,
        clearAndSetSemantics: Boolean,
        testTag: String,
    ): Modifier {
        val tagged = testTag(testTag)
        val hasContentDescription = contentDescription.isNotEmpty()
        // Keying remember on the description rebuilds the modifier only when the text changes, not
        // on every recomposition.
        val contentDescriptionModifier = remember(contentDescription) {
            ContentDescriptionModifier(
                contentDescription,
                1,
            )
        }
        // The chain is applied in order: the test tag first, then the description, then the width,
        // each later step wrapping the result of the one before.
        return tagged
            .modifyIf(contentDescriptionModifier, hasContentDescription)
            .modifyIf({ it.fillMaxWidth() }, clearAndSetSemantics)
    }
}
