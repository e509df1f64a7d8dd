/*
 * Retrofit interface declaring GET endpoints for category departments and brands, each returning
 * an RxJava Single that emits one parsed response or an error. The v1 and v3 calls return
 * CategoriesResponseDTO and take subset and exp query flags. The v4 calls return CategoriesV4DTO
 * and take a supportsAR flag instead. No request is sent until the Single is subscribed.
 */
package category.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import com.renlelio.android.category.data.network.dto.BrandsResponseDTO
import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.category.data.network.dto.CategoriesV4DTO

import io.reactivex.rxjava3.core.Single

interface CategoriesApi {
    @GET("v1/categories/departments")
    fun fetchDepartments(
        @Query("subset") subset: String
    ): Single<CategoriesResponseDTO>

    /**
     * Same path as fetchDepartments, adding contentId and exp to the query string.
     */
    @GET("v1/categories/departments")
    fun fetchDepartmentsByContent(
        @Query("contentId") contentId: String,
        @Query("exp") exp: Boolean,
        @Query("subset") subset: String
    ): Single<CategoriesResponseDTO>

    @GET("v3/categories/departments")
    fun fetchDepartmentsV3ByContent(
        @Query("contentId") contentId: String,
        @Query("exp") exp: Boolean,
        @Query("subset") subset: String
    ): Single<CategoriesResponseDTO>

    @GET("v1/categories/departments/brands")
    fun fetchBrands(): Single<BrandsResponseDTO>

    /**
     * categoryId fills the {categoryId} path segment and is URL-encoded into the path.
     */
    @GET("v1/categories/departments/{categoryId}")
    fun fetchDepartment(
        @Path("categoryId") categoryId: String,
        @Query("exp") exp: Boolean,
        @Query("subset") subset: String
    ): Single<CategoriesResponseDTO>

    @GET("v3/categories/departments/{categoryId}")
    fun fetchDepartmentV3(
        @Path("categoryId") categoryId: String,
        @Query("exp") exp: Boolean,
        @Query("subset") subset: String
    ): Single<CategoriesResponseDTO>

    @GET("v4/categories/departments")
    fun fetchDepartmentsV4(
        @Query("supportsAR") supportsAR: Boolean
    ): Single<CategoriesV4DTO>

    @GET("v4/categories/departments/{categoryId}")
    fun fetchDepartmentV4(
        @Path("categoryId") categoryId: String,
        @Query("supportsAR") supportsAR: Boolean
    ): Single<CategoriesV4DTO>

    /**
     * Same path as fetchDepartmentsV4, narrowed by contentId.
     */
    @GET("v4/categories/departments")
    fun fetchDepartmentsV4ByContent(
        @Query("contentId") contentId: String,
        @Query("supportsAR") supportsAR: Boolean
    ): Single<CategoriesV4DTO>

}
