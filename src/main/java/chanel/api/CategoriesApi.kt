/*
 * A Retrofit service returning RxJava Singles for the categories and the content categories under
 * a parent id.
 */
package chanel.api

import com.renlelio.android.brands.chanel.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.brands.chanel.data.network.dto.ChanelContentCategoriesDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface CategoriesApi {

    /**
     * parentId fills the path segment; the request runs when the Single is subscribed.
     */
    @GET("v1/categories/{parentId}")
    fun fetchCategories(@Path("parentId") parentId: String): Single<CategoriesResponseDTO>

    @GET("v1/content/category/{parentId}")
    fun fetchContentCategories(@Path("parentId") parentId: String): Single<ChanelContentCategoriesDTO>
}
