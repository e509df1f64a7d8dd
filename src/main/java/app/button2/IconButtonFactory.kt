package app.button2

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import com.renlelio.android.ui.views.joyfully_bold.IconButton

internal class IconButtonFactory(
    @StyleRes private val styleRes: Int,
    private val buttonModel: ButtonConfig,
    private val onClick: () -> Unit,
) : (Context) -> IconButton {
    /**
     * styleRes is the theme overlay of the view's context, so its attributes resolve from it.
     */
    override fun invoke(context: Context): IconButton {
        return IconButton(
            context = ContextThemeWrapper(context, styleRes),
            attrs = null,
        ).apply {
            bindButtonModel(buttonModel)
            setOnClickListener { onClick() }
        }
    }
}
