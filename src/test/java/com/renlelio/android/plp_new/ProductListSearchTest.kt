/*
 * Tests for the product list's paging path, run against the stub server over real HTTP. Each test
 * builds a search repository from a Retrofit client aimed at the server and asks the paging source
 * for a single first page. Where metadata is checked, its use case starts collecting for the
 * shared listing key before the page loads, then the test awaits it. A base URL the server does
 * not serve makes the search fail, so the load gives a paging error and the metadata comes out
 * null.
 */
package com.renlelio.android.plp_new

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.di.RetrofitFactory
import app.preferences.AppPreferences
import app.preferences.ArSettingsPreferences
import app.support2.ImageUrlBuilder
import com.google.gson.Gson
import com.renlelio.android.core.models.Environment
import com.renlelio.android.plp_new.data.repository.SearchRepositoryImpl
import com.renlelio.android.plp_new.domain.model.SearchType
import com.renlelio.android.plp_new.presentation.paging.PlpPagingDataSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import search.api.SearchApi
import stubserver.StubServer
import usecases.Customisations
import usecases.GetPlpMetadataUseCase
import usecases.SearchForProductsUseCase

/**
 * The product list's data path: the paging source asks the search repository for a page from
 * the stand-in's v5/search or v5/search/browse, and the repository hands the listing's metadata
 * to whoever observes its key (the view model's title).
 */
@RunWith(RobolectricTestRunner::class)
class ProductListSearchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val gson = Gson()
    /**
     * The same key goes to the paging source and to the metadata use case, so the observer hears
     * about this listing's page.
     */
    private val listingKey = 7

    private fun repository(baseUrl: String) = SearchRepositoryImpl(
        RetrofitFactory.createRetrofitBuilder(OkHttpClient(), GsonConverterFactory.create(gson))
            .baseUrl(RetrofitFactory.normalizeBaseUrl(baseUrl))
            .build()
            .create(SearchApi::class.java),
        ArSettingsPreferences(context, "ar_pref", gson),
        ImageUrlBuilder(Environment(), AppPreferences(context, gson), context)
    )

    /**
     * Makes one refresh load with no starting key and a load size of 24, as a first page would.
     */
    private suspend fun firstPage(repository: SearchRepositoryImpl, term: String, type: SearchType) =
        PlpPagingDataSource(
            term, type, "", SearchForProductsUseCase(Customisations(AppPreferences(context, gson)), repository), listingKey
        ).load(PagingSource.LoadParams.Refresh(null, 24, false))

    @Test
    fun aKeywordSearchListsTheMatchingProductsAndTheirMetadata() = runBlocking {
        val repository = repository(StubServer.start())
        // UNDISPATCHED runs the collector on this thread right away, up to its first suspension,
        // so it is already observing before firstPage runs. Under runBlocking, a default start
        // would wait until the test suspends at await, and the metadata could be missed by then.
        val metadata = async(start = CoroutineStart.UNDISPATCHED) { GetPlpMetadataUseCase(repository)(listingKey).first() }
        val page = firstPage(repository, "sofa", SearchType.BY_KEYWORD) as PagingSource.LoadResult.Page
        assertEquals(listOf("Hartwell Two Seater Sofa", "Linden Armchair", "Corwen Corner Sofa"), page.data.map { it.title })
        // Null keys on both sides show the three results make the whole listing, with no page
        // before or after.
        assertNull(page.prevKey)
        assertNull(page.nextKey)
        assertEquals(3, metadata.await()!!.totalResults)
    }

    @Test
    fun aCategoryListsItsProducts() = runBlocking {
        val page = firstPage(repository(StubServer.start()), "c410", SearchType.BY_CATEGORY) as PagingSource.LoadResult.Page
        assertEquals(listOf("1024", "1025", "1026"), page.data.map { it.id })
    }

    @Test
    fun aFailedSearchIsAPagingErrorAndNoMetadata() = runBlocking {
        // This extra path segment sends every search request to a route the stub server does not
        // answer.
        val repository = repository(StubServer.start() + "no-such-api/")
        val metadata = async(start = CoroutineStart.UNDISPATCHED) { GetPlpMetadataUseCase(repository)(listingKey).first() }
        assertTrue(firstPage(repository, "sofa", SearchType.BY_KEYWORD) is PagingSource.LoadResult.Error)
        assertNull(metadata.await())
    }
}
