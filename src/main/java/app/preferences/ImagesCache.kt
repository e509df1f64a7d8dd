/*
 * Decodes the Images model from the "images" entry of a named preferences file on every read. It
 * returns a default Images when the entry is missing, empty or not valid JSON.
 */
package app.preferences

import android.content.Context
import app.account2.PreferencesBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.AppLogger
import com.renlelio.android.core.models.images.Images

class ImagesCache(context: Context, name: String, gson: Gson) : PreferencesBase(context, name, gson) {

    val images: Images
        get() {
            val imagesJson = preferences.getString("images", null) ?: ""
            var images = Images()
            try {
                if (imagesJson.isNotEmpty())
                    // The value is parsed again on each call, and no decoded result is kept.
                    images = gson.fromJson(imagesJson, Images::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.d(e, "Error parsing: Images")

            }

            return images
        }
}
