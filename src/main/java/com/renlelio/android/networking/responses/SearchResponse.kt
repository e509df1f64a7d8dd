/*
 * Carries the result of a search or category request as a Serializable object, and which fields
 * get filled depends on responseType. The constructor is private, so instances come only from the
 * companion factories. parse hands the body to ParsingAdaptor; if that throws a
 * parser-configuration, SAX or IO exception, the error is logged and an empty result of the
 * requested type is returned.
 */
package com.renlelio.android.networking.responses

import android.text.TextUtils
import android.util.Log
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.model.Category
import com.renlelio.android.model.Option
import com.renlelio.android.model.ProductOverview
import com.renlelio.android.parsers.ParsingAdaptor
import java.io.IOException
import java.io.Serializable
import java.util.LinkedHashMap
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.SAXException

class SearchResponse private constructor(var responseType: ResponseType) : Serializable {

    var topCategories: List<Category>? = null
    var subCategories: LinkedHashMap<String, List<Category>>? = null
    var products: List<Product>? = null
    var productOverview: ProductOverview? = null
    var refinements: LinkedHashMap<String, List<Option>>? = null
    var totalProducts: Int = 0
    var nextPageUrl: String? = null
    var message: String? = null
    var categoriesImageUrl: String? = null

    enum class ResponseType {
        TOP_LEVEL_CATEGORY,
        PRODUCT_CATEGORY,
        PRODUCT_LIST,
        UNKNOWN_RESULT,
        SEARCH,
        PRODUCT_OVERVIEW,
        NO_RESULT
    }

    companion object {

        /**
         * Serialized instances only deserialize while this value stays the same, so changing it
         * breaks previously stored data.
         */
        private const val serialVersionUID = -2582910154650323647L

        private const val TAG = "SearchResponse"

        const val NO_RESULTS_FOUND = "No results found"

        fun createNewSearchResult(requestType: ResponseType): SearchResponse {
            return SearchResponse(requestType)
        }

        /**
         * Gives a NO_RESULT response whose message is the fixed NO_RESULTS_FOUND text.
         */
        fun createNotFoundSearchResult(): SearchResponse {
            val result = SearchResponse(ResponseType.NO_RESULT)
            result.message = NO_RESULTS_FOUND
            return result
        }

        /**
         * Keeps the requested type, so callers can tell this result is an error only from its
         * message.
         */
        fun error(message: String?, requestType: ResponseType): SearchResponse {
            val result = SearchResponse(requestType)
            result.message = message
            return result
        }

        fun parse(response: String?, requestType: ResponseType): SearchResponse {
            var results = SearchResponse(requestType)
            // A null or empty body returns the empty result of requestType, with no message and
            // totalProducts 0.
            if (TextUtils.isEmpty(response)) {
                return results
            }

            // On any of the three caught exceptions, results stays the empty instance created
            // above. Any other exception from ParsingAdaptor propagates to the caller.
            try {
                results = ParsingAdaptor.parse(response ?: "", requestType)
            } catch (e: ParserConfigurationException) {
                Log.e(TAG, e.message.toString())
            } catch (e: SAXException) {
                Log.e(TAG, e.message.toString())
            } catch (e: IOException) {
                Log.e(TAG, e.message.toString())
            }

            return results
        }
    }

}
