/*
 * Sends a raw XML response to the parser for its expected type. For a generic search, it first
 * scans the XML to find out what kind of result it holds. In that scan, RequestTypeHandler records
 * a ResponseType from the elements it recognises, then stops the SAX parse early with
 * MySAXTerminatorException once a definite type is found. determineSearchResultType turns the
 * handler's state into a SearchResponse. parse then uses that responseType to choose
 * ProductParser, ProductOverviewParser, SubCategoriesParser or NullParser.
 */
package com.renlelio.android.parsers

import android.util.Log

import com.renlelio.android.networking.responses.SearchResponse

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

object ParsingAdaptor {

    private const val SEARCH_RESULTS = "search_results"
    private const val PRODUCT_OVERVIEW = "product_overview"
    private const val PRODUCT_LIST = "products_list"
    private const val CATEGORIES = "categories"
    private const val SUB_CATEGORIES = "sub-categories"
    private const val ERROR = "error"

    /**
     * Returns null when no recognised element appears, for example a document that is just <foo/>.
     * Only the terminator is caught, so malformed XML still surfaces as a SAXException.
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    private fun determineSearchResultType(xmlString: String): SearchResponse? {
        val handler = RequestTypeHandler()

        val xr = SAXParserFactory.newInstance().newSAXParser().xmlReader
        // Every external entity or DTD reference gets empty input, so nothing is loaded from
        // outside the string.
        xr.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        xr.contentHandler = handler

        // The terminator is the normal end of a successful scan. Reaching the end of the document
        // is also fine when only search_results or error matched.
        try {
            xr.parse(InputSource(StringReader(xmlString)))
        } catch (e: MySAXTerminatorException) {
            Log.e("handler", handler.type.toString())
        }

        val type = handler.type
        val response = if (type == null) null else SearchResponse.createNewSearchResult(type)
        response?.message = handler.message
        return response
    }

    /**
     * Known types go straight to their own parser. SEARCH parses the same string twice: once to
     * detect the type and once in the chosen parser. For example, a products_list root is detected
     * as PRODUCT_LIST and then fully parsed by ProductParser.
     */
    @JvmStatic
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun parse(xml: String, responseType: SearchResponse.ResponseType?): SearchResponse {
        val searchResult: SearchResponse

        when (responseType) {
            SearchResponse.ResponseType.PRODUCT_LIST -> searchResult = ProductParser.parse(xml)
            SearchResponse.ResponseType.PRODUCT_OVERVIEW -> searchResult = ProductOverviewParser.parse(xml)
            SearchResponse.ResponseType.TOP_LEVEL_CATEGORY -> searchResult = TopLevelCategoriesParser.parse(xml)
            SearchResponse.ResponseType.SEARCH -> {
                val newSearchResult = determineSearchResultType(xml)
                if (newSearchResult != null) {
                    // A categories root is detected as TOP_LEVEL_CATEGORY, which has no case here,
                    // so it falls through to NullParser.
                    when (newSearchResult.responseType) {
                        SearchResponse.ResponseType.PRODUCT_LIST -> searchResult = ProductParser.parse(xml)
                        SearchResponse.ResponseType.PRODUCT_OVERVIEW -> searchResult = ProductOverviewParser.parse(xml)
                        // The detected response and its message are not returned here; a fresh
                        // not-found result is built instead.
                        SearchResponse.ResponseType.NO_RESULT -> searchResult = SearchResponse.createNotFoundSearchResult()
                        SearchResponse.ResponseType.PRODUCT_CATEGORY -> searchResult = SubCategoriesParser.parse(xml)
                        else -> searchResult = NullParser.parse(xml)
                    }
                } else {
                    searchResult = NullParser.parse(xml)
                }
            }
            else -> searchResult = NullParser.parse(xml)
        }

        return searchResult
    }

    /*====================================================================================================================
     Parsing Handlers
     ====================================================================================================================*/

    class RequestTypeHandler : DefaultHandler() {

        var type: SearchResponse.ResponseType? = null
        /**
         * Holds the most recently started element and is cleared by any end tag, so text after a
         * nested child closes is not credited to the parent.
         */
        private var currentElement: String? = null
        var message: String? = null

        @Throws(MySAXTerminatorException::class)
        override fun startElement(namespaceURI: String?, sName: String?, qName: String?, attrs: Attributes?) {
            currentElement = qName
            if (this.currentElement == null) return
            // search_results and error only set NO_RESULT and let parsing continue, so a later
            // products_list or product_overview child can still replace the type.
            when (this.currentElement) {
                "search_results" -> this.type = SearchResponse.ResponseType.NO_RESULT

                "product_overview" -> {
                    this.type = SearchResponse.ResponseType.PRODUCT_OVERVIEW
                    throw MySAXTerminatorException()
                }

                "products_list" -> {
                    this.type = SearchResponse.ResponseType.PRODUCT_LIST
                    throw MySAXTerminatorException()
                }

                "categories" -> {
                    this.type = SearchResponse.ResponseType.TOP_LEVEL_CATEGORY
                    throw MySAXTerminatorException()
                }

                "sub-categories" -> {
                    this.type = SearchResponse.ResponseType.PRODUCT_CATEGORY
                    throw MySAXTerminatorException()
                }

                "error" -> this.type = SearchResponse.ResponseType.NO_RESULT
            }
        }

        @Throws(MySAXTerminatorException::class)
        override fun characters(chars: CharArray?, start: Int, end: Int) {
            // Any non-blank text directly inside search_results becomes the message and ends the
            // parse with NO_RESULT; whitespace before a child element is skipped.
            if (SEARCH_RESULTS == currentElement) {
                val text = if (chars == null) null else String(chars, start, end)
                // A null chunk leaves text null, which is stored as the message and still ends the
                // parse.
                if (text != null && text.isBlank()) return
                this.message = text
                this.currentElement = null
                throw MySAXTerminatorException()
            }
        }

        override fun endElement(namespaceURI: String?, sName: String?, qName: String?) {
            this.currentElement = null
        }
    }

    /**
     * Thrown only to stop SAX parsing early; callers catch it as a sign that the type is known,
     * not as an error.
     */
    class MySAXTerminatorException : SAXException() {

        val serialVersionUID: Long = 1
    }
}
