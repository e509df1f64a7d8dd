/*
 * Turns a product search XML string into a SearchResponse using a SAX handler that builds its
 * state as elements open and close. parse configures a parser and lets ProductHandler collect
 * products, refinement options, the next-page URL and the product total. It then copies those
 * fields into a PRODUCT_LIST response. When products_list reports a zero or unreadable total, the
 * handler throws and parse returns a NO_RESULT response instead. Inside the handler, startElement
 * creates objects from attributes and opens a text buffer, characters fills that buffer, and
 * endElement assigns the text to the current product.
 */
package com.renlelio.android.parsers

import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.model.Option
import com.renlelio.android.model.ProductWarranty
import com.renlelio.android.networking.responses.SearchResponse
import com.renlelio.android.networking.responses.SearchResponse.Companion.createNewSearchResult
import com.renlelio.android.networking.responses.SearchResponse.ResponseType
import java.io.IOException
import java.io.StringReader
import java.util.LinkedList
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

object ProductParser {

    private const val PRODUCT = "product"

    private const val PRODUCT_PRICE = "product_price"

    private const val PRODUCT_RATING = "product_rating"

    private const val PRODUCT_SMALL_IMAGE = "product_small_image"

    private const val PRODUCT_WARRANTY = "product_warranty"

    private const val PRODUCT_NAME = "product_name"

    private const val PRODUCT_MESSAGE = "product_message"

    private const val PRODUCT_URL = "product_url"

    private const val PRODUCT_OVERVIEW_URL = "product_overview_url"

    private const val PO_AVAILABILITY = "outOfStock"

    private const val REFINE = "refine"

    private const val OPTION = "option"

    private const val REFINEMENTS = "refinements"

    private const val PRODUCTS_COLORS = "product_colors"

    private const val PRODUCTS_LIST = "products_list"

    private const val NEXT_PAGE_URL = "next_page"

    /**
     * The features are set on the factory before newSAXParser, so the parser it creates skips
     * external entities and external DTD loading; other SAX and I/O errors reach the caller.
     */
    @Throws(ParserConfigurationException::class, SAXException::class, IOException::class)
    fun parse(xml: String?): SearchResponse {
        val factory = SAXParserFactory.newInstance()
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val parser = factory.newSAXParser()
        val reader = parser.xmlReader
        val productHandler = ProductHandler()
        reader.contentHandler = productHandler
        return try {
            reader.parse(InputSource(StringReader(xml)))
            createNewSearchResult(ResponseType.PRODUCT_LIST).apply {
                products = productHandler.productList
                refinements = productHandler.refinements
                nextPageUrl = productHandler.nextPageUrl
                totalProducts = productHandler.totalProducts
            }
        } catch (te: ParsingAdaptor.MySAXTerminatorException) {
            // The handler stops parsing this way when the list reports no products
            createNewSearchResult(ResponseType.NO_RESULT).apply {
                message = "No results found"
            }

        }
    }

    /**
     * Holds at most one open product, warranty, option and refine name at a time, so its state is
     * only meaningful within a single parse.
     */
    class ProductHandler : DefaultHandler() {

        /**
         * The options of the refine element that is currently open; this same list object is what
         * gets stored in refinements.
         */
        private var optionList: MutableList<Option> = mutableListOf()

        var productList: MutableList<Product>? = null

        /**
         * Null until the current product's first product_warranty starts, and reset to null
         * whenever a new product starts.
         */
        private var productWarrantyList: MutableList<ProductWarranty>? = null

        private var warranty: ProductWarranty? = null

        private var product: Product? = null

        private var option: Option? = null

        /**
         * Null between an end tag and the next start tag, so text in that gap is dropped, and each
         * child tag cuts off its parent's text.
         */
        private var builder: StringBuilder? = null

        /**
         * Stays null unless a refinements element appears; refine elements that come before it are
         * ignored.
         */
        var refinements: LinkedHashMap<String, List<Option>>? = null

        private var refinement: String? = null

        var nextPageUrl: String? = ""

        var totalProducts = 0

        /**
         * SAX may split one element's text over several calls, so each chunk is appended rather
         * than replacing the buffer.
         */
        override fun characters(aCh: CharArray, start: Int, length: Int) {
            builder?.run {
                for (i in start until start + length) {
                    append(aCh[i])
                }
            }
        }

