/*
 * Turns a product details response into the ProductDetail model that a product page renders,
 * working through the layout one entry at a time. ProductDetailMapper.toProductDetail walks
 * input.layout and reads each entry's "dataType" key. It then re-encodes the whole entry with Gson
 * and decodes it into the class chosen for that type, sometimes converting a DTO into a domain
 * model along the way. Decoded items are appended in layout order, canonical paths are held aside,
 * and unmatched types are dropped. The two experiment flags are read once per call, when the
 * result is built, to set the CalraTor and AR button positions and the bottom fade flag.
 */
package app.recommendations

import app.calravel.toCalraTorLayoutItem
import app.support2.DateUtils
import app.util2.fromJson
import com.google.gson.Gson
import com.renlelio.android.core_mvvm.network.model.pdp.ProductDetailsDTO
import com.renlelio.android.pdp.data.PdpVirtualLipstickData
import com.renlelio.android.pdp.data.PdpVirtualSofaData
import com.renlelio.android.pdp.data.network.dto.JallaFenDTO
import com.renlelio.android.pdp.data.network.dto.HighlightedRatingReviewDto
import com.renlelio.android.pdp.data.network.dto.MediaAndCalraTorDTO
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.pdp.data.network.dto.RecommendationsGroupDto
import com.renlelio.android.pdp.data.network.dto.CalraTorDTO
import com.renlelio.android.pdp.data.network.dto.StickyAddToBasketDto
import com.renlelio.android.pdp.domain.model.base.DataType
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.domain.model.base.ViewType
import com.renlelio.android.pdp.domain.model.canonical_paths.CanonicalPaths
import com.renlelio.android.pdp.domain.model.component_data.add_to_basket.AddToBasket
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessagesData
import com.renlelio.android.pdp.domain.model.component_data.additional_services.AdditionalServices
import com.renlelio.android.pdp.domain.model.component_data.age_restriction.AgeRestriction
import com.renlelio.android.pdp.domain.model.component_data.jallafen.JallaFen
import com.renlelio.android.pdp.domain.model.component_data.jallafen.HighlightedReview
import com.renlelio.android.pdp.domain.model.component_data.jallafen.OverallRating
import com.renlelio.android.pdp.domain.model.component_data.brand_header.BrandHeaderData
import com.renlelio.android.pdp.domain.model.component_data.colour_selection.ColourData
import com.renlelio.android.pdp.domain.model.component_data.credit_footer.CreditFooterData
import com.renlelio.android.pdp.domain.model.component_data.credit_offering.CreditOfferingsData
import com.renlelio.android.pdp.domain.model.component_data.delivery_highlight.DeliveryHighlight
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTia
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckout
import com.renlelio.android.pdp.domain.model.component_data.feature_messages.FeatureMessagesData
import com.renlelio.android.pdp.domain.model.component_data.fit_rating_review.FitRating
import com.renlelio.android.pdp.domain.model.component_data.highlightedRatingReview.HighlightedRatingReview
import com.renlelio.android.pdp.domain.model.component_data.included_services.IncludedServices
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import com.renlelio.android.pdp.domain.model.component_data.information_type.GasInstallationData
import com.renlelio.android.pdp.domain.model.component_data.media.MediaLayoutItem
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.component_data.nmwa.NotifyMeWhenAvailable
import com.renlelio.android.pdp.domain.model.component_data.online_stock_message.OnlineStockMessageData
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import com.renlelio.android.pdp.domain.model.component_data.pricing.Pricing
import com.renlelio.android.pdp.domain.model.component_data.product_title.ProductTitleData
import com.renlelio.android.pdp.domain.model.component_data.product_title.ProductTitleHeading
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessagesData
import com.renlelio.android.pdp.domain.model.component_data.purchase_quantity.PurchaseQuantityData
import com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup.Recommendation
import com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup.RecommendationsGroup
import com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl.ReturnPolicyFBL
import com.renlelio.android.pdp.domain.model.component_data.review_summary.ReviewSummary
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.ShipFromStore
import com.renlelio.android.pdp.domain.model.component_data.spacer.SpacerData
import com.renlelio.android.pdp.domain.model.component_data.sticky_add_to_basket.StickyAddToBasketModel
import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStock
import com.renlelio.android.pdp.domain.model.component_data.trade_in.TradeInData
import com.renlelio.android.pdp.domain.model.component_data.wishlist.WishlistShare
import com.renlelio.android.pdp.domain.model.component_data.size.SizeData
import com.renlelio.android.pdp.domain.model.component_data.recommendations.RecommendationsData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.pdp.presentation.model.calrator.CalraTorPosition
import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition
import com.renlelio.android.sharedui.product.domain.model.VirtualLipstickData
import com.renlelio.android.sharedui.product.domain.model.VirtualSofaData
import experiment.flags.PdpCalraTorBottomFadeExperiment
import experiment.flags.PdpCalraTorTopBottomExperiment

