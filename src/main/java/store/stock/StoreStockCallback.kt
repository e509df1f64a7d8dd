/*
 * Parses a successful response body, a JSON array, into StoreStock entries with the given Gson;
 * stocks stays empty until parseSuccess runs.
 */
package store.stock

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.store.data.entity.StoreStock

class StoreStockCallback(val gson: Gson) : ResponseParser() {

    var stocks = emptyArray<StoreStock>()

    override fun parseSuccess(body: String?) {
        stocks = gson.fromJson(body, Array<StoreStock>::class.java)
    }
}
