/*
 * Reads a product-overview XML response into a ProductOverview model wrapped in a SearchResponse.
 * ProductOverviewHandler tracks the current element. Once the product_overview element yields a
 * valid numeric id, it fills the model from the text of known child elements. When it reaches
 * po_details, it stops the parse with ProductOverviewSAXTerminatorException. parse then builds a
 * PRODUCT_OVERVIEW response, or a NO_RESULT response with a message when an error element was
 * read.
 */
package com.renlelio.android.parsers

import com.renlelio.android.model.ProductOverview
import com.renlelio.android.networking.responses.SearchResponse

import java.io.IOException
import java.io.StringReader
import java.util.regex.Pattern

import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

object ProductOverviewParser {
    private const val NOT_FOUND = "Product not found"
    private const val UNKNOWN_RESULT = "Unknown result"
    private const val ERROR_CODE_NOT_FOUND = "404"

    private const val PO_AVAILABILITY = "po_availability"
    private const val PO_DETAILS = "po_details"
    private const val PO_MW_URL = "po_mw_url"
    private const val PO_OVERVIEW = "product_overview"
    private const val PO_PRICE = "po_price"
    private const val PO_IMAGE_MAIN = "po_image_main"
    private const val PO_RELATED_PRODUCTS = "po_related_products"
    private const val PO_RATING = "po_rating"
    private const val PO_TITLE = "po_title"

    private const val ERROR = "error"

    /**
     * Only the terminator is swallowed; other SAX and IO failures propagate. The model is attached
     * even for NO_RESULT, and it is null when no valid id was seen.
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun parse(xmlString: String?): SearchResponse {
        var response: SearchResponse

        val xr = SAXParserFactory.newInstance().newSAXParser().xmlReader
        xr.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        val handler = ProductOverviewHandler()
        xr.contentHandler = handler

        try {
            xr.parse(InputSource(StringReader(xmlString)))
        } catch (e: ProductOverviewSAXTerminatorException) {
            // Do Nothing
        }

        response = SearchResponse.createNewSearchResult(SearchResponse.ResponseType.PRODUCT_OVERVIEW)
        if (handler.message != null) {
            response.responseType = SearchResponse.ResponseType.NO_RESULT
            response.message = handler.message
        }
        response.productOverview = handler.productOverview

        return response
    }

    class ProductOverviewHandler : DefaultHandler() {
        private var currentElement: String? = null

        /**
         * Gathers the current element's text across chunk callbacks; endElement empties it so each
         * element starts fresh.
         */
        private val builder = StringBuilder()

        // response data
        var productOverview: ProductOverview? = null
            private set
        /**
         * Set only from text inside an error element; when it is present, parse reports NO_RESULT.
         */
        var message: String? = null
            private set

        @Throws(SAXException::class)
        override fun startElement(aUri: String, aLocalName: String, aQName: String, attrs: Attributes?) {
            currentElement = aQName

            if (PO_OVERVIEW == currentElement) {
                attrs?.let {
                    // The id comes from the first attribute and the product code from the second,
                    // by position rather than by name.
                    val strId = it.getValue(0)
                    // Strip all non-digit characters from the id attribute
                    val pattern = Pattern.compile("\\D")
                    val matcher = pattern.matcher(strId)
                    // For example, "P-00123" becomes "00123" and then 123. An id with no digits
                    // becomes an empty string, which fails toLong and leaves -1.
                    val id = matcher.replaceAll("")
                    // With -1 no model is created, so characters ignores every field for the rest
                    // of the parse.
                    var longId: Long = -1
                    try {
                        longId = id.toLong()
                    } catch (e: NumberFormatException) {
                        // Keeps the invalid default id
                    }

                    // if we have valid id
                    if (longId >= 0) {
                        //Initialise the product overview object and set the id and code fields
                        productOverview = ProductOverview().apply {
                            this.id = longId
                            code = it.getValue(1)
                        }
                    }
                }
            } else if (PO_DETAILS == currentElement) {
                // Nothing after po_details in the document is read.
                throw ProductOverviewSAXTerminatorException()
            }
        }

        @Throws(SAXException::class)
        override fun characters(ch: CharArray, start: Int, end: Int) {
            if (productOverview != null) {
                currentElement?.also {
                    when (it) {
                        // The builder gathers every chunk, so text split by the parser is kept whole.
                        PO_IMAGE_MAIN -> productOverview?.poImageMainUrl = builder.append(String(ch, start, end)).toString()

                        PO_PRICE -> productOverview?.poPrice = builder.append(String(ch, start, end)).toString()

                        PO_RELATED_PRODUCTS -> productOverview?.poRelatedProductsUrl = builder.append(String(ch, start, end)).toString()

                        PO_TITLE -> {
                            // The title is extended chunk by chunk onto its current value rather
                            // than through the builder.
                            productOverview?.poTitle = productOverview?.poTitle.orEmpty() + String(ch, start, end)
                        }

                        PO_AVAILABILITY -> productOverview?.poAvailability = builder.append(String(ch, start, end)).toString()

                        PO_MW_URL -> {
                            builder.append(String(ch, start, end))
                            val mwUrl = builder.toString()
                            // Each chunk rewrites poMwUrl from all the text gathered so far, so
                            // the replacement always sees the whole url.
                            productOverview?.poMwUrl = getRealProductOverview(mwUrl)
                        }

                        PO_RATING -> {
                            // For example, "4.5" becomes 4.5f, while "n/a" or empty text keeps the
                            // rating at 0f.
                            val ratingString = builder.append(String(ch, start, end)).toString()
                            var rating = 0f
                            try {
                                rating = ratingString.toFloat()
                            } catch (e: NumberFormatException) {
                                // By default will return 0
                            }

                            productOverview?.poRating = rating
                        }
                    }
                }
            }

            // Checked whether or not a model exists, so an error is recorded either way.
            if (ERROR == currentElement) {
                // Each chunk is compared on its own: exactly "404" gives the not-found message,
                // and any other text gives the unknown-result message.
                message = if (String(ch, start, end) == ERROR_CODE_NOT_FOUND) NOT_FOUND else UNKNOWN_RESULT
            }
        }

        @Throws(SAXException::class)
        override fun endElement(uri: String, localName: String, qName: String) {
            // Clearing here means text after a nested child's end tag is not added to the parent's
            // field.
            currentElement = null
            builder.setLength(0)
        }

        /**
         * Replaces `uknative` with `uknative2` unless the url already contains `uknative2`.
         */
        private fun getRealProductOverview(mwUrl: String): String {
            // For example, ".../uknative/item" becomes ".../uknative2/item". A url that already
            // contains uknative2 is returned as is, since replacing inside it would produce
            // uknative22.
            if (!mwUrl.contains(UKNATIVE2)) {
                return mwUrl.replace(UKNATIVE, UKNATIVE2)
            }
            return mwUrl
        }

        companion object {
            private const val UKNATIVE = "uknative"
            private const val UKNATIVE2 = "uknative2"
            private const val INCORRECT_ID_DEFAULT_VALUE = -1
        }
    }

    /**
     * Used only to stop the SAX parse at po_details; parse catches it and keeps the data read so
     * far.
     */
    class ProductOverviewSAXTerminatorException : SAXException() {
        val serialVersionUID: Long = 1
    }

}
