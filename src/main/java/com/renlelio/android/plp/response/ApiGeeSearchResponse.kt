/*
 * Gson model for a search response, holding product results and an optional ad block. As a
 * ResponseParser, it is the object that GsonResponseTransformer fills in SearchRetrofitService.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName
import app.plp.search.applyResponse
import app.response.ResponseParser
import com.renlelio.android.product_common.models.Facet
import java.net.MalformedURLException

data class ApiGeeSearchResponse (
    @field:SerializedName("productResults") var productResults: ProductResults = ProductResults(),
    @field:SerializedName("adTech") var adTech: CitrusAds? = null
) : ResponseParser() {
    @Throws(MalformedURLException::class)
    override fun parseSuccess(body: String?) {
        this.applyResponse("", null, null)
    }

    /**
     * Facets are read straight from productResults, so the result reflects whatever results object
     * is currently set.
     */
    fun getFacets(): Map<String, Facet> = productResults.facetMap
}
