/*
 * Declares Retrofit suspend endpoints for trending terms, typed suggestions, keyword search,
 * social-proof data and category browsing; paths are relative to the client's base URL.
 */
package app.search2

import retrofit2.http.GET
import retrofit2.http.Query

import com.renlelio.android.search.data.remote.dto.ProductCalraTorDTO
import com.renlelio.android.search.data.remote.dto.SearchProductsResponseDTO
import com.renlelio.android.search.data.remote.dto.SearchSuggestionResponseDTO
import com.renlelio.android.search.data.remote.dto.TrendingSearchDTO

interface SearchApi {

    @GET("v1/search/trending")
    suspend fun getTrendingSearches(): List<TrendingSearchDTO>

    @GET("v1/search/suggestions")
    suspend fun getSearchSuggestions(
        @Query("q") term: String,
    ): SearchSuggestionResponseDTO

    /**
     * Retrofit leaves out null sortBy and correctQuery parameters; facetId is sent unencoded, so
     * the caller must pass it already URL-encoded.
     */
    @GET("v4/search")
    suspend fun searchProducts(
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String?,
        @Query(value = "facetId", encoded = true) facet: String,
        @Query("configVersion") configVersion: String,
        @Query("correctQuery") correctQuery: Boolean?,
    ): SearchProductsResponseDTO

    /**
     * Product ids travel as one string value under ids.
     */
    @GET("v1/social-proof/products")
    suspend fun getProductCalraTor(
        @Query("ids") productIds: String,
        @Query("experienceId") experienceId: String,
        @Query("appId") appId: String
    ): ProductCalraTorDTO


    /**
     * Returns the same response type as searchProducts, keyed by category instead of keyword and
     * without facets.
     */
    @GET("v3/search/browse")
    suspend fun browseProducts(
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String?,
        @Query("configVersion") configVersion: String
    ): SearchProductsResponseDTO
}
