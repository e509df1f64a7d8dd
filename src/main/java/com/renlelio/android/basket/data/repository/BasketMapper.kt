/*
 * Converts basket network responses into the app's BasketData model. Both mapBasketResponse and
 * mapBasketV3Response take the item list from the response and turn each item into a BasketProduct
 * through mapProduct. They can then reorder the products by availability and attach the subtotal,
 * the first trade-in quote from mapQuote and the first basket-level error. The V3 path also draws
 * on the social-proof, wishlist and save-for-later data that arrive next to the basket, while the
 * plain path passes nulls for those. mapProduct holds the per-item rules: type detection, choice
 * of message, per-type information rows and availability mapping.
 */
package com.renlelio.android.basket.data.repository

import app.promo.model.BasketData
import app.promo.model.BasketErrorMessage
import app.promo.model.BasketProduct
import app.promo.model.BasketProductInformation
import app.promo.model.BasketService
import app.promo.model.FennoTia
import app.promo.model.PromoMessage
import app.promo.model.CalraTorLite
import app.promo.model.TradeInQuote
import com.renlelio.android.basket.data.network.dto.basket.BasketError
import com.renlelio.android.basket.data.network.dto.basket.BasketProductResponse
import com.renlelio.android.basket.data.network.dto.basket.BasketResponse
import com.renlelio.android.basket.data.network.dto.basket.BasketV3Response
import com.renlelio.android.basket.data.network.dto.basket.CurrentQuote
import com.renlelio.android.basket.data.network.dto.basket.WishlistLiteResponse
import com.renlelio.android.basket.domain.model.BasketProductType
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus
import com.renlelio.android.product_common.models.toBrand

object BasketMapper {

    /**
     * Maps the plain basket response. It carries no social-proof, wishlist or save-for-later data,
     * so every product gets a null calraTor and a null isOnWishlist, and syriTraCount is always
     * null.
     */
    fun mapBasketResponse(
        response: BasketResponse,
        isBottomDesign: Boolean,
        canShowReservedMessage: Boolean
    ): BasketData {
        // A missing basket gives an empty item list. That yields no products and, below, a false
        // shouldShowReservedMessage.
        val rawItems = response.basket?.items ?: emptyList()

        // Every item receives the full error list, so that mapProduct can pick out the error whose
        // id matches that item.
        val productsList = rawItems.map { dto ->
            mapProduct(dto, calraTor = null, wishlistLiteResponse = null, basketErrors = response.errors)
        }.toMutableList()

        // compareBy gives the sort key, and sortWith keeps equal keys in their original order.
        // Example: [A out of stock, B in stock, C discontinued, D in stock] have keys [1, 0, 2, 0]
        // and end up as [B, D, A, C]. Any status other than the two named ones, including
        // STOCK_LEVEL_DECREASED and DISCOUNTED, shares key 0 with in-stock items.
        if (isBottomDesign) {
            // Unavailable products are moved towards the end of the list
            if (productsList.size > 1) productsList.sortWith(
                compareBy<BasketProduct> { product ->
                    when (product.availabilityStatus) {
                        ProductAvailabilityStatus.OUT_OF_STOCK -> 1
                        ProductAvailabilityStatus.DISCONTINUED -> 2
                        else -> 0
                    }
                }
            )
        }

        // A missing basket or a missing subtotal gives 0.0 rather than null.
        val subTotal = response.basket?.subTotal ?: 0.0
        val tradeInQuote = response.tradeInQuotes?.let { mapQuote(it) }
        // Only the first basket-level error becomes basketErrorMessage. Other errors show up only
        // as a per-item message, and only when their id matches an item in mapProduct.
        val firstError = response.errors.firstOrNull()
        val basketErrorMessage =
            firstError?.let {
                BasketErrorMessage(
                    it.status,
                    it.id,
                    it.message,
                    it.code
                )
            }
        // The reserved message needs both the caller's flag and at least one product, so an empty
        // basket never shows it.
        val showSfl = canShowReservedMessage && productsList.isNotEmpty()

        return BasketData(
            products = productsList,
            subTotal = subTotal,
            tradeInQuote = tradeInQuote,
            basketErrorMessage = basketErrorMessage,
            syriTraCount = null,
            isBottomDesign = isBottomDesign,
            shouldShowReservedMessage = showSfl
        )
    }

