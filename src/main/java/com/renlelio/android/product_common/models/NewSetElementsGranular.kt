/*
 * Holds one product entry and fills it from a JSON object or from a Parcel. The parse method reads
 * scalar fields directly and delegates nested special offer, price and SKU objects to their own
 * parse methods, deriving a deduplicated list of colour specs from the SKUs as it goes. The
 * writeToParcel method and Creator.createFromParcel must read and write the same fields in the
 * same order, since a Parcel carries no field names. Nested objects and list elements are
 * flattened into the same Parcel through their own writeToParcel and CREATOR.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewSetElementsGranular(
    var productId: String = "",
    var title: String = "",
    var defaultSku: String = "",
    var mainImage: String = "",
    var code: String = "",
    var isStoreOnly: Boolean = false,
    var productPageUrl: String = "",
    var averageRating: Double = 0.0,
    var specialOfferGranular: SpecialOffer = SpecialOffer(),
    var price: Price = Price(),
    var color: String = "",
    var skus: List<NewSkuGranular> = emptyList(),
    var colourSpecs: List<ColourSpec> = emptyList(),
    var numberOfReviews: Int = 0
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keys that are missing fall back to the opt defaults: an empty string, false or 0. The skus,
     * specialOffers and price blocks run only when their key holds the right JSON type, so
     * otherwise those properties keep whatever values they had before the call.
     */
    fun parse(setElementsGranular: JSONObject) {
        productId = setElementsGranular.optString(PRODUCT_ID)
        title = setElementsGranular.optString(TITLE)
        defaultSku = setElementsGranular.optString(DEFAULT_SKU)
        mainImage = setElementsGranular.optString(MAIN_IMAGE)
        code = setElementsGranular.optString(CODE)
        isStoreOnly = setElementsGranular.optBoolean(STORE_ONLY)
        productPageUrl = setElementsGranular.optString(PRODUCT_PAGE_URL)
        color = setElementsGranular.optString(COLOR)
        // The lists are built locally and then assigned as a whole, so skus and colourSpecs are
        // replaced together.
        setElementsGranular.optJSONArray(SKUS)?.let { skuArray ->
            val skus = ArrayList<NewSkuGranular>()
            val colourSpecs = ArrayList<ColourSpec>()
            for (index in 0 until skuArray.length()) {
                // Entries that are not JSON objects are skipped and add nothing to either list.
                skuArray.optJSONObject(index)?.let {
                    val newSkuGranular = NewSkuGranular().apply {
                        parse(it)
                    }
                    // Inside run, unqualified names resolve against the SKU first and fall back to
                    // this product's properties.
                    newSkuGranular.run {
                        // Only SKUs with a non-blank colour get a ColourSpec.
                        if (color.isNotBlank()) {
                            val colourSpec = ColourSpec(
                                id,
                                color,
                                swatchUrl,
                                skuTitle,
                                code,
                                "",
                                true,
                                price.now
                            )
                            // Deduplication relies on ColourSpec's equals. A SKU whose spec is
                            // equal to one already in the list still gets its own spec assigned,
                            // but the list does not grow.
                            if (!colourSpecs.contains(colourSpec)) {
                                colourSpecs.add(colourSpec)
                            }
                            newSkuGranular.colourSpec = colourSpec
                        }
                    }
                    skus.add(newSkuGranular)
                }
            }
            this.skus = skus
            this.colourSpecs = colourSpecs
        }

        // optDouble yields NaN for a missing or non-numeric value, and that value is discarded.
        // For example, with no averageRating key, a new instance keeps 0.0.
        setElementsGranular.optDouble(AVERAGE_RATING).takeIf { !it.isNaN() }?.let {averageRating = it}
        numberOfReviews = setElementsGranular.optInt(NUMBER_OF_REVIEWS)

        setElementsGranular.optJSONObject(SPECIAL_OFFERS)?.let { 
            specialOfferGranular = SpecialOffer().apply {
                parse(it)
            }
        }

        setElementsGranular.optJSONObject(PRICE)?.let {
            price = Price().apply {
                parse(it)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(productId)
            writeString(title)
            writeString(defaultSku)
            writeString(mainImage)
            writeString(code)
            writeInt(if (isStoreOnly) 1 else 0)
            writeString(productPageUrl)
            writeDouble(averageRating)
            // Nested objects write their fields inline here, so createFromParcel must call their
            // CREATORs at exactly this point.
            specialOfferGranular.writeToParcel(dest, flags)
            price.writeToParcel(dest, flags)
            writeString(color)
            // Lists are written as their size followed by each element's own parcel data
            writeInt(skus.size)
            skus.forEach { it.writeToParcel(dest, flags) }
            writeInt(colourSpecs.size)
            colourSpecs.forEach { it.writeToParcel(dest, flags) }
            writeInt(numberOfReviews)
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The !! assumes every string was
     * written non-null, which holds for anything produced by writeToParcel above.
     */
    class Creator : Parcelable.Creator<NewSetElementsGranular> {
        override fun createFromParcel(source: Parcel): NewSetElementsGranular {
            return NewSetElementsGranular(
                productId = source.readString()!!,
                title = source.readString()!!,
                defaultSku = source.readString()!!,
                mainImage = source.readString()!!,
                code = source.readString()!!,
                isStoreOnly = source.readInt() != 0,
                productPageUrl = source.readString()!!,
                averageRating = source.readDouble(),
                specialOfferGranular = SpecialOffer.CREATOR.createFromParcel(source),
                price = Price.CREATOR.createFromParcel(source),
                color = source.readString()!!,
                skus = source.readInt().let { size ->
                    ArrayList<NewSkuGranular>(size).apply {
                        // Each list is read as a count followed by that many elements, matching
                        // the write side.
                        repeat(size) { add(NewSkuGranular.CREATOR.createFromParcel(source)) }
                    }
                },
                colourSpecs = source.readInt().let { size ->
                    ArrayList<ColourSpec>(size).apply {
                        repeat(size) { add(ColourSpec.CREATOR.createFromParcel(source)) }
                    }
                },
                numberOfReviews = source.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<NewSetElementsGranular?> {
            return Array(size) { null }
        }
    }

    companion object {
        /**
         * These JSON key names are used only by parse.
         */
        private const val PRODUCT_ID = "productId"
        private const val TITLE = "title"
        private const val DEFAULT_SKU = "defaultSku"
        private const val MAIN_IMAGE = "mainImage"
        private const val CODE = "code"
        private const val STORE_ONLY = "storeOnly"
        private const val PRODUCT_PAGE_URL = "productPageUrl"
        private const val COLOR = "color"
        private const val AVERAGE_RATING = "averageRating"
        private const val SKUS = "skus"
        private const val SPECIAL_OFFERS = "specialOffers"
        private const val PRICE = "price"
        private const val NUMBER_OF_REVIEWS = "numberOfReviews"

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewSetElementsGranular> = Creator()
    }
}
