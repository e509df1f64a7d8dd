/*
 * Holds the arguments for one ColorSwatchItem call and replays them when it is invoked with a
 * Composer, so the swatch can be passed around as a composable lambda.
 */
package app.address.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.products.model.ColorSwatch
import com.renlelio.android.sharedui.product.presentation.components.ColorSwatchItem

class ContentInvoker(
    private val modifier: Modifier,
    private val colorItem: ColorSwatch,
    private val changed: Int,
    private val changedMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The incoming Int is ignored, and changed is passed with its lowest bit set, so 4 becomes
        // 5.
        ColorSwatchItem(modifier, colorItem, composer, changed or 1, changedMask)
    }
}
