/*
 * Stacks two full-width buttons: an unsubscribe button and a cancel button, each with its own
 * label, model and click callback. One dimension resource is used twice: as dp for modifier
 * padding, and converted to whole pixels for the ButtonPaddingSetter2 objects passed as configure.
 * Only the lower button gets the extra bottom padding.
 */
package valrino.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.button2.ButtonContent
import app.button2.ButtonModel

@Composable
fun UnsubscribeButtonsContent(
    @StringRes labelResId: Int,
    @StringRes cancelLabelResId: Int,
    firstButtonModel: ButtonModel,
    secondButtonModel: ButtonModel,
    onUnsubscribeClicked: () -> Unit,
    onCancelUnsubscribeClicked: () -> Unit
) {
    val paddingValue = dimensionResource(id = R.dimen.u2)
    val bottomButtonPadding = dimensionResource(id = R.dimen.u3)
    // toInt truncates the pixel value. For example, 10dp at density 2.75 gives 27.5, which becomes
    // 27.
    val paddingPx = with(LocalDensity.current) { paddingValue.toPx() }.toInt()

    Column(modifier = Modifier.fillMaxSize(fraction = 1f)) {

        // Keying remember on paddingPx keeps the same setter instance across recompositions and
        // builds a new one only when the pixel padding changes.
        val buttonPaddingSetter = remember(paddingPx) {
            ButtonPaddingSetter2(paddingPx, 1)
        }

        ButtonContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingValue, end = paddingValue, top = paddingValue)
                .testTag("ValriNoUnsubscribeButton"),
            buttonStyle = labelResId,
            clickCallBack = onUnsubscribeClicked,
            model = firstButtonModel,
            configure = buttonPaddingSetter
        )

        val buttonPaddingSetter2 = remember(paddingPx) {
            ButtonPaddingSetter2(paddingPx, 0)
        }
        // Only this button adds bottom padding, taken from a separate dimension, so the space
        // below the stack can differ from the gaps between the buttons.
        ButtonContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingValue,
                    end = paddingValue,
                    top = paddingValue,
                    bottom = bottomButtonPadding
                ),
            buttonStyle = cancelLabelResId,
            clickCallBack = onCancelUnsubscribeClicked,
            model = secondButtonModel,
            configure = buttonPaddingSetter2
        )
    }
}
