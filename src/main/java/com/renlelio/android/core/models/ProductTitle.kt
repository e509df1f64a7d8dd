package com.renlelio.android.core.models

/**
 * A data model holding a product title.
 */
data class ProductTitle(val title: CharSequence)
