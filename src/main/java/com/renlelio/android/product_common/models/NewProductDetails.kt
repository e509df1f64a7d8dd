/*
 * Holds the full product-detail model: it fills itself from a product JSON object, derives display
 * and selection state from its SKUs, colour specs and size, and moves between processes as an
 * Android Parcelable. `parse` is the entry point: it reads scalar fields, builds every nested
 * model through that model's own `parse`, then picks `currentSku`, marks the matching colour as
 * selected and computes `isOutOfStock` last. The computed properties and the update methods share
 * mutable state (`skus`, `colourSpecs`, `currentSku`, `currentSize`), so their results depend on
 * what `parse` or `updateProductSkuByDisplayCode` last wrote. `writeToParcel` and
 * `Creator.createFromParcel` must handle fields in exactly the same order, and that order must
 * also match the constructor's parameters.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.core.models.enums.ProductType
import app.support2.ImageUrlBuilder
import org.json.JSONObject
import annotations.Injectable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a `var` with a default, so an instance built with no arguments is a valid
 * empty product that `parse` can fill, and the Creator can rebuild one positionally from a Parcel.
 */
@Injectable
class NewProductDetails(
    var id: String = "",
    var title: String = "",
    var lifeCycleState: String = "",
    var averageRating: Double = 0.0,
    var numberOfReviews: Int = 0,
    var releaseDateTimestamp: Long = 0L,
    var price: Price = Price(),
    var code: String? = "",
    var defaultSku: String? = "",
    var isStoreOnly: Boolean = false,
    var ageRestriction: Int = 0,
    var seoURL: String? = "",
    var isFBL: Boolean = false,
    var specialOffer: SpecialOffer = SpecialOffer(),
    var skus: List<NewSkuGranular> = emptyList(),
    var type: String = "",
    var priceBands: ArrayList<NewPriceBand>? = arrayListOf(),
    var legs: ArrayList<NewLeg>? = arrayListOf(),
    var moreFromRangeList: List<NewMoreFromRange> = emptyList(),
    var deliveriesList: List<Delivery> = emptyList(),
    var deliverySummaries: List<DeliverySummary> = emptyList(),
    var additionalServices: NewAdditionalServices = NewAdditionalServices(),
    var media: ProductMedia = ProductMedia(),
    var productDetailsGranular: NewProductDetailsGranular = NewProductDetailsGranular(),
    var setElementsGranularList: List<NewSetElementsGranular> = emptyList(),
    var headingTypes: ArrayList<NewHeadingType>? = arrayListOf(),
    var promotionalFeatures: ArrayList<NewPromotionalFeature>? = arrayListOf(),
    var bundleProducts: ArrayList<NewBundleProduct> = ArrayList(0),
    var colourSpecs: List<ColourSpec> = emptyList(),
    var currentSku: NewSkuGranular = NewSkuGranular(),
    var currentSize: Size? = null,
    var displaySpecialOffer: String = "",
    var nonPromoMessage: String = "",
    var specialOfferBundles: List<NewSpecialOfferBundles> = emptyList(),
    var crumbs: List<Crumbs> = emptyList(),
    var emailMeWhenAvailable: Boolean = false,
    var defaultCategory: DefaultCategory? = null,
    var brandName: String = "",
    var subBrand: String = "",
    var isOutOfStock: Boolean = false,
    var productTypeDynamic: String = ""
) : Parcelable {

    // Yields a product image URL, or an empty string when neither the media images nor the bundle
    // products supply one.
    val imageUrl: String
        get() {
            var imageUrl = ""
            val productImages = media.images
            // The media images take priority: only the first URL root is used, and it is prefixed
            // with "https:" and suffixed with a fixed literal, where the backslashes are Kotlin
            // escapes for the dollar signs.
            if (productImages.urls.isNotEmpty()) {
                val imageRoot = productImages.urls[0]
                // The concatenation runs while holding the `ImageUrlBuilder.ImageUrlHelper`
                // monitor, so it is serialised with any other code that synchronises on that
                // object.
                synchronized(ImageUrlBuilder.ImageUrlHelper) {
                    imageUrl = "https:" + imageRoot + "\$prod_main\$"
                }
            } else if (bundleProducts.isNotEmpty()) {
                imageUrl = bundleProducts[0].imageUrl
            }
            return imageUrl
        }

    // Only the `isFBL` flag decides the result: true gives `ProductType.FBL`, and anything else
    // gives `ProductType.DEFAULT`.
    val productType
        get() :ProductType = if (isFBL) ProductType.FBL else ProductType.DEFAULT

    // Returns the first colour spec flagged as selected, falls back to the first spec when none is
    // flagged, and returns null only when `colourSpecs` is empty.
    val selectedColourSpec: ColourSpec?
        get() {
            colourSpecs.firstOrNull { it.selectedColor }?.let { return it }
            return colourSpecs.firstOrNull()
        }

    // Overwrites this instance in place. Scalar fields are always reassigned, with org.json `opt*`
    // defaults when a key is absent (an empty string, 0, false, or NaN for `optDouble`). Nested
    // objects and arrays replace the current value only when their key is present, so a missing
    // array keeps whatever list the field already held. `skuId` is the preferred SKU to make
    // current, and it is matched against `NewSkuGranular.id`.
    fun parse(productDetails: JSONObject, skuId: String? = null) {
        id = productDetails.optString(PRODUCT_ID)
        title = productDetails.optString(TITLE)
        lifeCycleState = productDetails.optString(LIFE_CYCLE_STATE)
        averageRating = productDetails.optDouble(AVERAGE_RATING)
        numberOfReviews = productDetails.optInt(NUMBER_OF_REVIEWS)
        releaseDateTimestamp = productDetails.optLong(RELEASE_DATE_TIMESTAMP)
        // The brand is read from a nested object, and only its name field is kept; `brandName` is
        // left unchanged when the brand object is absent.
        val brand = productDetails.optJSONObject(BRAND)
        brand?.let {
            brandName = it.optString(BRAND_NAME)
        }
        // Each nested object is parsed into a fresh instance that is assigned only after parsing,
        // so a missing object keeps the existing default `Price`.
        val priceObj = productDetails.optJSONObject(PRICE)
        priceObj?.let {
            val price = Price()
            price.parse(it)
            this.price = price
        }
        code = productDetails.optString(CODE)
        defaultSku = productDetails.optString(DEFAULT_SKU)
        isStoreOnly = productDetails.optBoolean(STORE_ONLY)
        ageRestriction = productDetails.optInt(AGE_RESTRICTION)
        seoURL = productDetails.optString(SEO_URL)
        isFBL = productDetails.optBoolean(IS_FBL)
        emailMeWhenAvailable = productDetails.optBoolean(EMAIL_ME_WHEN_AVAILABLE)
        val specialOffersObj = productDetails.optJSONObject(SPECIAL_OFFERS)
        specialOffersObj?.let {
            val specialOffer = SpecialOffer()
            specialOffer.parse(it)
            this.specialOffer = specialOffer
        }
        // SKUs and colour specs are built in one pass, because each coloured SKU contributes its
        // colour spec and also keeps a reference to it.
        val skusJsonArray = productDetails.optJSONArray(SKUS)
        skusJsonArray?.let {
            val skus = ArrayList<NewSkuGranular>()
            val colourSpecList = ArrayList<ColourSpec>()
            for (index in 0 until it.length()) {
                val skuObj = it.optJSONObject(index)
                // Array entries that are not JSON objects are skipped silently, so the resulting
                // list can be shorter than the JSON array.
                skuObj?.let {
                    val sku = NewSkuGranular()
                    sku.parse(it)
                    // SKUs with a blank colour add no colour spec and keep whatever `colourSpec`
                    // they already had. A spec is added to the list only if no equal spec is
                    // already present, so two SKUs that produce equal specs yield a single list
                    // entry.
                    if (sku.color.isNotBlank()) {
                        val colour =
                            ColourSpec(sku.id, sku.color, sku.swatchUrl, sku.skuTitle, sku.code, "", true, sku.price.now)
                        if (!colourSpecList.contains(colour)) {
                            colourSpecList.add(colour)
                        }
                        sku.colourSpec = colour
                    }
                    skus.add(sku)
                }
            }
            // `colourSpecs` is replaced only inside this block, so a payload without `skus` keeps
            // the previous SKUs, colour specs and current SKU.
            this.skus = skus
            this.colourSpecs = colourSpecList
            // Setting Current Sku as per Sku ID, Default Sku ID, Available Sku or First Sku
            if (skus.size > 0) {
                // The fallback order for the current SKU is: the requested `skuId`, then
                // `defaultSku`, then the first SKU with `stockLevel` above 0, then the first SKU.
                // For example, with `skuId` "X" absent, `defaultSku` "B" present and SKU "A" in
                // stock, "B" is chosen. If the list is empty, `currentSku` is left unchanged.
                var skuGranular = skus.firstOrNull { it.id == skuId }
                if (skuGranular == null) {
                    skuGranular = skus.firstOrNull { it.id == defaultSku }
                    if (skuGranular == null) {
                        skuGranular = skus.firstOrNull { it.availability.stockLevel > 0 }
                        if (skuGranular == null) {
                            skuGranular = skus[0]
                        }
                    }
                }
                currentSku = skuGranular
            }
            // Marks only the current SKU's colour as selected. `setSelectedColourSpec` compares
            // with `==`, so an equal spec in the list is matched even when the SKU holds a
            // different instance.
            currentSku.colourSpec?.let {
                setSelectedColourSpec(it)
            }
        }
        type = productDetails.optString(TYPE)

        // This array and each array block below follow the same rule: the field is replaced with a
        // newly built list when the key is present, and non-object entries are dropped.
        val priceBandsJsonArray = productDetails.optJSONArray(PRICE_BANDS)
        priceBandsJsonArray?.let { jsonArray ->
            val bands = arrayListOf<NewPriceBand>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val priceBand = NewPriceBand()
                    priceBand.parse(it)
                    bands.add(priceBand)
                }
            }
            priceBands = bands
        }

        val legsJsonArray = productDetails.optJSONArray(LEGS)
        legsJsonArray?.let { jsonArray ->
            val legs = arrayListOf<NewLeg>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val leg = NewLeg()
                    leg.parse(it)
                    legs.add(leg)
                }
            }
            this.legs = legs
        }

        val moreFromRangeJsonArray = productDetails.optJSONArray(MORE_FROM_RANGE)
        moreFromRangeJsonArray?.let {
            val moreFromRangeList = mutableListOf<NewMoreFromRange>()
            for (index in 0 until it.length()) {
                val moreFromRangeObj = it.optJSONObject(index)
                moreFromRangeObj?.let {
                    val moreFromRange = NewMoreFromRange()
                    moreFromRange.parse(it)
                    moreFromRangeList.add(moreFromRange)
                }
            }
            this.moreFromRangeList = moreFromRangeList
        }

        val deliveriesJsonArray = productDetails.optJSONArray(DELIVERIES)
        deliveriesJsonArray?.let {
            val deliveriesList = mutableListOf<Delivery>()
            for (index in 0 until it.length()) {
                val deliveriesObj = it.optJSONObject(index)
                deliveriesObj?.let {
                    val delivery = Delivery()
                    delivery.parse(it)
                    deliveriesList.add(delivery)
                }
            }
            this.deliveriesList = deliveriesList
        }

        val deliverySummariesJsonArray = productDetails.optJSONArray(DELIVERY_SUMMARY)
        deliverySummariesJsonArray?.let {
            val deliverySummaries = mutableListOf<DeliverySummary>()
            for (index in 0 until it.length()) {
                val deliverySummaryObj = it.optJSONObject(index)
                deliverySummaryObj?.let {
                    val deliverySummary = DeliverySummary()
                    deliverySummary.parse(it)
                    deliverySummaries.add(deliverySummary)
                }
            }
            this.deliverySummaries = deliverySummaries
        }

        // The product `id` parsed above is passed in, so `id` must be assigned before this point.
        val additionalServicesJsonObject = productDetails.optJSONObject(ADDITIONAL_SERVICES)
        additionalServicesJsonObject?.let {
            val additionalServices = NewAdditionalServices()
            additionalServices.parse(it, id)
            this.additionalServices = additionalServices
        }

        val mediaJsonObject = productDetails.optJSONObject(MEDIA)
        mediaJsonObject?.let {
            val productMedia = ProductMedia()
            productMedia.parse(it)
            media = productMedia
        }

        // `apply` runs `parse` on the new instance before it is assigned, so the field never holds
        // a half-parsed object from this call.
        val productDetailsGranularJsonObject = productDetails.optJSONObject(DETAILS)
        productDetailsGranularJsonObject?.let {
            productDetailsGranular = NewProductDetailsGranular().apply {
                parse(it)
            }
        }

        val setElementsGranularJsonArray = productDetails.optJSONArray(SET_ELEMENTS)
        setElementsGranularJsonArray?.let {
            val setElementsGranularList = mutableListOf<NewSetElementsGranular>()
            for (index in 0 until it.length()) {
                val setElementsGranularObj = it.optJSONObject(index)
                setElementsGranularObj?.let {
                    val setElementsGranular = NewSetElementsGranular()
                    setElementsGranular.parse(it)
                    setElementsGranularList.add(setElementsGranular)
                }
            }
            this.setElementsGranularList = setElementsGranularList
        }
        // This check reads the field rather than the local list, so a `setElementsGranularList`
        // left from earlier still enables the override when this payload has no `setElements`
        // array.
        if (setElementsGranularList.isNotEmpty()) {
            // `setInformation` replaces the granular product information only when it is
            // non-empty; an absent key gives an empty string and leaves the existing text.
            var setInformation = productDetails.optString(SET_INFORMATION)
            if (setInformation.isNotEmpty()) {
                productDetailsGranular.productInformation = setInformation
            }
        }

        val headingTypesJsonArray = productDetails.optJSONArray(HEADING_TYPES)
        headingTypesJsonArray?.let { jsonArray ->
            val headingTypes = arrayListOf<NewHeadingType>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val headingType = NewHeadingType()
                    headingType.parse(it)
                    headingTypes.add(headingType)
                }
            }
            this.headingTypes = headingTypes
        }

        val promotionalFeaturesJsonArray = productDetails.optJSONArray(PROMOTIONAL_FEATURES)
        promotionalFeaturesJsonArray?.let { jsonArray ->
            val promotionalFeatures = arrayListOf<NewPromotionalFeature>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val promotionalFeature = NewPromotionalFeature()
                    promotionalFeature.parse(it)
                    promotionalFeatures.add(promotionalFeature)
                }
            }
            this.promotionalFeatures = promotionalFeatures
        }

        val bundleProductsJsonArray = productDetails.optJSONArray(BUNDLE_PRODUCTS)
        bundleProductsJsonArray?.let { jsonArray ->
            val bundleProducts = arrayListOf<NewBundleProduct>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val bundleProduct = NewBundleProduct()
                    bundleProduct.parse(it)
                    bundleProducts.add(bundleProduct)
                }
            }
            this.bundleProducts = bundleProducts
        }

        displaySpecialOffer = productDetails.optString(DISPLAY_SPECIAL_OFFER)
        nonPromoMessage = productDetails.optString(NON_PROMO_MESSAGE)
        val specialOfferBundlesJsonArray = productDetails.optJSONArray(SPECIAL_OFFER_BUNDLES)
        specialOfferBundlesJsonArray?.let { jsonArray ->
            val specialOfferBundles = arrayListOf<NewSpecialOfferBundles>()
            for (index in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(index)
                jsonObject?.let {
                    val specialOfferBundle = NewSpecialOfferBundles()
                    specialOfferBundle.parse(it)
                    specialOfferBundles.add(specialOfferBundle)
                }
            }
            this.specialOfferBundles = specialOfferBundles
        }
        val crumbsJsonArray = productDetails.optJSONArray(CRUMBS)
        crumbsJsonArray?.let {
            val crumbs = mutableListOf<Crumbs>()
            for (index in 0 until it.length()) {
                val crumbsObj = it.optJSONObject(index)
                crumbsObj?.let {
                    val crumb = Crumbs()
                    crumb.parse(it)
                    crumbs.add(crumb)
                }
            }
            this.crumbs = crumbs
        }

        val defaultCategoryJsonObject = productDetails.optJSONObject(DEFAULT_CATEGORY)
        defaultCategoryJsonObject?.let {
            defaultCategory = DefaultCategory()
            defaultCategory!!.parse(it)
        }

        // Both values are read only when the dynamic attributes object exists; otherwise
        // `subBrand` and `productTypeDynamic` keep their previous values.
        val dynamicAttributes = productDetails.optJSONObject(DYNAMIC_ATTRIBUTES)
        dynamicAttributes?.let {
            subBrand = it.optString(SUB_BRAND)
            productTypeDynamic = it.optString(PRODUCT_TYPE_DYNAMIC)
            // When the first product-type key is missing or empty, the second key is tried; if
            // both are empty the field ends up as an empty string.
            if (productTypeDynamic.isEmpty()) {
                productTypeDynamic = it.optString(PRODUCT_TYPE_DYNAMIC_PROD)
            }
        }
        // Computed last so it reflects the final `skus`. It is true when no SKU reports
        // `isAvailable()`, which includes the case of an empty SKU list. For example, three SKUs
        // that are all unavailable give true.
        isOutOfStock = skus.asSequence().filter {
            it.availability.isAvailable()
        }.toList().isEmpty()
    }

    // Case-insensitive match of `type` against the `ASAF` constant, so "ASAF" and "asaf" both
    // qualify.
    val isASAFProduct: Boolean get() {
        return type.equals(ASAF, ignoreCase = true)
    }

    val isBundle: Boolean get() {
        return bundleProducts.isNotEmpty()
    }

    // With one colour or none there is nothing to choose, so the result is true. With more than
    // one colour it is true only if some spec has `selectedColor` set.
    val isColourSelected: Boolean get() {
        if (isColoursAvailable) {
            return colourSpecs.firstOrNull { it.selectedColor }?.selectedColor ?: false
        }
        return true
    }

    // Requires at least two colour specs; a single colour does not count as a choice.
    val isColoursAvailable: Boolean get() {
        return colourSpecs.size > 1
    }

    // True for the `M2M` type, compared ignoring case, or for any ASAF product.
    val isMobileOnly: Boolean get() {
        return type.equals(M2M, ignoreCase = true) || isASAFProduct
    }

    // Unlike the other type checks, this comparison is case-sensitive.
    val isMultiProduct get() = type == MULTIPRODUCT

    /**
     * Both colour and size need to be available
     */
    fun isProductWithColourAndSizeAvailable(colour: String): Boolean {
        // Returns true on the first SKU whose non-blank colour equals `colour` exactly, whose
        // `stockLevel` is above 0 and whose size matches `currentSize.description`. With no
        // current size, every size matches; for example, with `currentSize` null, any in-stock SKU
        // of the given colour returns true.
        skus.forEach { sku ->
            val isSizeMatch = currentSize?.let {
                it.description == sku.size
            } ?: true
            val colorName = sku.color
            if (colorName.isNotBlank() && colorName == colour && sku.availability.stockLevel > 0 && isSizeMatch) {
                return true
            }
        }

        return false
    }

    // A product counts as a range if it has set elements or more-from-range entries; either list
    // alone is enough.
    val isRange: Boolean get() {
        return setElementsGranularList.isNotEmpty() || moreFromRangeList.isNotEmpty()
    }

    // Case-insensitive comparison against the `RETIRED` constant, so a null or empty
    // `lifeCycleState` gives false.
    val isRetired: Boolean get() {
        return RETIRED.equals(lifeCycleState, ignoreCase = true)
    }

    // True when there are no sizes to choose from, or when a size has been chosen. The second
    // `isSizesAvailable` test is redundant, but it means the getter is evaluated twice.
    val isSizeSelected: Boolean get() {
        return !isSizesAvailable || (isSizesAvailable && currentSize != null)
    }

    // True only when there are at least two SKUs and at least one has a non-empty size.
    // `TextUtils.isEmpty` treats null as empty, so a single sized SKU gives false.
    val isSizesAvailable: Boolean get() {
        skus.forEach {
            if (!TextUtils.isEmpty(it.size) && skus.size > 1) {
                return true
            }
        }
        return false
    }

    // Sets the flag on every spec, clearing it on all the others, so after this call at most the
    // specs equal to `colorSpec` are selected.
    fun setSelectedColourSpec(colorSpec: ColourSpec) {
        colourSpecs.forEach {
            it.selectedColor = it == colorSpec
        }
    }

    // Copies the current size description into each "Dimensions…" attribute of the first feature.
    // It expects `featuresList` to be non-empty and each attribute `name` to be non-null, since
    // both are read without checks.
    fun updateProductFeatureWithSize() {
        val featureGranular = productDetailsGranular.featuresList[0]
        for (attributeGranular in featureGranular.attributesList) {
            if (attributeGranular.name!!.startsWith("Dimensions")) {
                // The attribute keeps its old value when no size is selected or the description is
                // empty.
                if (!TextUtils.isEmpty(currentSize?.description)) {
                    attributeGranular.value = currentSize?.description
                }
            }
        }
    }

    // Does nothing unless a SKU's `id` equals `displayCode`. On a match, it makes that SKU
    // current, re-marks the colour selection and rebuilds `currentSize` from the SKU.
    fun updateProductSkuByDisplayCode(displayCode: String) {
        skus.firstOrNull { it.id == displayCode }?.let {
            currentSku = it

            // Selection here matches each spec's `description` against the SKU's colour text,
            // unlike `setSelectedColourSpec`, which compares whole specs. The same spec objects
            // are then copied into a new list that replaces `colourSpecs`.
            val colours = ArrayList<ColourSpec>(colourSpecs.size)
            colourSpecs.forEach {
                it.selectedColor = it.description == currentSku.color
                colours.add(it)
            }
            colourSpecs = colours

            // A new `Size` is built from the current SKU and replaces any previously chosen size.
            currentSize = Size().apply {
                sku = currentSku.id
                // The stock level is stored as its decimal text, so a level of 5 becomes "5".
                availability = currentSku.availability.stockLevel.toString() + ""
                code = currentSku.code
                description = currentSku.size
                accessibilityDescription = currentSku.size
                price = currentSku.price.now
                availabilityMessage = currentSku.availability.message
            }
        }
    }

    // Rebuilds an instance by reading the Parcel in exactly the order `writeToParcel` writes it.
    // Each argument is in constructor parameter order, so adding or reordering a field means
    // changing the constructor, this reader and the writer together.
    class Creator : Parcelable.Creator<NewProductDetails> {

        /**
         * Null strings read back become "" for non-null fields, while `code`, `defaultSku` and
         * `seoURL` keep null. Booleans are read as ints, with any non-zero value meaning true.
         */
        override fun createFromParcel(source: Parcel) =
            NewProductDetails(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readDouble(),
                source.readInt(),
                source.readLong(),
                Price.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                source.readInt(),
                source.readString(),
                source.readInt() != 0,
                SpecialOffer.CREATOR.createFromParcel(source),
                ArrayList<NewSkuGranular>().apply {
                    // Lists without a null flag are read as a count followed by that many
                    // elements.
                    repeat(source.readInt()) { add(NewSkuGranular.CREATOR.createFromParcel(source)) }
                },
                source.readString() ?: "",
                if (source.readInt() == 0) {
                    null
                } else {
                    // A nullable list was written as a presence flag, then a size, then the
                    // elements; a 0 flag means null, and no size is read in that case.
                    val priceBandSize = source.readInt()
                    val priceBands = ArrayList<NewPriceBand>(priceBandSize)
                    repeat(priceBandSize) { priceBands.add(NewPriceBand.CREATOR.createFromParcel(source)) }
                    priceBands
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    val legSize = source.readInt()
                    val legs = ArrayList<NewLeg>(legSize)
                    repeat(legSize) { legs.add(NewLeg.CREATOR.createFromParcel(source)) }
                    legs
                },
                ArrayList<NewMoreFromRange>().apply {
                    repeat(source.readInt()) { add(NewMoreFromRange.CREATOR.createFromParcel(source)) }
                },
                ArrayList<Delivery>().apply {
                    repeat(source.readInt()) { add(Delivery.CREATOR.createFromParcel(source)) }
                },
                ArrayList<DeliverySummary>().apply {
                    repeat(source.readInt()) { add(DeliverySummary.CREATOR.createFromParcel(source)) }
                },
                NewAdditionalServices.CREATOR.createFromParcel(source),
                ProductMedia.CREATOR.createFromParcel(source),
                parcelableCreator<NewProductDetailsGranular>().createFromParcel(source),
                ArrayList<NewSetElementsGranular>().apply {
                    repeat(source.readInt()) { add(NewSetElementsGranular.CREATOR.createFromParcel(source)) }
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    val headingTypeSize = source.readInt()
                    val headingTypes = ArrayList<NewHeadingType>(headingTypeSize)
                    repeat(headingTypeSize) { headingTypes.add(NewHeadingType.CREATOR.createFromParcel(source)) }
                    headingTypes
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    val promotionalFeatureSize = source.readInt()
                    val promotionalFeatures = ArrayList<NewPromotionalFeature>(promotionalFeatureSize)
                    repeat(promotionalFeatureSize) {
                        promotionalFeatures.add(parcelableCreator<NewPromotionalFeature>().createFromParcel(source))
                    }
                    promotionalFeatures
                },
                ArrayList<NewBundleProduct>().apply {
                    repeat(source.readInt()) { add(NewBundleProduct.CREATOR.createFromParcel(source)) }
                },
                ArrayList<ColourSpec>().apply {
                    repeat(source.readInt()) { add(ColourSpec.CREATOR.createFromParcel(source)) }
                },
                NewSkuGranular.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) {
                    null
                } else {
                    Size.CREATOR.createFromParcel(source)
                },
                source.readString() ?: "",
                source.readString() ?: "",
                ArrayList<NewSpecialOfferBundles>().apply {
                    repeat(source.readInt()) { add(NewSpecialOfferBundles.CREATOR.createFromParcel(source)) }
                },
                mutableListOf<Crumbs>().apply {
                    // The count is read once, when the range is built. Each crumb is read with
                    // `readParcelable` to match `writeParcelable` on the writer side, and a null
                    // element is skipped rather than added.
                    for (index in 0 until source.readInt()) {
                        source.readParcelable<Crumbs>(NewProductDetails::class.java.classLoader)?.let {
                            add(it)
                        }
                    }
                },
                source.readInt() != 0,
                if (source.readInt() == 0) {
                    null
                } else {
                    DefaultCategory.CREATOR.createFromParcel(source)
                },
                source.readString() ?: "",
                source.readString() ?: "",
                source.readInt() != 0,
                source.readString() ?: ""
            )

        /**
         * Required by `Parcelable.Creator`; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<NewProductDetails>(size)
    }

    // Holds the JSON keys and type and lifecycle values read by `parse` and the type checks, plus
    // the static `CREATOR`.
    companion object {
        private const val PRODUCT_ID = "productId"
        private const val TITLE = "title"
        private const val LIFE_CYCLE_STATE = "lifeCycleState"
        private const val AVERAGE_RATING = "averageRating"
        private const val NUMBER_OF_REVIEWS = "numberOfReviews"
        private const val RELEASE_DATE_TIMESTAMP = "releaseDateTimestamp"
        private const val BRAND_NAME = "name"
        private const val BRAND = "brand"

        private const val PRICE = "price"
        private const val CODE = "code"
        private const val DEFAULT_SKU = "defaultSku"
        private const val STORE_ONLY = "storeOnly"
        private const val AGE_RESTRICTION = "ageRestriction"
        private const val SEO_URL = "seoURL"
        private const val IS_FBL = "isFBL"
        private const val EMAIL_ME_WHEN_AVAILABLE = "emailMeWhenAvailable"
        private const val SPECIAL_OFFERS = "specialOffers"
        private const val SKUS = "skus"
        private const val TYPE = "type"
        private const val PRICE_BANDS = "priceBands"
        private const val LEGS = "legs"
        private const val MORE_FROM_RANGE = "moreFromRange"
        private const val DELIVERIES = "deliveries"
        private const val DELIVERY_SUMMARY = "deliverySummary"
        private const val ADDITIONAL_SERVICES = "additionalServices"
        private const val MEDIA = "media"
        private const val DETAILS = "details"
        private const val SET_INFORMATION = "setInformation"
        private const val SET_ELEMENTS = "setElements"
        private const val HEADING_TYPES = "headingTypes"
        private const val PROMOTIONAL_FEATURES = "promotionalFeatures"
        private const val BUNDLE_PRODUCTS = "bundleProducts"
        private const val DISPLAY_SPECIAL_OFFER = "displaySpecialOffer"
        private const val NON_PROMO_MESSAGE = "nonPromoMessage"
        private const val SPECIAL_OFFER_BUNDLES = "specialOfferBundles"
        private const val CRUMBS = "crumbs"
        private const val DYNAMIC_ATTRIBUTES = "dynamicAttributes"
        private const val SUB_BRAND = "subbrand"
        private const val PRODUCT_TYPE_DYNAMIC = "producttype1"
        private const val PRODUCT_TYPE_DYNAMIC_PROD= "beautyproducttype"
        private const val ASAF = "asaf"
        private const val M2M = "m2m"
        private const val DEFAULT_CATEGORY = "defaultCategory"
        private const val RETIRED = "RETIRED"
        private const val MULTIPRODUCT = "multiproduct"

        @JvmField
        val CREATOR: Parcelable.Creator<NewProductDetails> = Creator()
    }

    // Returns 0, so no special content such as file descriptors is declared.
    override fun describeContents() = 0

    // The write order defines the Parcel layout that `Creator.createFromParcel` reads back, so
    // both must be changed together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(lifeCycleState)
            writeDouble(averageRating)
            writeInt(numberOfReviews)
            writeLong(releaseDateTimestamp)
            price.writeToParcel(this, flags)
            writeString(code)
            writeString(defaultSku)
            // Booleans are written as 1 or 0 ints, matching the `!= 0` reads in the Creator.
            writeInt(if (isStoreOnly) 1 else 0)
            writeInt(ageRestriction)
            writeString(seoURL)
            writeInt(if (isFBL) 1 else 0)
            specialOffer.writeToParcel(this, flags)
            writeInt(skus.size)
            for (value in skus) {
                value.writeToParcel(this, flags)
            }
            writeString(type)
            // Nullable lists are written as a 0 flag for null, or as 1 followed by the size and
            // then each element, so the reader can tell null apart from empty.
            if (priceBands == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceBands?.size?.let { writeInt(it) }
                priceBands?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (legs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                legs?.size?.let { writeInt(it) }
                legs?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(moreFromRangeList.size)
            for (value in moreFromRangeList) {
                value.writeToParcel(this, flags)
            }
            writeInt(deliveriesList.size)
            for (value in deliveriesList) {
                value.writeToParcel(this, flags)
            }
            writeInt(deliverySummaries.size)
            for (value in deliverySummaries) {
                value.writeToParcel(this, flags)
            }
            additionalServices.writeToParcel(this, flags)
            media.writeToParcel(this, flags)
            productDetailsGranular.writeToParcel(this, flags)
            writeInt(setElementsGranularList.size)
            for (value in setElementsGranularList) {
                value.writeToParcel(this, flags)
            }
            if (headingTypes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                headingTypes?.size?.let { writeInt(it) }
                headingTypes?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (promotionalFeatures == null) {
                writeInt(0)
            } else {
                writeInt(1)
                promotionalFeatures?.size?.let { writeInt(it) }
                promotionalFeatures?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(bundleProducts.size)
            for (value in bundleProducts) {
                value.writeToParcel(this, flags)
            }
            writeInt(colourSpecs.size)
            for (value in colourSpecs) {
                value.writeToParcel(this, flags)
            }
            currentSku.writeToParcel(this, flags)
            // `currentSize` uses the same presence flag, without a size, because it is a single
            // object.
            if (currentSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                currentSize?.writeToParcel(this, flags)
            }
            writeString(displaySpecialOffer)
            writeString(nonPromoMessage)
            writeInt(specialOfferBundles.size)
            for (value in specialOfferBundles) {
                value.writeToParcel(this, flags)
            }
            // Crumbs are written with `writeParcelable` rather than their own `writeToParcel`, so
            // the reader must use `readParcelable` with a class loader.
            writeInt(crumbs.size)
            for (value in crumbs) {
                writeParcelable(value, flags)
            }
            writeInt(if(emailMeWhenAvailable) 1 else 0)
            if (defaultCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                defaultCategory?.writeToParcel(this, flags)
            }
            // The last four fields come after `defaultCategory`, in the same order as the final
            // four constructor parameters.
            writeString(brandName)
            writeString(subBrand)
            writeInt(if(isOutOfStock) 1 else 0)
            writeString(productTypeDynamic)
        }
    }
}
