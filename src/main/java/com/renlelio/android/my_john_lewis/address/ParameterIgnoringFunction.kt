/*
 * Kinds 0 and 1 only cast their two arguments and return Unit. Any other kind returns whether the
 * arguments are equal under ==.
 */
package com.renlelio.android.my_john_lewis.address

import com.renlelio.android.core.models.AddressModel
import review.presentation.model.RatingValueUiModel

class ParameterIgnoringFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    operator override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { p1 as Boolean; p2 as AddressModel; Unit }
        1 -> { p1 as String; p2 as RatingValueUiModel; Unit }
        else -> p1 == p2
    }
}
