/*
 * Converts departments into CategoryUiModel rows in input order and returns them after a single
 * CATEGORY_FOOTER stub, so an empty input still yields a one-item list.
 */
package app.category.mapper2

import app.category.model.Department
import category.model.CategoryUiModel
import io.reactivex.rxjava3.functions.Function
import app.ui.stub.StubUiModel

class FooterItemMapper(private val repository: CategoryPageRepository) :
    Function<List<Department>, List<Any>> {
  override fun apply(t1: List<Department>): List<Any> {
    val response = t1

   val _items = response.map {

      CategoryUiModel(
          title = it.name,
          id = it.id,
          isBrandPage = it.isBrandPage,
          imageUrl = it.headerImageUrl
      )
    }

    return listOf(StubUiModel("CATEGORY_FOOTER", true)) + _items
  }
}
