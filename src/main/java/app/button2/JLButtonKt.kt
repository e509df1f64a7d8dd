/*
 * Hosts a JLButton in Compose through AndroidView. A remembered ButtonViewFactory builds the view
 * once, and a remembered ButtonBinder reapplies the model, configure step and click callback on
 * updates.
 */
package app.button2

import android.annotation.SuppressLint
import android.view.View.TEXT_ALIGNMENT_CENTER
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import app.ui.compose2.inspectionAwareRes

@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    @StyleRes buttonStyle: Int,
    clickCallBack: () -> Unit,
    model: ButtonModel,
    @SuppressLint("ComposableLambdaParameterNaming") configure: ((JLButton) -> Unit)? = null,
    @SuppressLint("ComposableLambdaParameterNaming") configureExtra: ((JLButton) -> Unit)? = null,
    textAlignment: Int = TEXT_ALIGNMENT_CENTER,
    contentDescription: String? = null
) {
    // The style resource goes through inspectionAwareRes first, and that result is used both to
    // build the view and as a remember key.
    val buttonStylex = inspectionAwareRes(buttonStyle)
    // A change to the description or alignment restarts this group, so AndroidView builds a fresh
    // view instead of updating the old one.
    key(contentDescription, textAlignment) {
        AndroidView(
            factory = remember(buttonStylex, contentDescription, textAlignment, model, configureExtra, clickCallBack) {
                // configureExtra runs only when the view is created, while configure goes to the
                // binder and runs on updates.
                ButtonViewFactory(
                    buttonStylex,
                    contentDescription,
                    textAlignment,
                    model,
                    configureExtra,
                    clickCallBack
                )
            },
            modifier = modifier,
            update = remember(configure, model, clickCallBack) { ButtonBinder(model, configure, clickCallBack) },
        )
    }
}
