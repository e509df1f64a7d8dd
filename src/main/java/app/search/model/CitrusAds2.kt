/*
 * Wraps a nullable list of CitrusAD entries, which is empty unless supplied.
 */
package app.search.model

import com.renlelio.android.product_common.models.CitrusAD

data class CitrusAds2(val citrusAds: List<CitrusAD>? = emptyList())
