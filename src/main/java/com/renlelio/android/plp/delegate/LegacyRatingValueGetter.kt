/*
 * Exposes a function reference that reads a LegacyRatingValue's nullable value string.
 */
package com.renlelio.android.plp.delegate

import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue

internal val legacyRatingValueGetter: (LegacyRatingValue) -> String? = LegacyRatingValue::value
