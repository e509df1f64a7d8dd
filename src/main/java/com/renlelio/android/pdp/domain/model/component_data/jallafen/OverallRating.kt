/*
 * Wraps a review's overall rating in a single Double value.
 */
package com.renlelio.android.pdp.domain.model.component_data.jallafen

data class OverallRating(
    val value: Double
)
