package app.category.mapping

import com.renlelio.android.category.data.model.CategoryType
import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.category.data.network.dto.CategoryDTO
import app.category.model.Category2
import app.category.model.CategoryGroup

object CategoryDtoMapper {
    /**
     * Missing hero or square images become empty strings, and category order is kept.
     */
    fun toCategoryPage(dto: CategoriesResponseDTO) = CategoryGroup(
        type = CategoryType.fromValue(dto.type),
        id = dto.id,
        name = dto.name,
        shopAllBanner = dto.image?.imageHero.orEmpty(),
        shopAllBannerScaled = dto.image?.imageSquare.orEmpty(),
        categories = dto.categories.map(CategoryDtoMapper::toCategory)
    )

    /**
     * Recurses once per tree level. A child that is not a CategoryDTO throws ClassCastException.
     */
    fun toCategory(dto: CategoryDTO): Category2 = Category2(
        type = CategoryType.fromValue(dto.type),
        id = dto.id,
        shopAllId = dto.linkedId,
        name = dto.name,
        url = dto.url,
        children = dto.children.map { toCategory(it as CategoryDTO) }
    )
}
