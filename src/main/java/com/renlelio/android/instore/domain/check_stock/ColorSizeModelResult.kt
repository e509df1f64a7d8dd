/*
 * Wraps a colour-size lookup outcome as either the loaded model or the caught throwable.
 */
package com.renlelio.android.instore.domain.check_stock

import com.renlelio.android.product_common.models.ColorSizeModel

sealed class ColorSizeModelResult {
    data class Success(val model: ColorSizeModel) : ColorSizeModelResult()
    data class Error(val throwable: Throwable) : ColorSizeModelResult()
}
