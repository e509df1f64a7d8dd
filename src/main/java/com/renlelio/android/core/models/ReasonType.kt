/*
 * Allowed report reason codes as lowercase string constants; the source-retained StringDef
 * annotation lets lint flag any other String where a ReasonType is expected.
 */
package com.renlelio.android.core.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ReasonType.SPAM,
    ReasonType.PROFANE,
    ReasonType.COPYRIGHT,
    ReasonType.DUPLICATE,
    ReasonType.NOT_REVIEW,
    ReasonType.WRONG_PRODUCT,
    ReasonType.CUSTOMER_IMAGE,
    ReasonType.OTHER
)
/**
 * Values are referenced through this companion, as ReasonType.SPAM.
 */
annotation class ReasonType {
    companion object {
        const val SPAM = "spam"
        const val PROFANE = "profane"
        const val COPYRIGHT = "copyright"
        const val DUPLICATE = "duplicate"
        const val NOT_REVIEW = "not_review"
        const val WRONG_PRODUCT = "wrong_product"
        const val CUSTOMER_IMAGE = "customer_image"
        const val OTHER = "other"
    }
}
