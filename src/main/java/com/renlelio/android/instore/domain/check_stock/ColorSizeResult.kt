/*
 * Models a colour/size lookup as either an Error holding its Throwable or a Success holding one
 * ColorSizeModel.
 */
package com.renlelio.android.instore.domain.check_stock

import com.renlelio.android.product_common.models.ColorSizeModel

sealed class ColorSizeResult {
    data class Error(val throwable: Throwable) : ColorSizeResult()
    data class Success(
        val model: ColorSizeModel,
    ) : ColorSizeResult() {
        override fun toString(): String {
            return "Success(model=${model})"
        }
    }
}
