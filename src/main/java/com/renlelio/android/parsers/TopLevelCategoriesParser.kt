/*
 * Parses a category XML string into a TOP_LEVEL_CATEGORY SearchResponse that lists categories.
 * CategoriesHandler starts an empty list at document start. It appends one Category for each
 * category start tag, in document order and regardless of nesting, so nested categories come out
 * as a flat list.
 */
package com.renlelio.android.parsers

import com.renlelio.android.model.Category
import com.renlelio.android.networking.responses.SearchResponse
import com.renlelio.android.networking.responses.SearchResponse.Companion.createNewSearchResult
import com.renlelio.android.networking.responses.SearchResponse.ResponseType
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

object TopLevelCategoriesParser {

    private const val CATEGORY = "category"

    /**
     * External entities and external DTD loading are turned off on the factory before the parser
     * is created; SAX and I/O errors reach the caller.
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun parse(xml: String?): SearchResponse {
        val factory = SAXParserFactory.newInstance()
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val parser = factory.newSAXParser()
        val reader = parser.xmlReader
        val categoriesHandler = CategoriesHandler()
        reader.contentHandler = categoriesHandler
        reader.parse(InputSource(StringReader(xml)))
        return createNewSearchResult(ResponseType.TOP_LEVEL_CATEGORY).apply {
            topCategories = categoriesHandler.topCategories
        }
    }

    class CategoriesHandler : DefaultHandler() {

        /**
         * Only the handler replaces this list; callers read it once parsing has finished.
         */
        var topCategories: MutableList<Category>? = null
            private set

        private var category: Category? = null

        override fun endElement(aUri: String, aLocalName: String, aQName: String) {
            when (aQName) {

                CATEGORY -> {
                    category = null
                }
            }
        }

        override fun startDocument() {
            topCategories = mutableListOf()
        }

        override fun startElement(
            aUri: String,
            aLocalName: String,
            aQName: String,
            attributes: Attributes?
        ) {
            when (aQName) {
                // Attributes are read by position: URL, then name, then id. A position that is not
                // present gives null for that field, and the category is still added.
                CATEGORY -> attributes?.let {
                    category = Category().also {
                        it.url = attributes.getValue(0)
                        it.name = attributes.getValue(1)
                        it.id = attributes.getValue(2)
                    }
                    topCategories?.add(category ?: Category())
                }
            }
        }
    }

}
