/*
 * Defers a colour or size update, handing the model and its selected flag to the PlpView.
 */
package com.renlelio.android.plp

import com.renlelio.android.product_common.models.ColorSizeModel

class SelectColorSizeAction(val colorSizeModel: ColorSizeModel, val selected: Boolean) : (PlpView) -> Unit {

    override fun invoke(plpView: PlpView) {
        plpView.showColourSize(colorSizeModel, selected)
    }

}
