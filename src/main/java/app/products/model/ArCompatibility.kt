/*
 * Holds AR feature flags and lipstick brand exclusions; the AR button position defaults to BOTTOM
 * when omitted.
 */
package app.products.model

import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition

data class ArCompatibility(
    val arLipstickEnabled: Boolean,
    val arSeeInRoomEnabled: Boolean,
    val lipstickExcludedBrands: List<String>,
    val arButtonPosition: ArButtonPosition = ArButtonPosition.BOTTOM
)