        override fun endElement(uri: String?, localName: String?, aQName: String) {
            when (aQName) {

                // A finished product takes the last warranty's description and is added to the
                // list; product is then cleared, so the field block below skips this tag.
                PRODUCT ->
                    product?.let {
                        it.productWarranty = warrantyText
                        productList?.add(it)
                    }
                        .also {
                            product = null
                        }

                REFINE -> refinements?.run {
                    // Keyed by the refine name, or by an empty string; a repeated name replaces
                    // the earlier options.
                    put(refinement ?: EMPTY_STR, optionList)
                }

                OPTION -> option = null

            }
            product?.let {
                when {
                    // A warranty is kept only inside a product, because the list is created only
                    // when a product is open.
                    PRODUCT_WARRANTY == aQName && productWarrantyList != null -> {
                        warranty?.description = builder.toString()
                        warranty?.apply { productWarrantyList?.add(this) }
                    }
                    PRODUCT_NAME == aQName -> it.productName = builder.toString()
                    PRODUCT_MESSAGE == aQName -> it.productMessage = builder.toString()
                    PRODUCT_SMALL_IMAGE == aQName -> it.productSmallImageUrl = builder.toString()
                    PRODUCT_OVERVIEW_URL == aQName -> it.productOverviewUrl = builder.toString()
                    PRODUCT_URL == aQName -> it.productUrl = builder.toString()
                    PRODUCT_PRICE == aQName -> it.productPrice = builder.toString()
                    // For example, "4.5" gives 4.5f, while a non-numeric value such as "n/a" gives
                    // -1.0f.
                    PRODUCT_RATING == aQName -> it.productRating = try {
                        builder.toString().toFloat()
                    } catch (e: NumberFormatException) {
                        DEFAULT_FLOAT_VALUE
                    }
                }
            }
            builder = null
        }

        override fun startDocument() {
            productList = LinkedList()
        }

        override fun startElement(
            uri: String?,
            localName: String?,
            aQName: String,
            attributes: Attributes?
        ) {
            builder = StringBuilder()
            attributes?.run {
                when {
                    PRODUCTS_LIST == aQName -> {
                        totalProducts = try {
                            // The total comes from the second attribute, and an unreadable value
                            // counts as zero, so "abc" gives 0 and ends the parse.
                            getValue(1)!!.toInt()
                        } catch (e: NumberFormatException) {
                            0
                        }
                        if (totalProducts == 0) {
                            throw ParsingAdaptor.MySAXTerminatorException()
                        }
                    }
                    PRODUCT == aQName -> {
                        var value: String? = getValue(0)
                        // A leading p is stripped from the first attribute, so "p123" gives id
                        // 123; a lone "p" is kept, fails to parse and gives -1.
                        if (value != null && value.startsWith("p") && value.length > 1) {
                            value = value.substring(1)
                        }
                        val id = try {
                            value!!.toLong()
                        } catch (e: NumberFormatException) {
                            -1L
                        }
                        // No product is created for a negative or unreadable id, so product stays
                        // null and that product's fields and warranties are skipped.
                        if (id >= 0) {
                            product = Product().also { it.id = id }
                            productWarrantyList = null
                        }
                    }
                    PRODUCT_WARRANTY == aQName -> {
                        warranty = ProductWarranty()
                        warranty?.id = try {
                            getValue(0)!!.toLong()
                        } catch (e: NumberFormatException) {
                            0L
                        }
                        if (product != null && productWarrantyList == null) {
                            productWarrantyList = mutableListOf()
                        }
                    }
                    // Options are grouped only after a refinements element has created the map.
                    REFINE == aQName -> refinements?.let {
                        refinement = getValue(0) ?: EMPTY_STR
                        optionList = LinkedList()

                    }
                    OPTION == aQName -> {
                        // The URL comes from the first attribute and the label from the second,
                        // and the option joins the current refine's list.
                        option = Option().also {
                            it.url = getValue(0)
                            it.label = getValue(1)
                        }
                        optionList.add(option ?: Option())
                    }
                    REFINEMENTS == aQName -> refinements = linkedMapOf()
                    NEXT_PAGE_URL == aQName -> {
                        nextPageUrl = getValue(0)
                    }

                }
            }
        }

        /**
         * Gives the description of the last warranty added for the current product, or an empty
         * string when no list exists.
         */
        private val warrantyText: String
            get() {
                val size = (productWarrantyList ?: return EMPTY_STR).size

                return productWarrantyList?.get(size - 1)?.description ?: EMPTY_STR

            }

        companion object {
            private const val EMPTY_STR = ""

            private const val DEFAULT_FLOAT_VALUE = -1.0f

            private const val INCORRECT_ID_DEFAULT_VALUE: Int = -1

        }
    }

}