    /**
     * Follows the same steps as mapBasketResponse, but the basket is read from basketResponse. The
     * companion responses supply social proof, wishlist state and the save-for-later count.
     */
    fun mapBasketV3Response(
        response: BasketV3Response,
        isBottomDesign: Boolean,
        canShowReservedMessage: Boolean
    ): BasketData {
        val rawItems = response.basketResponse.basket?.items ?: emptyList()

        val productsList = rawItems.map { dto ->
            // Social proof is not shown for products whose name contains one of these brands
            val pair = PremiumBrands.brands.any { brand ->
                (dto.name?.lowercase() ?: "").contains(brand)
            }
            // Takes the first social proof whose product skuId equals this item's productId, and
            // uses only its first message. The text is split on "|": "Popular|20 bought today"
            // gives title "Popular" and message "20 bought today". Text without a pipe puts the
            // whole text in both title and message, and with three parts the middle one is
            // dropped.
            val calraTor =
                response.calraTorLiteResponse?.socialProofs?.firstOrNull { pro ->
                    pro.product.skuId == dto.productId && !pair
                }
                    ?.messages?.firstOrNull()?.let { proMessage ->
                        proMessage.message.split("|").let { list ->
                            CalraTorLite(
                                title = list.firstOrNull() ?: "",
                                message = list.lastOrNull() ?: ""
                            )
                        }
                    }

            // The wishlist response is passed along whole, and mapProduct searches it for each
            // item.
            mapProduct(
                dto,
                calraTor,
                response.wishlistLiteResponse,
                response.basketResponse.errors
            )
        }.toMutableList()

        // Same stable ranking as in mapBasketResponse. Keys 0, 1 and 2 put discontinued items
        // last, and items keep their relative order within each group.
        if (isBottomDesign) {
            // Unavailable products are moved towards the end of the list
            if (productsList.size > 1) productsList.sortWith(
                compareBy<BasketProduct> { product ->
                    when (product.availabilityStatus) {
                        ProductAvailabilityStatus.OUT_OF_STOCK -> 1
                        ProductAvailabilityStatus.DISCONTINUED -> 2
                        else -> 0
                    }
                }
            )
        }

        val subTotal = response.basketResponse.basket?.subTotal ?: 0.0
        val tradeInQuote = response.basketResponse.tradeInQuotes?.let { mapQuote(it) }
        val firstError = response.basketResponse.errors.firstOrNull()
        val basketErrorMessage =
            firstError?.let {
                BasketErrorMessage(
                    it.status,
                    it.id,
                    it.message,
                    it.code
                )
            }
        // Null when the save-for-later response or its count is absent. The value goes on to
        // BasketData as syriTraCount.
        val sflCount = response.saveForLaterLiteResponse?.count
        val showSfl = canShowReservedMessage && productsList.isNotEmpty()

        return BasketData(
            products = productsList,
            subTotal = subTotal,
            tradeInQuote = tradeInQuote,
            basketErrorMessage = basketErrorMessage,
            syriTraCount = sflCount,
            isBottomDesign = isBottomDesign,
            shouldShowReservedMessage = showSfl
        )
    }

