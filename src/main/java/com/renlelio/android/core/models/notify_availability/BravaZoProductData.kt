/*
 * Pairs product details with a required top-level category string; this pair itself is not
 * Parcelable.
 */
package com.renlelio.android.core.models.notify_availability

data class BravaZoProductData(val bravaZoProductDetails: BravaZoProductDetails,
                                         val topLevelCategory: String)
