/*
 * Exposes a function reference that reads a RatingValue's nullable value string.
 */
package com.renlelio.android.plp.delegate

import com.renlelio.android.sharedui.product.domain.model.RatingValue

internal val ratingValueGetter: (RatingValue) -> String? = RatingValue::value
