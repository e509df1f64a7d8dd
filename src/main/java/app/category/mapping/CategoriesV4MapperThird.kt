/*
 * Exposes CategoriesV4DTO.toCategory as an RxJava Function, and draws the URL builder and
 * resources it needs from the repository given at construction.
 */
package app.category.mapping

import com.renlelio.android.category.data.network.dto.CategoriesV4DTO
import io.reactivex.rxjava3.functions.Function
import app.category.mapper.toCategory
import app.category.model.CategoryPage

class CategoriesV4MapperThird<T, R>(val repository: CategoryRepository) : Function<CategoriesV4DTO, CategoryPage> {
    override fun apply(response: CategoriesV4DTO) =
            response.toCategory(repository.urlProvider, repository.resources)
}