/**
 * Holds the Gson instance that drives the re-encode and decode of every entry, plus the two
 * experiment flags that set the layout options on each result. Calls share nothing beyond these
 * constructor values.
 */
class ProductDetailMapper(val gson: Gson, val calraTorTopBottomExperiment: PdpCalraTorTopBottomExperiment, val calraTorBottomFadeExperiment: PdpCalraTorBottomFadeExperiment, val dateTimeUtils: DateUtils) {

    /**
     * Builds a fresh item list on each call, so results never share lists. Output order follows
     * input.layout: for example, a layout of MEDIA, CANONICAL_PATHS, PRICING yields items [media,
     * pricing], with the canonical paths in their own field. Nothing here catches an exception
     * thrown while decoding an entry, so such an exception leaves this method with no partial
     * result.
     */
    fun toProductDetail(input: ProductDetailsDTO): ProductDetail {
        var items: MutableList<LayoutItem> = mutableListOf()
        val rawItems = input.layout
        // Stays null when the layout has no CANONICAL_PATHS entry. If several appear, each
        // overwrites the previous one and the last wins.
        var mCanonicalPaths: CanonicalPaths? = null
        for (i in rawItems.indices) {
            val analyticData = rawItems[i]
            // Reads the type from the raw entry before decoding. A missing key gives null, and
            // Kotlin's nullable toString turns that into the text "null", which is passed to
            // DataType.fromString like any other value.
            val dataType = analyticData["dataType"].toString()
            // The entry arrives as a generic map, so it is turned back into JSON text here. Every
            // branch below then decodes that same text into its own class, which lets one loop
            // handle entries of any shape.
            val dataTypeJson = gson.toJson(analyticData)

            // Each branch decodes the whole entry. Gson ignores fields that the target class does
            // not declare, and it does not set declared fields that the entry lacks.
            when (DataType.fromString(dataType)) {
                DataType.MEDIA -> {
                    // Decoded straight into the media model; unlike MEDIA_AND_SOCIAL_PROOF below,
                    // no includeCalraTor check is applied here.
                    val item = gson.fromJson(dataTypeJson, MediaLayoutItem::class.java)
                    items.add(item)
                }
                DataType.TAG_STAR -> {
                    val item = gson.fromJson(dataTypeJson, CalraTorDTO::class.java)
                    // Decoded as a DTO first and then converted with toCalraTorLayoutItem, so the
                    // layout receives the converted item rather than the DTO.
                    items.add(item.toCalraTorLayoutItem())
                }
                DataType.MEDIA_AND_SOCIAL_PROOF -> {
                    val mediaAndCalraTor = gson.fromJson(dataTypeJson, MediaAndCalraTorDTO::class.java)
                    val calraTorDto = mediaAndCalraTor.calraTorDto

                    // Social proof is attached only when the DTO is present and includeCalraTor
                    // is true. In every other case the media item is still added, carrying a null
                    // social proof item.
                    val calraTorLayoutItem = if (calraTorDto != null && calraTorDto.includeCalraTor) {
                        calraTorDto.toCalraTorLayoutItem()
                    } else {
                        null
                    }

                    // Built by hand instead of decoded, so only medias, dataType, viewType and the
                    // chosen social proof item reach the result; any other field of the combined
                    // DTO is not carried over.
                    val mediaLayoutItem = MediaLayoutItem(mediaAndCalraTor.medias, mediaAndCalraTor.dataType, mediaAndCalraTor.viewType, calraTorLayoutItem)
                    items.add(mediaLayoutItem)

                }
                DataType.PRODUCT_TITLE_HEADING -> {
                    val item = gson.fromJson(dataTypeJson, ProductTitleHeading::class.java)
                    items.add(item)
                }
                DataType.PRODUCT_TITLE -> {
                    val item = gson.fromJson(dataTypeJson, ProductTitleData::class.java)
                    items.add(item)
                }
                DataType.PURCHASE_QUANTITY -> {
                    val item = gson.fromJson(dataTypeJson, PurchaseQuantityData::class.java)
                    items.add(item)
                }
                DataType.PRODUCT_INFORMATION -> {
                    // These seven types, and REVIEWS further down, all decode into RowItem. They
                    // stay distinguishable only through the dataType field decoded into each row.
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.HOW_TO_USE -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.SPECIFICATIONS -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.RETURNS_INFORMATION -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.BRAND_INFORMATION -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.DELIVERY_INFORMATION -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.CLEARANCE_OUTLET -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    items.add(item)
                }
                DataType.WISHLIST -> {
                    val item = gson.fromJson(dataTypeJson, WishlistShare::class.java)
                    items.add(item)
                }
                DataType.FEATURE_MESSAGES -> {
                    val item = gson.fromJson(dataTypeJson, FeatureMessagesData::class.java)
                    items.add(item)
                }
                DataType.CANONICAL_PATHS -> {
                    // Kept out of items and returned in its own slot of ProductDetail, so it never
                    // appears as a layout row.
                    mCanonicalPaths = gson.fromJson(dataTypeJson, CanonicalPaths::class.java)
                }
                DataType.STANDARD_SELECTION -> {
                    val item = gson.fromJson(dataTypeJson, StandardSelection::class.java)
                    items.add(item)
                }
                DataType.AGE_RESTRICTION -> {
                    val item = gson.fromJson(dataTypeJson, AgeRestriction::class.java)
                    items.add(item)
                }
                DataType.REVIEW_SUMMARY -> {
                    val item = gson.fromJson(dataTypeJson, ReviewSummary::class.java)
                    items.add(item)
                }
                DataType.PRICING -> {
                    val item = gson.fromJson(dataTypeJson, Pricing::class.java)
                    items.add(item)
                }
                DataType.FBL_RETURN_POLICY -> {
                    val item = gson.fromJson(dataTypeJson, ReturnPolicyFBL::class.java)
                    items.add(item)
                }
                DataType.ADD_TO_BASKET -> {
                    val item = gson.fromJson(dataTypeJson, AddToBasket::class.java)
                    items.add(item)
                }
                DataType.NOTIFY_AVAILABLE -> {
                    val item = gson.fromJson(dataTypeJson, NotifyMeWhenAvailable::class.java)
                    items.add(item)
                }
                DataType.INCLUDED_SERVICES -> {
                    val item = gson.fromJson(dataTypeJson, IncludedServices::class.java)
                    items.add(item)
                }
                DataType.PROMOTIONAL_MESSAGES -> {
                    val item = gson.fromJson(dataTypeJson, PromotionalMessagesData::class.java)
                    items.add(item)
                }
                DataType.SPACER -> {
                    val item = gson.fromJson(dataTypeJson, SpacerData::class.java)
                    items.add(item)
                }
                DataType.ADDITIONAL_SERVICES -> {
                    val item = gson.fromJson(dataTypeJson, AdditionalServices::class.java)
                    items.add(item)
                }
                DataType.ONLINE_STOCK_MESSAGE -> {
                    val item = gson.fromJson(dataTypeJson, OnlineStockMessageData::class.java)
                    items.add(item)
                }
                DataType.ADDITIONAL_MESSAGES -> {
                    val item = gson.fromJson(dataTypeJson, AdditionalMessagesData::class.java)
                    items.add(item)
                }
                DataType.VIRTUAL_SOFA -> {
                    // Only the text field of the decoded sofa data is kept and wrapped in
                    // PdpVirtualSofaData; the lipstick branch below likewise keeps just brand and
                    // text.
                    val item = gson.fromJson(dataTypeJson, VirtualSofaData::class.java).text
                    val pdpVirtualSofaData = PdpVirtualSofaData(item)
                    items.add(pdpVirtualSofaData)
                }
                DataType.VIRTUAL_LIPSTICK -> {
                    val item = gson.fromJson(dataTypeJson, VirtualLipstickData::class.java)
                    val pdpVirtualLipstickData = PdpVirtualLipstickData(item.brand, item.text)
                    items.add(pdpVirtualLipstickData)
                }
                DataType.STORE_STOCK -> {
                    val item = gson.fromJson(dataTypeJson, StoreStock::class.java)
                    items.add(item)
                }
                DataType.ALSO_VIEWED -> {
                    // Also viewed and also bought share RecommendationsData; the dataType field
                    // decoded from the entry is what separates them afterwards.
                    val item = gson.fromJson(dataTypeJson, RecommendationsData::class.java)
                    items.add(item)
                }
                DataType.ALSO_BOUGHT -> {
                    val item = gson.fromJson(dataTypeJson, RecommendationsData::class.java)
                    items.add(item)
                }

                DataType.GAS_INSTALLATION -> {
                    val item = gson.fromJson(dataTypeJson, GasInstallationData::class.java)
                    items.add(item)
                }

                DataType.DISPOSAL_SERVICE -> {
                    val item = gson.fromJson(dataTypeJson, DisposalService::class.java)
                    items.add(item)
                }

                DataType.COLOUR_SELECTION -> {
                    val item = gson.fromJson(dataTypeJson, ColourData::class.java)
                    items.add(item)
                }

                DataType.SIZE_SELECTION -> {
                    val item = gson.fromJson(dataTypeJson, SizeData::class.java)
                    items.add(item)
                }

                DataType.CREDIT_OFFERINGS -> {
                    val item = gson.fromJson(dataTypeJson, CreditOfferingsData::class.java)
                    items.add(item)
                }

                DataType.CREDIT_FOOTER -> {
                    val item = gson.fromJson(dataTypeJson, CreditFooterData::class.java)
                    items.add(item)
                }

                DataType.BRAND_HEADER -> {

                    val item = gson.fromJson(dataTypeJson, BrandHeaderData::class.java)
                    items.add(item)
                }

                DataType.PRE_ORDER_INFORMATION -> {

                    val item = gson.fromJson(dataTypeJson, PreOrderInformation::class.java)
                    items.add(item)

                }

                DataType.DELIVERY_HIGHLIGHT -> {

                    val item = gson.fromJson(dataTypeJson, DeliveryHighlight::class.java)
                    items.add(item)

                }

                DataType.TRADE_IN -> {

                    val item = gson.fromJson(dataTypeJson, TradeInData::class.java)
                    items.add(item)

                }

                DataType.ENERGY_RATING -> {

                    val item = gson.fromJson(dataTypeJson, FennoTia::class.java)
                    items.add(item)

                }

                DataType.HIGHLIGHTED_RATING_REVIEW -> {
                    val highlightedRatingReviewDto = gson.fromJson(dataTypeJson, HighlightedRatingReviewDto::class.java)
                    // Flattens the nested ratingData into three arguments of
                    // HighlightedRatingReview (average rating, component title and number of
                    // reviews), alongside the top-level dataType, viewType and productId.
                    items.add(HighlightedRatingReview(highlightedRatingReviewDto.dataType, highlightedRatingReviewDto.viewType, highlightedRatingReviewDto.productId, highlightedRatingReviewDto.ratingData.averageRating, highlightedRatingReviewDto.ratingData.componentTitle, highlightedRatingReviewDto.ratingData.numberOfReviews))
                }

                DataType.STICKY_ADD_TO_BASKET -> {
                    val item = gson.fromJson(dataTypeJson, StickyAddToBasketDto::class.java)
                    // Copies five fields from the DTO into the domain model: dataType, viewType,
                    // whether to show the quantity stepper, the maximum quantity and the SKU id.
                    items.add(StickyAddToBasketModel(item.dataType, item.viewType, item.shouldShowQuantityStepper, item.maxQuantity, item.skuID))
                }

                DataType.EXPRESS_CHECKOUT -> {
                    val item = gson.fromJson(dataTypeJson, ExpressCheckout::class.java)
                    items.add(item)
                }

                DataType.OUTLET_INFO -> {
                    val item = gson.fromJson(dataTypeJson, OutletInformationDto::class.java)
                    // Added exactly as decoded, with no conversion into a separate domain class;
                    // the LayoutItem element type of the list means this DTO class must itself be
                    // a LayoutItem.
                    items.add(item)
                }
                DataType.SHIP_FROM_STORE -> {
                    val item = gson.fromJson(dataTypeJson, ShipFromStore::class.java)
                    items.add(item)
                }

                DataType.REVIEWS -> {
                    val item = gson.fromJson(dataTypeJson, RowItem::class.java)
                    // The payload's viewType is replaced with ROW_TYPE only when the decoded
                    // dataType field equals REVIEWS.value exactly; any other value in that field
                    // leaves the payload's viewType in place.
                    if (item.dataType == DataType.REVIEWS.value) {
                        item.viewType = ViewType.ROW_TYPE.value
                    }
                    items.add(item)
                }

                DataType.FIT_RATING -> {
                    val item = gson.fromJson(dataTypeJson, FitRating::class.java)
                    items.add(item)
                }

                DataType.RECOMMENDATION_GROUP -> {
                    val item = gson.fromJson(dataTypeJson, RecommendationsGroupDto::class.java)
                    // The DTO field is read as dataTpe, as it stands. Each recommendation is
                    // copied into a Recommendation with productId, brand, title, viewType and
                    // dataType, so an empty recommendation list gives an empty list. Placements
                    // are passed through unchanged.
                    items.add(RecommendationsGroup(item.dataTpe, item.viewType, item.placements, item.recommendation.map { recommendation -> Recommendation(recommendation.productId, recommendation.brand, recommendation.title, recommendation.viewType, recommendation.dataType) }))
                }
                DataType.BEST_REVIEW -> {
                    val jallaFen = gson.fromJson(dataTypeJson, JallaFenDTO::class.java).let {
                        // The best review DTO is rebuilt as a domain JallaFen, with its
                        // highlighted review and overall rating nested the same way as in the DTO.
                        JallaFen(
                                dataType = it.dataType,
                                viewType = it.viewType,
                                title = it.title,
                                productId = it.productId,
                                highlightedReview = it.highlightedReviewDTO
                                        .let {
                                            // The review date is not copied as received; it is
                                            // formatted through DateUtils.formatTimestamp with the
                                            // pattern "d MMMM yyyy" before it reaches the model.
                                            HighlightedReview(
                                                    userName = it.userName,
                                                    reviewTitle = it.reviewTitle,
                                                    date = DateUtils.formatTimestamp(it.date, "d MMMM yyyy"),
                                                    location = it.location,
                                                    reviewCopy = it.reviewCopy,
                                                    overallRating = it.overallRating
                                                            .let {
                                                                // Only value is taken from the DTO's overall rating.
                                                                OverallRating(
                                                                        value = it.value
                                                                )
                                                            }
                                            )
                                        }
                        )
                    }
                    // Added only after the whole nested conversion has finished, so an exception
                    // inside it adds nothing for this entry and ends the call.
                    items.add(jallaFen)
                }
                else -> {
                    // Other and unknown data types are skipped
                }
            } //When..
        }//Loop..
        // Builds the result from the response's analytic data, the collected items and the
        // canonical paths, with isWebOnly defaulting to false when absent. Variant B of the
        // top/bottom experiment puts CalraTor at TOP and the AR button at BOTTOM; otherwise
        // CalraTor goes to BOTTOM and the AR button to TOP, so the two always sit at opposite
        // ends. The fade flag is passed through as read.
        return ProductDetail(input.analytic, items, mCanonicalPaths, input.isWebOnly?: false, if(calraTorTopBottomExperiment.isVariantB) CalraTorPosition.TOP else CalraTorPosition.BOTTOM, if(calraTorTopBottomExperiment.isVariantB) ArButtonPosition.BOTTOM else ArButtonPosition.TOP, calraTorBottomFadeExperiment.isEnabled)
    }

}
