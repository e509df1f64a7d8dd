/*
 * Declares two suspending Retrofit GET searches, one by keyword and one by category id, each
 * returning a SearchDto parsed from the body.
 */
package search.api

import com.renlelio.android.plp_new.data.network.dto.SearchDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    /**
     * The query key is what goes on the wire, not the Kotlin parameter name; for example, count is
     * sent as pageSize. Retrofit leaves out nullable parameters passed as null, and facetId is
     * sent without percent-encoding, so refinements must already be URL-safe.
     */
    @GET("v5/search")
    suspend fun searchByKeyword(
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") count: Int,
        @Query("sortBy") sort: String?,
        @Query(value = "facetId", encoded = true) refinements: String,
        @Query("configVersion") filter: String?,
        @Query("correctQuery") siteFilter: Boolean?,
        @Query("callsocialproof") includeExcluded: Boolean,
        @Query("experienceId") appVersion: String,
        @Query("appId") appId: String
    ): SearchDto

    /**
     * Takes the same parameters as searchByKeyword, except that it has no q or correctQuery.
     */
    @GET("v5/search/browse")
    suspend fun searchByCategoryId(
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize") count: Int,
        @Query("sortBy") sort: String?,
        @Query(value = "facetId", encoded = true) refinements: String,
        @Query("configVersion") filter: String?,
        @Query("callsocialproof") includeExcluded: Boolean,
        @Query("experienceId") appVersion: String,
        @Query("appId") appId: String
    ): SearchDto
}
