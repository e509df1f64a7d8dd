package app.button2

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import com.renlelio.android.ui.views.joyfully_bold.JLButton

/**
 * [ButtonContent] under the names the family-life screens give it: [viewCallback] and [viewUpdater]
 * (or [update]) set up the button view on each update.
 */
@Composable
fun JLNamedButton(
    modifier: Modifier = Modifier,
    @StyleRes style: Int,
    onClick: () -> Unit,
    model: ButtonModel,
    viewCallback: ((JLButton) -> Unit)? = null,
    viewUpdater: ((JLButton) -> Unit)? = null,
    update: ((JLButton) -> Unit)? = viewUpdater,
) = ButtonContent(
    modifier = modifier,
    buttonStyle = style,
    clickCallBack = onClick,
    model = model,
    configure = update,
    configureExtra = viewCallback,
)

/** A [ButtonModel] under the names the family-life screen gives it. */
fun ButtonDisplayState(
    style: ButtonStyle = ButtonStyle.PRIMARY,
    tertiaryStyle: ButtonTertiaryStyle = ButtonTertiaryStyle.CLEAR_LIGHT,
    size: ButtonSize = ButtonSize.LARGE,
    text: String? = null,
    icon: ButtonIcon? = null,
) = ButtonModel(style = style, buttonSize = size, tertiaryStyle = tertiaryStyle, icon = icon, text = text)

/** An icon before the button's text. */
fun IconLeft(@DrawableRes icon: Int) = ButtonIcon(icon)
