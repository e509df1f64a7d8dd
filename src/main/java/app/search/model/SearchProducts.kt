/*
 * Pairs results with optional ad data; defaults give empty results.
 */
package app.search.model

data class SearchProducts(val productResults: ProductResults2 = ProductResults2(),
                          val adTech: CitrusAds2? = null)
