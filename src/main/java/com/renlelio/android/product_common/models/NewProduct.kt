/*
 * Holds one product list item and fills it in three ways: by Gson through the field annotations,
 * by parse for product JSON, and by parseFromCards for card JSON that carries variants. Both
 * parsers write fields in place on the same instance. Scalar fields whose key is absent are reset
 * to "", false or 0, while nested objects, arrays and an absent rating keep their earlier values.
 * Computed getters then flatten nested nullable parts into non-null strings and flags for callers.
 * Parcelize lets the instance be passed between Android components as a Parcelable.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.google.gson.Gson
import com.renlelio.android.core.models.fennoTia.Energy
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.product.FutureAvailability
import com.renlelio.android.core.models.product.PreOrder
import com.renlelio.android.core.models.product.ProductAvailability
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.ArrayList
import java.util.Locale

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Instrumented
@Parcelize
class NewProduct(
    @field:SerializedName(PROMO_MESSAGES)
    var promoMessages: PromoMessages? = PromoMessages(),
    @field:SerializedName(DISPLAY_SPECIAL_OFFER)
    var displaySpecialOffer: String? = "",
    @field:SerializedName(NON_PROMO_MESSAGE)
    var nonPromoMessage: String? = "",
    @field:SerializedName(ADDITIONAL_SERVICES)
    var additionalServices: List<String>? = listOf(),
    @field:SerializedName(COLOR_SWATCHES)
    var colorSwatches: List<NewColorSwatch>? = listOf(),
    @field:SerializedName(COLOR_SWATCH_SELECTED)
    var colorSwatchSelected: Int? = 0,
    @field:SerializedName(PRICE)
    var price: Price? = Price(),
    @field:SerializedName(FABRIC)
    var fabric: String? = "",
    @field:SerializedName(BRAND)
    var brand: String? = "",
    @field:SerializedName(COMPARE)
    var isCompare: Boolean? = false,
    @field:SerializedName(AVAILABILITY_MESSAGE)
    var availabilityMessage: String? = "",
    @field:SerializedName(EMAIL_ME_WHEN_AVAILABLE)
    var isEmailMeWhenAvailable: Boolean? = false,
    @field:SerializedName(OUT_OF_STOCK)
    var isOutOfStock: Boolean? = false,
    @field:SerializedName(IMAGE)
    var image: String? = "",
    @field:SerializedName(REVIEWS)
    var reviews: Int? = 0,
    @field:SerializedName(AVERAGE_RATING)
    var averageRating: Double? = 0.0,
    @field:SerializedName(value = TITLE, alternate = [PRODUCT_TITLE])
    var title: String? = "",
    @field:SerializedName(TYPE)
    var type: String? = "",
    @field:SerializedName(PRODUCT_ID)
    var productId: String = "",
    @field:SerializedName(DEFAILT_SKU_ID)
    var defaultSkuId: String? = "",
    @field:SerializedName(CODE)
    var code: String? = "",
    @field:SerializedName(PRODUCT_SET)
    var isProductSet: Boolean? = false,
    @field:SerializedName(CATEGORY_ID)
    var categoryId: String? = "",
    @field:SerializedName(MULTI_SKU)
    var isElmeLia: Boolean? = false,
    @field:SerializedName(DYNAMIC_ATTRS)
    var dynamicAttrs: DynamicAttrs? = null,
    @field:SerializedName("customEventID")
    var customEventID: String? = null,
    @field:SerializedName(IS_IN_STORE_ONLY)
    var isInStoreOnly: Boolean? = false,
    @field:SerializedName(FUTURE_RELEASE)
    var futureRelease: Boolean? = false,
    @field:SerializedName("fabricByLength")
    var fabricByLength: Boolean = false,
    @field:SerializedName("isMadeToMeasure")
    var isMadeToMeasure: Boolean = false,
    @field:SerializedName("isBundle")
    var isBundle: Boolean = false,
    @field:SerializedName("isOutlet")
    val isOutlet: Boolean = false,
    @field:SerializedName(IS_AVAILABLE_TO_ORDER)
    var isAvailableToOrder: Boolean? = false,
    @field:SerializedName(CUSTOMER_NOTIFIABLE_EVENTS)
    var customerNotifiableEvents: CustomerNotifiableEvents? = null,
    @field:SerializedName(AVAILABILITY)
    var productAvailability: ProductAvailability? = null,
    @field:SerializedName(ALTERNATIVE_IMAGES)
    var alternativeImages: List<String>? = listOf(),
    @field:SerializedName(IS_SPONSORED_PRODUCT)
    var isSponsoredProduct: Boolean? = false,
    @field:SerializedName(SPONSORED_PRODUCT_AD_ID)
    var sponsoredProductAdvertId: String? = null,
    @field:SerializedName(ENERGY)
    var energy: Energy? = null,
    @field:SerializedName("shipFromStore")
    val shipFromStore: Boolean? = false,
    var calraTorTitle: String = "",
    var calraTorMessage: String = ""
) : Parcelable {

    // Derived on every read from colorSwatches and colorSwatchSelected, so it has no state to put
    // in the parcel. getOrNull gives null for an index out of range; for example, an index of 3
    // with two swatches yields null instead of throwing.
    @IgnoredOnParcel
    private val selectedColorSwatch: NewColorSwatch?
        get() = colorSwatches?.let { itColorSwatches ->
            return itColorSwatches.getOrNull(colorSwatchSelected ?: 0)
        }

    override fun describeContents(): Int {
        return 0
    }

    // Gives "" when the availability object or its futureAvailability part is missing; parse
    // builds both from the availability JSON object.
    val availToOrderFromMessage: String
        get() = productAvailability?.let { itAvailability ->
            itAvailability.futureAvailability?.let { itFutureAvailability ->
                itFutureAvailability.availableToOrderFromMessage
            }
        } ?: ""

    // Comparing with true gives a plain Boolean, and a missing events object gives false.
    val backInStock: Boolean
        get() = customerNotifiableEvents?.let { itEvents ->
            itEvents.backInStock == true
        } ?: false

    // The return inside the inner let leaves the getter at once with the value, so the trailing ""
    // is reached only when dynamicAttrs is null. The four disrupter getters below use the same
    // pattern.
    val disrupterBlockAdId: String
        get() = dynamicAttrs?.let { itDynamicAttrs ->
            itDynamicAttrs.disrupterBlockAdId?.let { itDisrupterBlockAdId ->
                return itDisrupterBlockAdId
            }
        } ?: ""

    val disrupterBlockCTAAccessibility: String
        get() = dynamicAttrs?.let { itDynamicAttrs ->
            itDynamicAttrs.disrupterBlockCTAAccessibility?.let { itDisrupterBlockCTAAccessibility ->
                return itDisrupterBlockCTAAccessibility
            }
        } ?: ""

    val disrupterBlockCTAFlag: String
        get() = dynamicAttrs?.let { itDynamicAttrs ->
            itDynamicAttrs.disrupterBlockCTAFlag?.let { itDisrupterBlockCTAFlag ->
                return itDisrupterBlockCTAFlag
            }
        } ?: ""

    val disrupterBlockCTAText: String
        get() = dynamicAttrs?.let { itDynamicAttrs ->
            itDynamicAttrs.disrupterBlockCTAText?.let { itDisrupterBlockCTAText ->
                return itDisrupterBlockCTAText
            }
        } ?: ""

    val disrupterBlockCampaignName: String
        get() = dynamicAttrs?.let { itDynamicAttrs ->
            itDynamicAttrs.disrupterBlockCampaignName?.let { itDisrupterBlockCampaignName ->
                return itDisrupterBlockCampaignName
            }
        } ?: ""

    val newlyInStock: Boolean
        get() = customerNotifiableEvents?.let { itEvents ->
            itEvents.newlyInStock == true
        } ?: false

    val onPreorderLaunch: Boolean
        get() = customerNotifiableEvents?.let { itEvents ->
            itEvents.onPreorderLaunch == true
        } ?: false

    val onRelease: Boolean
        get() = customerNotifiableEvents?.let { itEvents ->
            itEvents.onRelease == true
        } ?: false

    // The value comes from the beautyproducttype key when parse builds dynamicAttrs; with no
    // dynamic attributes this is "".
    val productType: String
        get() {
             dynamicAttrs?.let { itDynamicAttrs ->
                 itDynamicAttrs.productType?.let { itProductType ->
                     return itProductType
                 }
             }
            return ""
        }
    // Prefers the SKU of the selected swatch and falls back to code. For example, with swatches
    // [A(sku "1"), B(sku "2")] and colorSwatchSelected 1 it returns "2"; with colorSwatchSelected
    // 5 there is no swatch, so it returns code, or "" if code is null.
    val skuId: String
        get() {
            this.selectedColorSwatch?.let { itColorSwatch ->
                itColorSwatch.skuId?.let { itSkuId ->
                    return itSkuId
                }
            }
            return code ?: ""
        }

    // Same shape as availToOrderFromMessage, but read from the preOrder part of the availability.
    val streetDateMessage: String
        get() = productAvailability?.let { itAvailability ->
            itAvailability.preOrder?.let { itPreOrder ->
                itPreOrder.streetDateMessage
            }
        } ?: ""

    // Overwrites this instance from product JSON. org.json opt calls never throw on absent keys:
    // optString gives "", optBoolean gives false and optInt gives 0. Nested objects and arrays are
    // replaced only when present, so a partial object leaves the earlier price, swatches, promos,
    // dynamic attributes, availability, images and energy in place.
    fun parse(product: JSONObject) {
        productId = product.optString(PRODUCT_ID)
        defaultSkuId = product.optString(DEFAILT_SKU_ID)
        type = product.optString(TYPE)
        brand = product.optString(BRAND)
        title = product.optString(TITLE)
        code = product.optString(CODE)
        // optDouble returns NaN for an absent or non-numeric value. The NaN check keeps the
        // earlier rating (0.0 by default) instead of storing NaN.
        val optDouble = product.optDouble(AVERAGE_RATING)
        if (!java.lang.Double.isNaN(optDouble)) {
            averageRating = optDouble
        }
        reviews = product.optInt(REVIEWS)
        image = product.optString(IMAGE)
        isOutOfStock = product.optBoolean(OUT_OF_STOCK)
        isInStoreOnly = product.optBoolean(IS_IN_STORE_ONLY)
        futureRelease = product.optBoolean(FUTURE_RELEASE)
        isEmailMeWhenAvailable = product.optBoolean(EMAIL_ME_WHEN_AVAILABLE)
        availabilityMessage = product.optString(AVAILABILITY_MESSAGE)
        isCompare = product.optBoolean(COMPARE)
        fabric = product.optString(FABRIC)

        product.optJSONObject(PRICE)?.let { itPriceObject ->
            val price = Price()
            price.parse(itPriceObject)
            this.price = price
        }

        // Elements that are not objects are skipped, so the list can be shorter than the array,
        // and colorSwatchSelected indexes this filtered list. For example, [obj, 5, obj] gives two
        // swatches, and index 2 then yields no selected swatch.
        product.optJSONArray(COLOR_SWATCHES)?.let { itColorSwatchesArr ->
            val colorSwatches = ArrayList<NewColorSwatch>()
            for (i in 0 until itColorSwatchesArr.length()) {
                itColorSwatchesArr.optJSONObject(i)?.let {
                    val newColorSwatch = NewColorSwatch()
                    newColorSwatch.parseJSON(it)
                    colorSwatches.add(newColorSwatch)
                }
            }
            this.colorSwatches = colorSwatches
        }

        customEventID = product.optString(CUSTOM_EVENT_ID)
        // Defaults to 0, the first swatch. skuId relies on this index.
        colorSwatchSelected = product.optInt(COLOR_SWATCH_SELECTED, 0)

        // Each array index adds one string, so this list is replaced whole rather than merged with
        // an earlier one.
        product.optJSONArray(ADDITIONAL_SERVICES)?.let { itAdditionalServicesObj ->
            val additionalServices = ArrayList<String>()
            for (i in 0 until itAdditionalServicesObj.length()) {
                additionalServices.add(itAdditionalServicesObj.optString(i))
            }
            this.additionalServices = additionalServices
        }

        product.optJSONObject(PROMO_MESSAGES)?.let { itPromoMessage ->
            val promoMessages = PromoMessages()
            promoMessages.parse(itPromoMessage)
            this.promoMessages = promoMessages
        }

        displaySpecialOffer = product.optString(DISPLAY_SPECIAL_OFFER)
        nonPromoMessage = product.optString(NON_PROMO_MESSAGE)
        isProductSet = product.optBoolean(PRODUCT_SET)
        categoryId = product.optString(CATEGORY_ID)

        // All seven values default to "" when their keys are absent, which matches the non-null
        // String fields of DynamicAttrs.
        product.optJSONObject(DYNAMIC_ATTRS)?.let { itDynamicAttributes ->
            val productType = itDynamicAttributes.optString(BEAUTY_PRODUCT_TYPE, "")
            val isViewInRoomAvailable = itDynamicAttributes.optString(IS_VIEW_IN_ROOM_AVAILABLE)

            val disrupterBlockCTAText =
                itDynamicAttributes.optString(DISRUPTER_BLOCK_CTA_TEXT)
            val disrupterBlockCampaignName =
                itDynamicAttributes.optString(DISRUPTER_BLOCK_CAMPAIGN_NAME)
            val disrupterBlockAdId = itDynamicAttributes.optString(DISRUPTER_BLOCK_AD_ID)
            val disrupterBlockCTAAccessibility =
                itDynamicAttributes.optString(DISRUPTER_BLOCK_CTA_ACCESSIBILITY)
            val disrupterBlockCTAFlag = itDynamicAttributes.optString(DISRUPTER_BLOCK_CTA_FLAG)
            // The arguments are positional, and the constructor lists the CTA flag before the CTA
            // accessibility text. Reordering these locals or those parameters would silently swap
            // the two values.
            dynamicAttrs = DynamicAttrs(
                productType,
                isViewInRoomAvailable,
                disrupterBlockCTAText,
                disrupterBlockCampaignName,
                disrupterBlockAdId,
                disrupterBlockCTAFlag,
                disrupterBlockCTAAccessibility
            )
        }

        // Each flag defaults to false, so the event getters of the class see false for any key the
        // server omits.
        product.optJSONObject(CUSTOMER_NOTIFIABLE_EVENTS)?.let { customerNotifiableEvent ->
            customerNotifiableEvents =
                CustomerNotifiableEvents(
                    newlyInStock = customerNotifiableEvent.optBoolean(NEWLY_IN_STOCK, false),
                    backInStock = customerNotifiableEvent.optBoolean(BACK_IN_STOCK, false),
                    onPreorderLaunch = customerNotifiableEvent.optBoolean(ON_PREORDER_LAUNCH, false),
                    onRelease = customerNotifiableEvent.optBoolean(ON_RELEASE, false)
                )
        }

        // A ProductAvailability is built whenever the object exists, even if it has neither the
        // preOrder nor the futureAvailability part. In that case both parts are null and the
        // message getters fall back to "".
        product.optJSONObject(AVAILABILITY)?.let { item ->

            val preOrder = item.optJSONObject(PRE_ORDER)?.let { itPreOrder->
                PreOrder(streetDateMessage = itPreOrder.optString(STREET_DATE_MESSAGE))

            }
            val futureAvailability = item.optJSONObject(FUTURE_AVAILABILITY)
                ?.let {
                    FutureAvailability(availableToOrderFromMessage = it.optString(AVAIL_TO_ORDER_MESSAGE))
                }


            productAvailability = ProductAvailability(
                preOrder = preOrder,
                futureAvailability = futureAvailability
            )
        }

        // The list is replaced whole when the array is present; an absent array keeps the earlier
        // images.
        product.optJSONArray(ALTERNATIVE_IMAGES)?.let { itAltImages ->
            val alternativeImage = ArrayList<String>()
            for (i in 0 until itAltImages.length()) {
                itAltImages.optString(i)?.let {
                    alternativeImage.add(it)
                }
            }
            this.alternativeImages = alternativeImage
        }

        product.optJSONObject(ENERGY)?.let { itEnergy ->
            val energy = Energy()
            energy.parse(itEnergy)
            this.energy = energy
        }

        // The advert id becomes "" rather than null when the key is absent, unlike the constructor
        // default of null.
        isSponsoredProduct = product.optBoolean(IS_SPONSORED_PRODUCT)
        sponsoredProductAdvertId = product.optString(SPONSORED_PRODUCT_AD_ID)

        isElmeLia = product.optBoolean(MULTI_SKU)

        isAvailableToOrder = product.optBoolean(IS_AVAILABLE_TO_ORDER)
    }

    // Fills the instance from card JSON, which uses other keys for title, image and review count
    // and carries variants instead of colour swatches. Fields a card lacks, such as code,
    // colorSwatchSelected, dynamic attributes and availability, are left untouched.
    @Throws(JSONException::class)
    fun parseFromCards(card: JSONObject, gson: Gson) {
        title = card.optString(PRODUCT_TITLE)
        productId = card.optString(PRODUCT_ID)
        defaultSkuId = card.optString(DEFAILT_SKU_ID)

        val optDouble = card.optDouble(AVERAGE_RATING)
        if (!java.lang.Double.isNaN(optDouble)) {
            averageRating = optDouble
        }

        card.optJSONObject(PRICE)?.let { itPrice ->
            val price = Price()
            price.parse(itPrice)
            this.price = price
        }
        image = card.optString(DEFAULT_IMAGE_URL)
        reviews = card.optInt(NUMBER_OF_REVIEWS)
        brand = card.optString(BRAND)

        // Promotional messages come as an array here, not as an object as in parse, so
        // PromoMessages has a separate card parser.
        card.optJSONArray(PROMOTIONAL_MESSAGES)?.let { itPromotionalMessage ->
            val promoMessages = PromoMessages()
            promoMessages.parseFromCards(itPromotionalMessage)
            this.promoMessages = promoMessages
        }

        // Several variants can share one colour. The list of colour codes already seen keeps only
        // the first variant per colour, in array order. For example, variant colours [red, blue,
        // red] give two swatches, red then blue. Two null colours count as equal, so only the
        // first of them is kept.
        card.optJSONArray(VARIANTS)?.let { itVariantArr ->
            val colorCodes = ArrayList<Any?>()
            val colorSwatches = ArrayList<NewColorSwatch>()
            for (i in 0 until itVariantArr.length()) {
                // Skips elements that are not objects rather than failing the whole card.
                val variantObj = itVariantArr.optJSONObject(i) ?: continue

                // Serialising the variant back to text lets Gson map it through the annotations of
                // NewColorSwatch.
                val jsonObject = variantObj.toString()
                val colorSwatch =
                    gson.fromJson(jsonObject, NewColorSwatch::class.java)

                // keep only the first variant of each colour
                if (!colorCodes.contains(colorSwatch.color)) {
                    colorSwatches.add(colorSwatch)
                    colorCodes.add(colorSwatch.color)
                }

            }
            this.colorSwatches = colorSwatches
        }

        // Set last and always to "product", so a card-parsed item never matches the disrupter
        // block or PRODUCT_TYPE checks below.
        type = "product"
    }

    // Holds the dynamic attribute strings, all non-null. parse passes "" for any missing key, so
    // callers only need to check for null on the whole object.
    @Parcelize
    class DynamicAttrs constructor(
        @field:SerializedName(BEAUTY_PRODUCT_TYPE)
        var productType: String,
        @field:SerializedName(IS_VIEW_IN_ROOM_AVAILABLE)
        var isViewInRoomAvailable: String,
        @field:SerializedName(DISRUPTER_BLOCK_CTA_TEXT)
        var disrupterBlockCTAText: String,
        @field:SerializedName(DISRUPTER_BLOCK_CAMPAIGN_NAME)
        var disrupterBlockCampaignName: String,
        @field:SerializedName(DISRUPTER_BLOCK_AD_ID)
        var disrupterBlockAdId: String,
        @field:SerializedName(DISRUPTER_BLOCK_CTA_FLAG)
        var disrupterBlockCTAFlag: String,
        @field:SerializedName(DISRUPTER_BLOCK_CTA_ACCESSIBILITY)
        var disrupterBlockCTAAccessibility: String
    ) : Parcelable

    // Each key is used both by the Gson annotations and by the manual parsers, so changing one
    // value changes both paths. PRODUCT_TITLE also serves as the alternate Gson name for title.
    private companion object {
        private const val PROMO_MESSAGES = "promoMessages"
        private const val DISPLAY_SPECIAL_OFFER = "displaySpecialOffer"
        private const val NON_PROMO_MESSAGE = "nonPromoMessage"
        private const val ADDITIONAL_SERVICES = "additionalServices"
        private const val COLOR_SWATCHES = "colorSwatches"
        private const val COLOR_SWATCH_SELECTED = "colorSwatchSelected"
        private const val PRICE = "price"
        private const val FABRIC = "fabric"
        private const val BRAND = "brand"
        private const val COMPARE = "compare"
        private const val AVAILABILITY_MESSAGE = "availabilityMessage"
        private const val EMAIL_ME_WHEN_AVAILABLE = "emailMeWhenAvailable"
        private const val OUT_OF_STOCK = "outOfStock"
        private const val IMAGE = "image"
        private const val REVIEWS = "reviews"
        private const val AVERAGE_RATING = "averageRating"
        private const val TITLE = "title"
        private const val TYPE = "type"
        private const val PRODUCT_ID = "productId"
        private const val DEFAILT_SKU_ID = "defaultSkuId"
        private const val CODE = "code"
        private const val PRODUCT_SET = "isProductSet"
        private const val CATEGORY_ID = "url"
        private const val MULTI_SKU = "elmeLia"
        private const val DYNAMIC_ATTRS = "dynamicAttributes"
        private const val BEAUTY_PRODUCT_TYPE = "beautyproducttype"
        private const val IS_VIEW_IN_ROOM_AVAILABLE = "augmentedrealityimageavailable"
        private const val CUSTOM_EVENT_ID = "customEventIdD"
        private const val IS_IN_STORE_ONLY = "isInStoreOnly"
        private const val FUTURE_RELEASE = "futureRelease"
        private const val DISRUPTER_BLOCK_CTA_TEXT = "disrupterBlockCTAText"
        private const val DISRUPTER_BLOCK_CAMPAIGN_NAME = "disrupterBlockCampaignName"
        private const val DISRUPTER_BLOCK_AD_ID = "disrupterBlockAdId"
        private const val DISRUPTER_BLOCK_CTA_ACCESSIBILITY = "disrupterBlockCTAAccessibility"
        private const val DISRUPTER_BLOCK_CTA_FLAG = "disrupterBlockCTAFlag"
        private const val AVAILABILITY = "availability"
        private const val IS_AVAILABLE_TO_ORDER = "isAvailableToOrder"
        private const val CUSTOMER_NOTIFIABLE_EVENTS = "customerNotifiableEvents"
        private const val ALTERNATIVE_IMAGES = "alternativeImageUrls"
        private const val ENERGY = "energy"
        private const val IS_SPONSORED_PRODUCT = "isSponsoredProduct"
        private const val SPONSORED_PRODUCT_AD_ID = "sponsoredProductAdvertId"
        private const val FUTURE_AVAILABILITY = "futureAvailability"
        private const val AVAIL_TO_ORDER_MESSAGE = "availableToOrderFromMessage"
        private const val PRE_ORDER = "preOrder"
        private const val STREET_DATE_MESSAGE = "streetDateMessage"
        private const val PRODUCT_TITLE = "productTitle"
        private const val DEFAULT_IMAGE_URL = "defaultImageUrl"
        private const val NUMBER_OF_REVIEWS = "numberOfReviews"
        private const val PROMOTIONAL_MESSAGES = "promotionalMessages"
        private const val PRODUCT_TYPE = "asaf"
        private const val DISRUPTER_BLOCK = "disrupterBlock"
        private const val VARIANTS = "variants"
        private const val BACK_IN_STOCK = "backInStock"
        private const val ON_PREORDER_LAUNCH = "onPreorderLaunch"
        private const val NEWLY_IN_STOCK = "newlyInStock"
        private const val ON_RELEASE = "onRelease"
    }

    // True only when the type string read by parse equals DISRUPTER_BLOCK exactly; case matters.
    val isDisrupterBlock: Boolean
        get() = type == DISRUPTER_BLOCK

    // Compares type with the PRODUCT_TYPE value exactly, in the same way as isDisrupterBlock.
    val isASAF: Boolean
        get() = type == PRODUCT_TYPE

    // The brand is lowercased with Locale.ROOT, so any letter case of the brand matches the fixed
    // name, and device locale rules cannot change the result; a null brand gives false.
    val isChanelProduct: Boolean
        get() = brand?.lowercase(Locale.ROOT) == "chanel"

    // The attribute is a string, so "Yes" or "YES" both give true, while "true", "", or missing
    // dynamic attributes give false.
    val isViewInRoomAvailable: Boolean
        get() = dynamicAttrs?.isViewInRoomAvailable?.lowercase(Locale.ROOT) == "yes"
}
