package app.analytics.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads JSON held as text (in preferences) into the type the caller names. */
class ParserUtils(val gson: Gson) {
    inline fun <reified T> fromJson(json: String?): T? = gson.fromJson(json, object : TypeToken<T>() {}.type)
}
