/*
 * Compose blocks that draw a tinted icon beside a line of text, with optional extra rows indented
 * to line up under that text. MessageBlock and TitledMessageBlock both put MessageBlockIcon at the
 * start of their first row. Each one throws through require when its main text is blank, and
 * leaves out any later row whose text is blank. Footer rows are underlined, marked as buttons, and
 * pass taps to the caller's onFooterClick.
 */
package app.messageblock

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withUnderline

@Composable
public fun MessageBlockIcon(@DrawableRes res: Int, color: Color) {
    // SrcIn keeps the drawable's shape but paints it with the given color. The null content
    // description leaves the icon out of the accessibility tree.
    Image(
        painter = painterResource(res),
        contentDescription = null,
        modifier = Modifier.size(Spacing.defaultSize).testTag("TestTag_Design_MessageBlock_Icon"),
        alignment = Alignment.Center,
        colorFilter = ColorFilter.tint(color, blendMode = BlendMode.SrcIn)
    )
}

@Composable
public fun MessageBlock(
    @DrawableRes icon: Int,
    body: String,
    iconColor: Color,
    footer: String,
    textColor: Color = AppTheme.colors.text,
    onFooterClick: () -> Unit = {},
) {
    // Throws IllegalArgumentException during composition when body is empty or only whitespace. A
    // blank footer is allowed and just hides the footer row.
    require(body.isNotBlank()) { "Message block must have a body" }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MessageBlockIcon(res = icon, color = iconColor)
            Spacer(modifier = Modifier.width(AppTheme.spacing.gap))
            Text(
                text = body,
                modifier = Modifier.fillMaxWidth().semantics {
                    // Screen readers get the body text as the element's description.
                    contentDescription = body
                },
                style = AppTheme.typography.body().withColor(textColor)
            )
        }
        // For example, a footer of "" or "  " draws neither the gap nor the footer row, so
        // onFooterClick can never fire.
        if (footer.isNotBlank()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.gap))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // These two spacers add up to the icon width plus the gap. That indents the footer
                // so its left edge lines up with the body text in the first row, and both must
                // change together with the first row's layout.
                Spacer(modifier = Modifier.width(Spacing.defaultSize))
                Spacer(modifier = Modifier.width(AppTheme.spacing.gap))
                Text(
                    text = footer,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The caller's callback runs on each tap, and the default does nothing.
                        onFooterClick()
                    }.semantics {
                        // Accessibility services announce the footer as a button, since a
                        // clickable Text alone carries no button role.
                        role = Role.Button
                    },
                    style = AppTheme.typography.body()
                        .withUnderline()
                        .withColor(textColor)
                )
            }
        }
    }
}

@Composable
public fun TitledMessageBlock(
    @DrawableRes icon: Int,
    title: String,
    body: String,
    footer: String,
    iconColor: Color,
    textColor: Color = AppTheme.colors.text,
    onFooterClick: () -> Unit = {},
) {
    // Here only the title is required, while body and footer may both be blank.
    require(title.isNotBlank()) { "Message block must have a title" }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MessageBlockIcon(res = icon, color = iconColor)
            Spacer(modifier = Modifier.width(AppTheme.spacing.gap))
            Text(
                text = title,
                style = AppTheme.typography.title().withColor(textColor = textColor)
            )
        }
        // Each optional row brings its own top gap. With a blank body, the footer sits one gap
        // below the title row.
        if (body.isNotBlank()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.gap))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Indents the body so it lines up with the title text after the icon.
                Spacer(modifier = Modifier.width(Spacing.defaultSize))
                Spacer(modifier = Modifier.width(AppTheme.spacing.gap))
                Text(
                    text = body,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body().withColor(textColor)
                )
            }
        }
        // Same as the footer in MessageBlock: it is hidden when blank, and when shown it is
        // clickable, underlined and has a button role.
        if (footer.isNotBlank()) {
            Spacer(modifier = Modifier.height(AppTheme.spacing.gap))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(Spacing.defaultSize))
                Spacer(modifier = Modifier.width(AppTheme.spacing.gap))
                Text(
                    text = footer,
                    modifier = Modifier.fillMaxWidth().clickable {
                        onFooterClick()
                    }.semantics {
                        role = Role.Button
                    },
                    style = AppTheme.typography.body().withUnderline().withColor(textColor)
                )
            }
        }
    }
}
