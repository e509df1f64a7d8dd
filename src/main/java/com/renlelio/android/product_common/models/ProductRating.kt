/*
 * Holds a review id, review count and average rating, serializable.
 */
package com.renlelio.android.product_common.models

import java.io.Serializable

class ProductRating(
    val reviewId: String,
    val totalReviewCount: Int,
    val averageOverallRating: Float
) : Serializable