    /**
     * Builds one BasketProduct from an item DTO. The type string decides both the display name and
     * which information rows are built, and nullable strings fall back to empty strings.
     * Availability strings collapse into a few statuses: "OUTOFSTOCK", "INSTOCKFROMSTORE",
     * "OUT_OF_STOCK" and "STOCK_SOURCE_MISMATCH" all become OUT_OF_STOCK, and any unlisted or null
     * value becomes IN_STOCK. Matching on these strings is exact and case-sensitive.
     */
    fun mapProduct(
        dto: BasketProductResponse,
        calraTor: CalraTorLite?,
        wishlistLiteResponse: WishlistLiteResponse?,
        basketErrors: List<BasketError>
    ): BasketProduct {
        // Any type string not listed here, or a null one, falls back to STANDARD, and STANDARD
        // items get no information rows.
        val typeStr = dto.type
        val productType =
            when (typeStr) {
                "m2mCurtains" -> BasketProductType.M2M_CURTAINS
                "m2mRomanBlind" -> BasketProductType.M2M_ROMAN_BLIND
                "m2mRollerBlind" -> BasketProductType.M2M_ROLLER_BLIND
                "asaf" -> BasketProductType.ASAF
                else -> BasketProductType.STANDARD
            }
        // The first error whose id equals this item's id decides the message. A non-empty error
        // message replaces the item's own message. An absent or empty one falls back to
        // dto.message, and then to an empty string.
        val errorWithItemId = basketErrors.find { it.id == dto.id }
        val basketMessage =
            if (errorWithItemId?.message.isNullOrEmpty()) dto.message
                ?: "" else errorWithItemId?.message
                ?: ""

        // The three made-to-measure types get fixed display names in place of dto.name. totalPrice
        // is the unit price times the quantity, so a price of 10 with a quantity of 3 gives 30.
        val basketProduct = BasketProduct(
            id = dto.id ?: "",
            name =
                when (productType) {
                    BasketProductType.M2M_CURTAINS -> "Made to Measure Curtain"
                    BasketProductType.M2M_ROMAN_BLIND -> "Made to Measure Roman Blind"
                    BasketProductType.M2M_ROLLER_BLIND -> "Made to Measure Roller Blind"
                    else -> dto.name ?: ""
                },
            code = dto.productCode ?: "",
            quantity = dto.quantity,
            stockLevel = dto.stockLevel,
            limitPerCustomer = dto.quantityLimit,
            totalPrice = dto.price * dto.quantity,
            imageUrl = dto.imageUrl ?: "",
            productId = dto.productId ?: "",
            skuId = dto.skuId ?: "",
            services =
                dto.childItems?.map {
                    // Child items become services whose isLoadingQuantity starts at false. A null
                    // childItems list gives an empty service list.
                    BasketService(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        skuId = it.skuId ?: "",
                        quantity = it.quantity,
                        price = it.price,
                        isLoadingQuantity = false
                    )
                } ?: emptyList(),
            fennoTia =
                dto.fennoTia?.let {
                    // isLegacy stays null when rating is absent, while the string fields default
                    // to empty strings.
                    FennoTia(
                        isLegacy = it.rating?.isLegacy,
                        informationSheet = it.informationSheet ?: "",
                        ratingValue = it.rating?.value ?: "",
                        ratingLabel = it.label ?: ""
                    )
                },
            type = productType,
            information =
                dto.information?.let { infoList ->
                    when (productType) {
                        // Each entry name is lowercased and tested against lowercased keys with
                        // contains, so matching is by substring and ignores case. The first
                        // matching branch wins. A later entry that hits the same key overwrites
                        // the earlier value.
                        BasketProductType.M2M_CURTAINS -> {
                            var typeOfCurtain = ""
                            var fabric = ""
                            var width = ""
                            var drop = ""
                            var liningOptions = ""
                            var headingType = ""

                            infoList.forEach { dto ->
                                val nameLower = dto.name.lowercase()
                                when {
                                    nameLower.contains("fabric".lowercase()) -> fabric = dto.value
                                    nameLower.contains("LengthOfTrackOrPole".lowercase()) -> width =
                                        "${dto.value} cm"

                                    nameLower.contains("eyeDrop".lowercase()) -> drop =
                                        "${dto.value} cm"

                                    nameLower.contains("liningColour".lowercase()) -> liningOptions =
                                        dto.value

                                    nameLower.contains("heading type".lowercase()) -> headingType =
                                        dto.value

                                    nameLower.contains("typeOfCurtain".lowercase()) -> typeOfCurtain =
                                        dto.value
                                }
                            }

                            // Both width and drop must be present for a measurement. Example:
                            // width "140 cm", drop "230 cm" and typeOfCurtain "Pair" give "Pair of
                            // curtains\n140 cm (w) x 230 cm (h)"; any other curtain type gives
                            // only the second line.
                            val measurement =
                                if (width.isNotEmpty() && drop.isNotEmpty()) {
                                    if (typeOfCurtain.lowercase().contains("pair")) {
                                        "Pair of curtains\n$width (w) x $drop (h)"
                                    } else {
                                        "$width (w) x $drop (h)"
                                    }
                                } else {
                                    ""
                                }

                            // All four rows are returned in this order, even when their values are
                            // empty strings.
                            listOf(
                                BasketProductInformation("Fabric:", fabric),
                                BasketProductInformation("Heading style:", headingType),
                                BasketProductInformation("Measurements:", measurement),
                                BasketProductInformation("Lining options:", liningOptions)
                            )
                        }
                        // The order of the branches decides which variable a name fills. For
                        // example, a name containing both "fabric" and "width" sets only fabric.
                        // Width, drop and installation height get a " cm" suffix.
                        BasketProductType.M2M_ROMAN_BLIND -> {
                            var fabric = ""
                            var stackingStyle = ""
                            var chainSide = ""
                            var width = ""
                            var drop = ""
                            var installationHeight = ""
                            var lining = ""

                            infoList.forEach { dto ->
                                val nameLower = dto.name.lowercase()
                                when {
                                    nameLower.contains("fabric".lowercase()) -> fabric = dto.value
                                    nameLower.contains("stackingStyle".lowercase()) -> stackingStyle =
                                        dto.value

                                    nameLower.contains("chain position".lowercase()) -> chainSide =
                                        dto.value

                                    nameLower.contains("width".lowercase()) -> width =
                                        "${dto.value} cm"

                                    nameLower.contains("drop".lowercase()) -> drop =
                                        "${dto.value} cm"

                                    nameLower.contains("installation height".lowercase()) ->
                                        installationHeight =
                                            "${dto.value} cm"

                                    nameLower.contains("liningColour".lowercase()) -> lining =
                                        dto.value
                                }
                            }

                            // Without both width and drop, the Measurements row carries an empty
                            // value; there is no pair prefix here.
                            val measurement =
                                if (width.isNotEmpty() && drop.isNotEmpty()) {
                                    "$width (w) x $drop (h)"
                                } else {
                                    ""
                                }

                            // Six rows are always returned in this fixed order, whether or not
                            // their values were found.
                            listOf(
                                BasketProductInformation("Fabric:", fabric),
                                BasketProductInformation("Stacking style:", stackingStyle),
                                BasketProductInformation("Chain side:", chainSide),
                                BasketProductInformation("Measurements:", measurement),
                                BasketProductInformation("Installation height:", installationHeight),
                                BasketProductInformation("Lining options:", lining)
                            )
                        }
                        // Here "blind position", "chain position", "installation height" and "roll
                        // direction" are tested before "fabric", "width" and "drop". The priority
                        // therefore differs from the Roman blind block, and a name that matches
                        // several keys fills only the first one.
                        BasketProductType.M2M_ROLLER_BLIND -> {
                            var fabric = ""
                            var windowFit = ""
                            var chainSide = ""
                            var width = ""
                            var drop = ""
                            var installationHeight = ""
                            var rollDirection = ""

                            infoList.forEach { dto ->
                                val nameLower = dto.name.lowercase()
                                when {
                                    nameLower.contains("blind position".lowercase()) -> windowFit =
                                        dto.value

                                    nameLower.contains("chain position".lowercase()) -> chainSide =
                                        dto.value

                                    nameLower.contains("installation height".lowercase()) ->
                                        installationHeight =
                                            "${dto.value} cm"

                                    nameLower.contains("roll direction".lowercase()) -> rollDirection =
                                        dto.value

                                    nameLower.contains("fabric".lowercase()) -> fabric = dto.value

                                    nameLower.contains("width".lowercase()) -> width =
                                        "${dto.value} cm"

                                    nameLower.contains("drop".lowercase()) -> drop =
                                        "${dto.value} cm"
                                }
                            }

                            // Example: width "90 cm" and drop "160 cm" give "90 cm (w) x 160 cm
                            // (h)". If either is missing, the row value is empty.
                            val measurement =
                                if (width.isNotEmpty() && drop.isNotEmpty()) {
                                    "$width (w) x $drop (h)"
                                } else {
                                    ""
                                }

                            listOf(
                                BasketProductInformation("Fabric:", fabric),
                                BasketProductInformation("Window fitting:", windowFit),
                                BasketProductInformation("Chain side:", chainSide),
                                BasketProductInformation("Measurements:", measurement),
                                BasketProductInformation("Installation height:", installationHeight),
                                BasketProductInformation("Roll direction:", rollDirection)
                            )
                        }
                        // Only fabric and legs are read; info entries with any other name are
                        // ignored.
                        BasketProductType.ASAF -> {
                            var fabric = ""
                            var legs = ""

                            infoList.forEach { dto ->
                                val nameLower = dto.name.lowercase()
                                when {
                                    nameLower.contains("fabric".lowercase()) -> fabric = dto.value
                                    nameLower.contains("legs".lowercase()) -> legs = dto.value
                                }
                            }

                            listOf(
                                BasketProductInformation("Fabric:", fabric),
                                BasketProductInformation("Legs:", legs)
                            )
                        }
                        else -> {
                            // Reached for STANDARD items. A null information list also ends in an
                            // empty list through the elvis below.
                            emptyList()
                        }
                    }
                }
                    ?: emptyList(),
            availabilityStatus =
                when (dto.availabilityStatus) {
                    "OUTOFSTOCK" -> ProductAvailabilityStatus.OUT_OF_STOCK
                    "INSTOCKFROMSTORE" -> ProductAvailabilityStatus.OUT_OF_STOCK
                    "STOCKLEVELDECREASED" -> ProductAvailabilityStatus.STOCK_LEVEL_DECREASED
                    "OUT_OF_STOCK" -> ProductAvailabilityStatus.OUT_OF_STOCK
                    "STOCK_LEVEL_DECREASED" -> ProductAvailabilityStatus.STOCK_LEVEL_DECREASED
                    "STOCK_SOURCE_MISMATCH" -> ProductAvailabilityStatus.OUT_OF_STOCK
                    "DISCOUNTED" -> ProductAvailabilityStatus.DISCOUNTED
                    "DISCONTINUED" -> ProductAvailabilityStatus.DISCONTINUED
                    else -> ProductAvailabilityStatus.IN_STOCK
                },
            message = basketMessage,
            isOnWishlist =
                wishlistLiteResponse?.let { response ->
                    response.wishlists.let { wishlist ->
                        wishlist?.any { wish ->
                            val skuList = wish.products.map { product -> product.skuId }
                            // A null skuId is compared as an empty string. isOnWishlist is true
                            // when any wishlist holds a product with this skuId and false when
                            // none does. It is null when the wishlist response or its wishlists
                            // list is absent.
                            val skuId = dto.skuId ?: ""
                            skuList.contains(skuId)
                        }
                    }
                },
            calraTor = calraTor,
            isLoadingQuantity = false,
            promotionalMessages = dto.detailedPromotionalMessages?.map { PromoMessage(it.title) },
            originalPrice = dto.originalPrice,
            hidePromoColor = dto.brand?.name?.toBrand()?.isAnyDior == true
        )
        // promotionalMessages stays null when the DTO has no detailed messages. hidePromoColor is
        // true only when the brand name resolves through toBrand to a brand whose flag is set; a
        // null at any step gives false.
        return basketProduct
    }

    /**
     * Only the first quote is mapped, and an empty list gives null. Every missing field becomes an
     * empty string, so a non-null quote never carries null text.
     */
    fun mapQuote(quote: List<CurrentQuote>): TradeInQuote? =
        quote.firstOrNull()?.let { currentQuote ->
            TradeInQuote(
                quoteID = currentQuote.quoteID ?: "",
                deviceName = currentQuote.deviceName ?: "",
                paymentAmount = currentQuote.paymentAmount ?: "",
                paymentLabel = currentQuote.paymentLabel ?: "",
                paymentType = currentQuote.paymentType ?: "",
                expireDateTime = currentQuote.expireDateTime ?: "",
                paymentInfo = currentQuote.paymentInfo ?: "",
                generalInfo = currentQuote.generalInfo ?: ""
            )
        }
}
