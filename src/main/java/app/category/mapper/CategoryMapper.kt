/*
 * Turns a category-page DTO into the CategoryPage model. Styles are mapped first and indexed by
 * name, because the page, every section header and every element look up their style in that
 * index, falling back to the first style when the name is absent or unknown. Element destinations
 * are normalized, and icon URLs are built at a fixed size, given an https scheme if
 * protocol-relative and have their query replaced by a resource suffix.
 */
package app.category.mapper

import android.content.res.Resources
import app.R
import app.category.model.CategoryPage
import app.category.model.Element
import app.category.model.Header
import app.category.model.Section
import app.category.model.Style
import app.support2.ImageUrlBuilder
import app.support2.normalizeDestination
import images.ImageOptions
import com.renlelio.android.category.data.model.ImagePosition
import com.renlelio.android.category.data.network.dto.CategoriesV4DTO
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.ui.color.UnresolvedColor

/**
 * Reads the icon size from Resources and the suffix string through urlProvider's context, so both
 * must be able to resolve resources when this runs.
 */
fun CategoriesV4DTO.toCategory(urlProvider: ImageUrlBuilder, resources: Resources): CategoryPage {

    val styles = this.styles.map { styleDto ->
        Style(
            name = styleDto.styleName,
            backgroundColor = UnresolvedColor(styleDto.backgroundColor, styleDto.backgroundColorInverted),
            textColor = UnresolvedColor(styleDto.textColor, styleDto.textColorInverted),
            touchDownColor = UnresolvedColor(styleDto.touchDownColor, styleDto.touchDownColorInverted),
            chevronColor = UnresolvedColor(styleDto.chevronColor, styleDto.chevronColorInverted),
            iconColor = UnresolvedColor(styleDto.iconColor, styleDto.iconColorInverted)
        )
    }

    // With duplicate style names the later entry wins, since associateBy keeps the last one.
    val styleGuide = styles.associateBy { it.name }
    // Needs at least one style: first() throws NoSuchElementException on an empty list, which
    // fails the whole mapping.
    val defaultStyleGuide = styles.first()
    // A null code and a code matching no entry's position both become NO_POSITION.
    val imagePosition = this.imagePosition
        ?.let { pos -> ImagePosition.entries.find { it.position == pos } ?: ImagePosition.NO_POSITION }
        ?:ImagePosition.NO_POSITION
    val style = styleGuide[this.styleName] ?: defaultStyleGuide

    val sectionsDto = this.sections.map { sectionDto ->
        Section(
            header = sectionDto.header?.let {
                dtoHeader -> Header(
                title = dtoHeader.title,
                accessibleTitle = dtoHeader.accessibleTitle,
                style = styleGuide[dtoHeader.styleName] ?: defaultStyleGuide)
            },
            elements = sectionDto.elements.map { dtoElement ->
                Element(
                    title = dtoElement.title,
                    accessibleTitle = dtoElement.accessibleTitle,
                    cellStyle = dtoElement.cellStyle,
                    style = styleGuide[dtoElement.styleName] ?: defaultStyleGuide,
                    destination = dtoElement.destination?.let { Destination(ContentType.getContentType(it.contentType), it.value).normalizeDestination() },
                    iconURL = urlProvider.buildImageUrl(
                        url = dtoElement.iconURL,
                        option = ImageOptions(
                            width = (resources.getDimension(R.dimen.dimen_180) / resources.displayMetrics.density).toInt(),
                            height = (resources.getDimension(R.dimen.dimen_180)/ resources.displayMetrics.density).toInt(),
                            mode = UrlImageOptionsImageMode.FILL
                        )
                    ).let { url ->
                        // An empty or missing URL stays empty; otherwise the query is replaced by the configured suffix
                        if (url.isNullOrEmpty()) "" else url.fixScheme().stripQueryParams() + urlProvider.context.getString(R.string.icon_url_suffix)
                    }
                )
            }
        )
    }

    return CategoryPage(
        title = this.title,
        showtima = this.showtima,
        showSearchBar = this.showSearchBar,
        image = this.image,
        imagePosition = imagePosition,
        style = style,
        sections = sectionsDto
    )
}

// Protocol-relative URLs get an explicit https scheme.
private fun String.fixScheme(): String = if (startsWith("//")) "https:$this" else this

/**
 * Cuts at the first question mark, so a?b?c becomes a; a string without one is returned unchanged.
 */
private fun String.stripQueryParams(): String =
    if (isNotEmpty() && contains("?")) substring(0, indexOf("?")) else this
