/*
 * Draws a small secondary-style button whose label comes from the supplied TextProvider and whose
 * icon sits at the end of the text. A click hands that same TextProvider back to the caller
 * through onArClick.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.products.model.TextProvider
import app.button2.ButtonContent
import androidx.compose.ui.res.stringResource
import app.button2.ButtonIcon
import app.button2.ButtonModel
import com.google.android.material.button.MaterialButton
import com.renlelio.android.sharedui.R
import com.renlelio.android.ui.views.joyfully_bold.ButtonSecondaryStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle

@Composable
fun ArButton(
    modifier: Modifier = Modifier,
    arData: TextProvider,
    onArClick: ((TextProvider) -> Unit) = {},
) {
    ButtonContent(
        modifier = modifier,
        buttonStyle = com.renlelio.android.R.style.ButtonSecondarySmall,
        contentDescription = stringResource(R.string.automation_ar_button),
        clickCallBack = {
            onArClick(arData)
        },
        model = ButtonModel(
            style = ButtonStyle.SECONDARY,
            buttonSize = ButtonSize.SMALL,
            secondaryStyle = ButtonSecondaryStyle.LIGHT_BACKGROUND,
            text = arData.text,
            icon = ButtonIcon(R.drawable.ic_armeasuredropdown_24, MaterialButton.ICON_GRAVITY_TEXT_END)
        )
    )
}
