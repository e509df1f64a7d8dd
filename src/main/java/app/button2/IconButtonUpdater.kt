package app.button2

import com.google.android.material.button.MaterialButton
import com.renlelio.android.ui.views.joyfully_bold.IconButton

internal class IconButtonUpdater(
    private val enabled: Boolean,
    private val buttonModel: ButtonConfig,
    private val onClick: () -> Unit,
) : (IconButton) -> Unit {

    /**
     * Rebinds the model and the click listener on every update, then zeroes the padding. Gravity
     * falls back to text top when there is no icon.
     */
    override fun invoke(button: IconButton) {
        button.isEnabled = enabled
        button.bindButtonModel(buttonModel)
        button.setOnClickListener { onClick() }
        button.iconPadding = 0
        button.setPaddingRelative(0, 0, 0, 0)
        button.iconGravity = buttonModel.icon?.position ?: MaterialButton.ICON_GRAVITY_TEXT_TOP
    }
}
