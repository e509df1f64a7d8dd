/*
 * Plain value holder for one recommendation's product ID, brand, title and types.
 */
package com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup

data class Recommendation(
    val productId: String,
    val brand: String,
    val title: String,
    val viewType: String,
    val dataType: String
)
