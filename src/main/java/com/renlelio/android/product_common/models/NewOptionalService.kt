/*
 * Models an optional service offered with a product, read from JSON and compared by value. parse
 * sets six text fields and, when a nested customProperties object exists, replaces
 * customProperties with a freshly parsed CustomProperties. Only bundleProductId can be set from
 * outside, and it is never read from JSON. equals and hashCode cover all eight properties,
 * including the nested CustomProperties through its own equality, so they stay consistent with
 * each other.
 */
package com.renlelio.android.product_common.models

import java.io.Serializable
import org.json.JSONObject

class NewOptionalService : Serializable {

    var id: String = ""
        private set

    var associatedProductId: String = ""
        private set

    var title: String = ""
        private set

    var price: String = ""
        private set

    var type: String = ""
        private set

    var description: String = ""
        private set

    var customProperties: CustomProperties = CustomProperties()
        private set

    /**
     * Publicly settable and part of equality, so two services parsed from the same JSON are
     * unequal once their bundleProductId values differ.
     */
    var bundleProductId: String = ""

    /**
     * A missing string key stores an empty string in its field.
     */
    fun parse(optionalService: JSONObject) {
        optionalService.optString(ID).let { id = it }
        optionalService.optString(ASSOCIATED_PRODUCT_ID).let { associatedProductId = it }
        optionalService.optString(TITLE).let { title = it }
        optionalService.optString(PRICE).let { price = it }
        optionalService.optString(TYPE).let { type = it }
        optionalService.optString(DESCRIPTION).let { description = it }

        // Without the nested object the current customProperties is kept, which is the empty
        // default on a fresh instance.
        optionalService.optJSONObject(CUSTOM_PROPERTIES)?.let { customPropertiesJSONObject ->
            customProperties = CustomProperties().apply {
                parse(customPropertiesJSONObject)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewOptionalService

        if (id != other.id) return false
        if (associatedProductId != other.associatedProductId) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (type != other.type) return false
        if (description != other.description) return false
        if (bundleProductId != other.bundleProductId) return false
        // Delegates to CustomProperties.equals, which compares its four warranty strings.
        if (customProperties != other.customProperties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + associatedProductId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + bundleProductId.hashCode()
        result = 31 * result + customProperties.hashCode()
        return result
    }

    private companion object {
        private const val serialVersionUID: Long = 8356704774847835083L
        private const val EMPTY = ""
        private const val ID = "id"
        private const val ASSOCIATED_PRODUCT_ID = "associatedProductId"
        private const val TITLE = "title"
        private const val PRICE = "price"
        private const val TYPE = "type"
        private const val DESCRIPTION = "description"
        private const val CUSTOM_PROPERTIES = "customProperties"
    }
}
