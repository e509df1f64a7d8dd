/*
 * Converts category responses into the Categories page model and its Category tree. toCategoryPage
 * maps the top level, and every child at any depth goes through toCategory recursively. Image URLs
 * missing from the response become empty strings.
 */
package app.category.mapping

import com.renlelio.android.category.data.model.CategoryType
import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.category.data.network.dto.CategoryDTO
import app.category.model.Category
import app.category.model.Categories

object CategoryDtoMapper {
    fun toCategoryPage(dto: CategoriesResponseDTO) = Categories(
        type = CategoryType.fromValue(dto.type),
        id = dto.id,
        name = dto.name,
        phoneImageUrl = dto.image?.imageHero.orEmpty(),
        tabletImageUrl = dto.image?.imageSquare.orEmpty(),
        children = dto.categories.map(CategoryDtoMapper::toCategory)
    )

    /**
     * Recursion stops at a node whose children list is empty. Each child is cast to CategoryDTO,
     * so a child of any other type throws ClassCastException.
     */
    fun toCategory(dto: CategoryDTO): Category = Category(
        type = CategoryType.fromValue(dto.type),
        id = dto.id,
        linkedId = dto.linkedId,
        name = dto.name,
        url = dto.url,
        children = dto.children.map { toCategory(it as CategoryDTO) }
    )
}
