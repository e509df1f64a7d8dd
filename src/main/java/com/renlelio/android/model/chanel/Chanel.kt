/*
 * Walks a content-page JSON tree from jcr:content through dynamicAreaPageContent, then container
 * grids, then carousels and images. It collects carousel banners into a list and category image
 * URLs into a map keyed by category type. Banners that fail validation add a message to
 * errorMessageList instead of a banner. parse must run first because it sets the pattern map read
 * by getCategoryType. Nothing is cleared between calls, so results accumulate. Child keys are
 * matched by prefix, so keys such as "container1" and "container2" are all visited.
 */
package com.renlelio.android.model.chanel

import android.annotation.SuppressLint
import com.renlelio.android.model.BannerType
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class Chanel {

    companion object {
        private const val KEY_APPS = "apps"
        private const val KEY_CONTENT = "jcr:content"
        private const val KEY_IMAGE_SRC = "imageSrc"
        private const val KEY_PAGE_CONTENT = "dynamicAreaPageContent"
        private const val KEY_PHONE_CAROUSEL_IMAGE = "iPhoneCarouselImage"
        private const val KEY_RESOURCE_TYPE = "sling:resourceType"
        private const val KEY_TABLET_CAROUSEL_IMAGE = "iPadCarouselImage"
        private const val KEY_TERM = "term"
        private const val KEY_TEXT = "text"
        private const val KEY_TYPE = "type"

        private const val LADIES_PATTERN = "ladies"
        private const val MAKEUP_PATTERN = "makeup"
        private const val N1_DE_CHANEL_PATTERN = "n\u00b01 de chanel"
        private const val PATTERN_CAROUSEL = "carousel"
        private const val PATTERN_CONTAINER = "container"
        private const val PATTERN_COPY = "copy"
        private const val PATTERN_IMAGE = "image"

        private const val TYPE_BANNER_IMAGE = "onejl/components/carousel/image"
        private const val TYPE_CAROUSEL = "onejl/components/carousel"
        private const val TYPE_CATEGORY_IMAGE = "onejl/components/image"
        private const val TYPE_CONTAINER = "onejl/components/container"
        private const val TYPE_GRID = "wcm/foundation/components/responsivegrid"
    }

    /**
     * Maps lowercase text fragments to category types. Its iteration order decides which pattern
     * wins when several match.
     */
    private lateinit var aemImagePattern : Map<String, String>
    private val mutableBanners = arrayListOf<ChanelBannerImage>()
    private val errorMessageList = arrayListOf<String>()
    /**
     * Insertion-ordered. A repeated category replaces the URL but keeps its original position.
     */
    private val mutableCategoryImagesUrls = linkedMapOf<String, String>()

    @SuppressLint("DefaultLocale")
    private fun getCategoryType(jsonObject: JSONObject) : String {
        var categoryType = ""
        jsonObject.keys().asSequence().filter {
            it.startsWith(PATTERN_COPY)
        }.forEach { key ->
            jsonObject.optJSONObject(key)?.let { jsonObject ->
                val textValue = jsonObject.optString(KEY_TEXT)?.lowercase(Locale.ROOT) ?: ""
                for ((pattern, type) in aemImagePattern) {
                    if (textValue.contains(pattern)) {
                        // "ladies" counts only when the text mentions neither makeup nor N°1 de
                        // Chanel. For example, "ladies makeup" skips this pattern and can still
                        // match another one.
                        if (pattern == LADIES_PATTERN
                            && !textValue.contains(MAKEUP_PATTERN)
                            && !textValue.contains(N1_DE_CHANEL_PATTERN)
                        ) {
                            categoryType = type
                            break
                        }
                        if (pattern == LADIES_PATTERN) {
                            continue // "ladies" inside a makeup or N°1 text does not count; try the next pattern
                        }
                        categoryType = type
                        break
                    }
                }
            }
        }
        return categoryType
    }

    /**
     * optString yields "" for a missing key, so the type checks simply fail instead of throwing.
     */
    private fun optResourceTypeForJO(jsonObject: JSONObject): String {
        return jsonObject.optString(KEY_RESOURCE_TYPE)
    }

    private fun parseBannerContainer(jsonObject: JSONObject) {
        jsonObject.keys().asSequence().filter {
            it.startsWith(PATTERN_CONTAINER)
        }.forEach { key ->
            jsonObject.optJSONObject(key)?.let(::parseBannerImageContainer)
        }
    }

    private fun parseBannerImageContainer(jsonObject: JSONObject) {
        if (optResourceTypeForJO(jsonObject) == TYPE_GRID) {
            jsonObject.keys().asSequence().filter {
                it.startsWith(PATTERN_IMAGE)
            }.forEach {
                jsonObject.optJSONObject(it)?.let(::parseBannerImages)
            }
        }
    }

    private fun parseBannerImages(jsonObject: JSONObject) {
        if (optResourceTypeForJO(jsonObject) == TYPE_BANNER_IMAGE) {
            jsonObject.optJSONObject(KEY_APPS)?.let(::parseImagesUrls)
        }
    }

    private fun parseBannerUrls(jsonObject: JSONObject, key: String) {
        jsonObject.optJSONObject(key)?.takeIf {
            optResourceTypeForJO(it) == TYPE_CAROUSEL
        }?.let(::parseBannerContainer)
    }

    private fun parseCategoriesImages(jsonObject: JSONObject, key: String) {
        // The parent is passed along because the category is derived from the sibling copy
        // entries.
        jsonObject.optJSONObject(key)?.let { imageJO ->
            this@Chanel.parseCategoryImage(imageJO, jsonObject)
        }
    }

    private fun parseCategoryImage(jsonObject: JSONObject, parentJO: JSONObject) {
        if (optResourceTypeForJO(jsonObject) == TYPE_CATEGORY_IMAGE) {
            val imageFullSizeUrl = jsonObject.optString(KEY_IMAGE_SRC)
            val category = getCategoryType(parentJO)
            // Images whose text matches no pattern all share the "" key, so only the last one is
            // kept.
            mutableCategoryImagesUrls[category] = imageFullSizeUrl
        }
    }

    private fun parseContainer(jsonObject: JSONObject) {
        if (optResourceTypeForJO(jsonObject) == TYPE_CONTAINER) {
            jsonObject.keys().asSequence().filter {
                it.startsWith(PATTERN_CONTAINER)
            }.forEach { key ->
                jsonObject.optJSONObject(key)?.let(::parseNestedContainer)
            }
        }
    }

    private fun parseContainers(jsonObject: JSONObject) {
        jsonObject.keys().asSequence().filter {
            it.startsWith(PATTERN_CONTAINER)
        }.forEach { key ->
            jsonObject.optJSONObject(key)?.let(::parseContainer)
        }
    }

    private fun parseImagesUrls(jsonObject: JSONObject) {
        val portraitBannerUrl = jsonObject.optString(KEY_PHONE_CAROUSEL_IMAGE)
        val landscapeBannerUrl = jsonObject.optString(KEY_TABLET_CAROUSEL_IMAGE)
        val term = jsonObject.optString(KEY_TERM)
        // valueOf needs the exact constant name. A missing or unknown type throws
        // IllegalArgumentException and falls back to NONE.
        val type = try {
            BannerType.valueOf(jsonObject.optString(KEY_TYPE))
        } catch (e: Exception) {
            BannerType.NONE
        }
        // validate returns "" on success, and takeUnless turns that into null so the elvis adds
        // the banner. Otherwise only the message is stored.
        validate(portraitBannerUrl, landscapeBannerUrl, term, type).takeUnless(String::isNullOrBlank)?.let {
            errorMessageList.add(it)
        } ?: mutableBanners.add(ChanelBannerImage(portraitBannerUrl, landscapeBannerUrl, term, type))
    }

    private fun parseNestedContainer(jsonObject: JSONObject) {
        if (optResourceTypeForJO(jsonObject) == TYPE_GRID) {
            // Carousel and image children of the same grid are both handled, in the JSONObject's
            // key order.
            jsonObject.keys().forEach { key ->
                when {
                    key.startsWith(PATTERN_CAROUSEL) -> parseBannerUrls(jsonObject, key)
                    key.startsWith(PATTERN_IMAGE) -> parseCategoriesImages(jsonObject, key)
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun parsePageContent(jsonObject: JSONObject) {
        // getJSONObject throws JSONException when the key is missing rather than returning null.
        jsonObject.getJSONObject(KEY_PAGE_CONTENT)?.let(::parseContainers)
    }

    /**
     * Checks run in order, and only the first failure is reported.
     */
    private fun validate(portraitBannerUrl: String?, landscapeBannerUrl: String?, term: String?, type: BannerType) = when {
        portraitBannerUrl.isNullOrBlank() -> "iPhoneCarouselImage not found"
        landscapeBannerUrl.isNullOrBlank() -> "iPadCarouselImage not found"
        term.isNullOrBlank() -> "term not found"
        type == BannerType.NONE -> "unknown banner type"
        else -> ""
    }

    /**
     * Returns the backing list itself, so it reflects later parse calls.
     */
    val banners : List<ChanelBannerImage>
        get() = mutableBanners

    val categoryImagesUrls : Map<String, String>
        get() = mutableCategoryImagesUrls

    @Throws(JSONException::class)
    fun parse(chanelJO : JSONObject, aemImagePattern : Map<String, String>) {
        this.aemImagePattern = aemImagePattern
        chanelJO.getJSONObject(KEY_CONTENT)?.let(::parsePageContent)
    }
}
