/*
 * Parses a sub-category XML string into a PRODUCT_CATEGORY SearchResponse that holds named
 * category groups and a hero image URL. parse strips control characters first, then hands the text
 * to SubcategoriesHandler. In the handler, a group start opens a new list and each sub-category
 * start appends to it. The group's end tag stores a copy of that list under the group name.
 */
package com.renlelio.android.parsers

import com.renlelio.android.model.Category
import com.renlelio.android.networking.responses.SearchResponse
import com.renlelio.android.networking.responses.SearchResponse.Companion.createNewSearchResult
import com.renlelio.android.networking.responses.SearchResponse.ResponseType
import java.io.IOException
import java.io.StringReader
import java.util.LinkedList
import java.util.regex.Pattern
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

object SubCategoriesParser {

    private const val SUB_CATEGORY = "sub-category"

    private const val SUB_CATEGORIES_GROUP = "sub-categories_group"

    private const val IMAGE = "hero-image"

    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun parse(xml: String): SearchResponse {
        val factory = SAXParserFactory.newInstance()
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val parser = factory.newSAXParser()
        val reader = parser.xmlReader
        val subcategoriesHandler = SubcategoriesHandler()
        reader.contentHandler = subcategoriesHandler
        // Control characters are stripped before the text reaches the parser
        val p = Pattern.compile("[\\x00-\\x1F]")
        val m = p.matcher(xml)
        val noCtrlString = m.replaceAll("")
        // No exception is caught here, so parse errors reach the caller.
        reader.parse(InputSource(StringReader(noCtrlString)))

        return createNewSearchResult(ResponseType.PRODUCT_CATEGORY).apply {
            subCategories = subcategoriesHandler.subCategories
            categoriesImageUrl = subcategoriesHandler.categoriesImageUrl
        }
    }

    class SubcategoriesHandler : DefaultHandler() {

        var subCategories: LinkedHashMap<String, List<Category>>? = null

        var category: Category? = null

        var categoriesImageUrl: String? = null

        var categoryList: MutableList<Category>? = null

        var categoryGroup: String? = null

        override fun endElement(aUri: String, aLocalName: String, aQName: String) {
            when (aQName) {
                SUB_CATEGORIES_GROUP ->
                    subCategories?.run {
                        // A copy of the list is stored, and an unnamed group is keyed by an empty
                        // string; a repeated name replaces the earlier entries but keeps its first
                        // position in the map.
                        this[categoryGroup ?: ""] = categoryList?.toList() ?: emptyList()
                    }

                SUB_CATEGORY -> {
                    category = null
                }
            }
        }

        override fun startDocument() {
            subCategories = linkedMapOf()
        }

        override fun startElement(
            aUri: String,
            aLocalName: String,
            aQName: String,
            attributes: Attributes?
        ) {
            when (aQName) {
                // Attributes are read by position: URL, then name, then id. Before any group
                // starts, categoryList is null, so the category is not stored.
                SUB_CATEGORY -> attributes?.let {
                    category = Category().also {
                        it.url = attributes.getValue(0)
                        it.name = attributes.getValue(1)
                        it.id = attributes.getValue(2)
                    }

                    categoryList?.add(category ?: Category())
                }
                SUB_CATEGORIES_GROUP -> attributes?.let {
                    categoryGroup = attributes.getValue(0)
                    categoryList = LinkedList()
                }
                // The first attribute holds the image URL; a later hero-image element overwrites
                // it.
                IMAGE -> attributes?.run {
                    categoriesImageUrl = getValue(0)
                }
            }
        }
    }

}
