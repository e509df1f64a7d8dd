/*
 * Turns home-screen card DTOs into the UI models the home list renders, and drops any card the
 * current user may not see. CardModelMapper is an ItemTransformer whose transform is called per
 * list item; it first checks the card's permissions against the account and membership state, then
 * stamps a fresh random id on the card, then picks a branch by the card's runtime type. Each
 * branch copies fields into a UI model, pairing light and dark colours, normalizing destinations
 * and building image URLs through the injected ImageUrlBuilder. Non-Card items, forbidden cards
 * and unknown Card subtypes all come out as null.
 */
package app.homepage

import android.content.res.Resources
import app.account2.AccountState
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences
import app.support2.ImageUrlBuilder
import app.support2.normalizeDestination
import app.transform.ItemTransformer
import images.ImageOptions
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode
import com.renlelio.android.home.model.CampaignBanner
import com.renlelio.android.home.model.DepartmentsSection
import com.renlelio.android.home.model.HeroBanner
import com.renlelio.android.home.model.LoyaltyBannerSection
import com.renlelio.android.home.model.LoyaltyCardDTO
import com.renlelio.android.home.model.OffersSection
import com.renlelio.android.home.model.SideTitleImageSection
import com.renlelio.android.home.model.SideTitleSection
import com.renlelio.android.home.model.SimpleBanner
import com.renlelio.android.home.model.SimpleBannerTwoDTO
import com.renlelio.android.home.model.SimpleLoyaltyBannerSection
import com.renlelio.android.home.model.TitlesHeaderSection
import com.renlelio.android.home.model.ui.DepartmentModel
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.home.model.ui.Dismissible
import com.renlelio.android.home.model.ui.LoyaltyModel
import com.renlelio.android.home.model.ui.OffersDataModel
import com.renlelio.android.home.model.ui.SideTitleCustomerRecommendationUiModel
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.home.model.ui.TileModel
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import com.renlelio.android.home.model.ui.UiCampaignBannerModel
import com.renlelio.android.home.model.ui.UiCampaignClickableBannerCardModel
import com.renlelio.android.home.model.ui.UiHeroBannerModel
import com.renlelio.android.home.model.ui.UiHeroClickableBannerCardModel
import com.renlelio.android.home.model.ui.UiSimpleBannerModel
import com.renlelio.android.ugc.data.network.dto.UgcComponentDTO
import com.renlelio.android.ugc.data.network.mappers.UgcGalleryMediaMapper
import com.renlelio.android.ugc.data.network.mappers.toUgcComponentDataModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.toUnresolvedColor
import com.renlelio.android.ui.color.toUnresolvedGradient
import com.renlelio.android.ui.model.DataSourceModel
import com.renlelio.android.ui.model.LoyaltyBenefitModel
import com.renlelio.android.ui.model.LoyaltyCardModel
import com.renlelio.android.ui.model.SideTitleUiModel
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.UserPermission
import java.util.UUID
import ugc.gallery2.UgcGalleryLayout

/**
 * Holds no mutable state of its own; every branch reads account, membership and preference state
 * at the moment transform runs, so a card's result can change between calls.
 */
class CardModelMapper constructor(
    private val resources: Resources,
    private val accountManager: AccountState,
    private val membershipRepository: MemberCardStore,
    private val ugcMediaMapper: UgcGalleryMediaMapper,
    private val ugcUtils: UgcGalleryLayout,
    private val urlProvider: ImageUrlBuilder,
    private val accountPreferencesManager: AccountPreferences
) : ItemTransformer<Any?, Any>() {
    /**
     * Only the item itself is used; position and items are ignored, so the result for one card
     * never depends on its neighbours.
     */
    override fun transform(item: Any?, position: Int, items: List<Any?>): Any? {
        // The safe cast makes any non-Card item, including null, map to null without reaching the
        // permission check.
        return (item as? Card)?.let {
            // The early return exits transform, not just the let block, so a forbidden card yields
            // null before its id is touched.
            if (!canUserDisplayCard(it.permissions)) return null
            // The id is regenerated on every transform call and written onto the card itself, so
            // the same card gets a different adapterItemId each time it is mapped. It must be set
            // before the when below, because every branch reads androidCardID while building its
            // model.
            it.androidCardID = UUID.randomUUID().toString()
            // Subtypes are tested in order and the first match wins; a Card subtype with no branch
            // falls to else and is dropped.
            when (it) {
                is SimpleBanner -> it.run {
                    // A null destination stays null, and the background gradient takes
                    // backgroundColorDark as its dark-mode value.
                    UiSimpleBannerModel(
                        title = title,
                        body = body,
                        backgroundGradient = backgroundGradient.toUnresolvedGradient(backgroundColorDark),
                        textColor = UnresolvedColor(textColor, textColorDark),
                        cornerRadius = cornerRadius,
                        destination = destination?.normalizeDestination(),
                        trackingId = trackingID,
                        adapterItemId = androidCardID,
                        findingMethod = findingMethod,
                        findingReferenceValue = findingReferenceValue
                    )
                }

                is OffersSection -> it.run {
                    // Unlike most other branches, this one turns a null findingMethod or
                    // findingReferenceValue into an empty string.
                    OffersDataModel(
                        tiles = list.tiles?.map {
                            // A tile's destination is normalized without a null check, while the
                            // section's tile list itself falls back to an empty list when null.
                            TileModel(
                                accessibilityTitle = it.accessibleTitle,
                                title = it.title,
                                body = it.body,
                                destination = it.destination.normalizeDestination()
                            )
                        } ?: emptyList(),
                        button = button,
                        title = title,
                        body = body,
                        trackingId = trackingID,
                        textColor = UnresolvedColor(textColor, textColorDark),
                        backgroundColor = UnresolvedColor(backgroundColor, backgroundColorDark),
                        tileTitleColor = UnresolvedColor(tileTitleColor, tileTitleColorDark),
                        tileBodyColor = UnresolvedColor(tileBodyColor, tileBodyColorDark),
                        tileBackgroundColor = UnresolvedColor(tileBackgroundColor, tileBackgroundColorDark),
                        accessibilityTitle = accessibleTitle,
                        adapterItemId = androidCardID,
                        findingMethod = findingMethod ?: "",
                        findingReferenceValue = findingReferenceValue ?: ""
                    )
                }
                is UgcComponentDTO -> {
                    // UGC cards are mapped by their own extension function, which receives the
                    // gallery media mapper and layout helper held by this class.
                    it.toUgcComponentDataModel(ugcMediaMapper, ugcUtils)
                }
                is CampaignBanner -> it.run {
                    // Every campaign card becomes one clickable card model, keeping the whole
                    // buttons list; the section carries the fixed type "CAMPAIGN_BANNER".
                    UiCampaignBannerModel(
                        cards = cards.map {
                            // Inside this nested run, unqualified names resolve to the campaign
                            // card first and to the enclosing section only when the card lacks
                            // them.
                            it.run {
                                // Each card's destination is normalized only when present, and its
                                // colours pair the light value with the dark one.
                                UiCampaignClickableBannerCardModel(
                                    imageRegular = imageRegular,
                                    imageCompact = imageCompact,
                                    video = video,
                                    buttons = buttons,
                                    background = backgroundGradient.toUnresolvedGradient(backgroundColorDark),
                                    textColor = UnresolvedColor(textColor, textColorDark),
                                    title = title,
                                    accessibleTitle = accessibleTitle,
                                    description = description,
                                    destination = destination?.normalizeDestination(),
                                    buttonPosition = buttonPosition,
                                    imageType = imageType,
                                    sectionId = androidCardID,
                                    videoTrackingId = videoTrackingID,
                                    findingMethod = findingMethod,
                                    findingReferenceValue = findingReferenceValue
                                )
                            }
                        },
                        type = "CAMPAIGN_BANNER",
                        adapterItemId = androidCardID

                    )
                }
                is HeroBanner -> it.run {
                    // Builds the hero section model with the fixed type "HERO_BANNER" and one
                    // clickable card model per hero card.
                    UiHeroBannerModel(
                        cards = cards.map {
                            // Inside this nested run, unqualified names resolve to the hero card
                            // first and to the enclosing section only when the card lacks them.
                            it.run {
                                // Only one button is kept per hero card: the first of buttons, or
                                // null when buttons is null or empty.
                                UiHeroClickableBannerCardModel(
                                    imageRegular = imageRegular,
                                    imageCompact = imageCompact,
                                    video = video,
                                    button = buttons?.firstOrNull(),
                                    background = backgroundGradient.toUnresolvedGradient(backgroundColorDark),
                                    textColor = UnresolvedColor(textColor, textColorDark),
                                    title = title,
                                    accessibleTitle = accessibleTitle,
                                    corners = corners,
                                    destination = destination?.normalizeDestination(),
                                    buttonPosition = buttonPosition,
                                    imageType = imageType,
                                    sectionId = androidCardID,
                                    videoTrackingId = this@run.videoTrackingID,
                                    findingMethod = findingMethod,
                                    findingReferenceValue = findingReferenceValue
                                )
                            }
                        },
                        type = "HERO_BANNER",
                        adapterItemId = androidCardID
                    )
                }
                is DepartmentsSection -> it.run {
                    // Builds one DepartmentModel per category, keeping the category order.
                    DepartmentsDataModel(
                        buttonData = button,
                        departments = categories.map {
                            // isBrandPage is true only when the category id equals "BRAND_PAGE"
                            // exactly. For example, an id of "brand_page" gives false.
                            DepartmentModel(
                                name = it.name,
                                image = it.image,
                                id = it.id,
                                isBrandPage = it.id == "BRAND_PAGE",
                                trackingId = it.trackingID,
                                customEventID = it.customEventID,
                                background = it.gradient.toUnresolvedGradient(
                                    it.gradientDark
                                ),
                            )
                        },
                        trackingId = trackingID,
                        title = title,
                        textColor = UnresolvedColor(textColor, textColorDark),
                        background = backgroundGradient.toUnresolvedGradient(
                            backgroundColorDark
                        ),
                        adapterItemId = androidCardID,
                        findingMethod = findingMethod,
                        findingReferenceValue = findingReferenceValue
                    )
                }
                is TitlesHeaderSection -> it.run {
                    // The title colour is nullable here, so a missing textColor gives a null
                    // titleColor instead of a light/dark pair. The same corners value feeds both
                    // corners and secondaryBackgroundCorners, and a null decision list becomes
                    // empty.
                    TitlesHeaderUiModel(
                        title = title,
                        titleColor = textColor?.toUnresolvedColor(),
                        products = list.products.mapToRecommendedProducts(),
                        listStyle = list.style,
                        darkListStyle = list.styleDark,
                        buttonData = button,
                        background = topBackGradient.toUnresolvedGradient(),
                        secondaryBackground = inlineGradient.toUnresolvedGradient(),
                        corners = corners,
                        tertiaryBackground = bottomBackGradient.toUnresolvedGradient(),
                        trackingId = trackingID,
                        secondaryBackgroundCorners = this.corners,
                        adapterItemId = this.androidCardID,
                        monetateDecisions = this.list.monetateDecisions ?: emptyList(),
                        dataSource = DataSourceModel.getDataSourceFromValue(list.dataSource.value),
                        findingMethod = findingMethod,
                        findingReferenceValue = findingReferenceValue
                    )
                }
                is SideTitleImageSection -> it.run {
                    // The unnamed null fills the fifth constructor parameter by position, which
                    // Kotlin accepts only because each named argument before it sits at its own
                    // position. Inserting or reordering an earlier argument would change which
                    // parameter receives the null.
                    SideTitleCustomerRecommendationUiModel(
                        products = list.products.mapToRecommendedProducts(),
                        verticalLabel = heading,
                        backgroundGradient = this.backgroundGradient.toUnresolvedGradient(this.backgroundColorDark),
                        bottomBackGradient = this.bottomBackGradient.toUnresolvedGradient(this.bottomBackGradientDark),
                        null,
                        listStyle = this.list.style,
                        darkListStyle = this.list.styleDark,
                        corners = this.corners,
                        imageRegular = this.imageRegular,
                        imageCompact = this.imageCompact,
                        textColor = UnresolvedColor(textColor, textColorDark),
                        buttonData = this.button,
                        trackingId = this.trackingID,
                        dataSource = DataSourceModel.getDataSourceFromValue(list.dataSource.value),
                        adapterItemId = this.androidCardID,
                        findingMethod = this.findingMethod,
                        findingReferenceValue = this.findingReferenceValue
                    )
                }
                is SideTitleSection -> it.run {
                    // Mirrors the image variant without images: products go through
                    // mapToRecommendedProducts, and the data source is looked up from the raw
                    // value of list.dataSource.
                    SideTitleUiModel(
                        title = title,
                        products = list.products.mapToRecommendedProducts(),
                        listStyle = list.style,
                        darkListStyle = list.styleDark,
                        textColor = UnresolvedColor(textColor, textColorDark),
                        background = backgroundGradient.toUnresolvedGradient(backgroundColorDark),
                        verticalLabel = heading,
                        trackingId = trackingID,
                        monetateDecisions = list.monetateDecisions ?: emptyList(),
                        dataSource = DataSourceModel.getDataSourceFromValue(list.dataSource.value),
                        adapterItemId = it.androidCardID,
                        findingMethod = findingMethod,
                        findingReferenceValue = findingReferenceValue
                    )
                }
                is LoyaltyCardDTO -> it.run {
                    // The title image URL is sized to titleImageHeight with FILL_HEIGHT mode. The
                    // inline image size comes from two dimension resources converted back to dp:
                    // getDimension returns pixels, so dividing by density and truncating with
                    // toInt gives dp. For example, a 120dp dimension on a 3.0-density screen reads
                    // as 360px, and 360 / 3.0 gives 120. Each inline content entry becomes one
                    // benefit with its icon URL and title.
                    LoyaltyCardModel(
                        backgroundGradient = backgroundGradient.toUnresolvedGradient(),
                        inlineGradient = inlineGradient.toUnresolvedGradient(),
                        title = title,
                        titleImageUrl = urlProvider.buildResizedImageUrl(
                            titleImageHeight.toFloat(),
                            titleImageURL,
                            UrlImageOptionsImageMode.FILL_HEIGHT
                        ),
                        accessibleTitle = accessibleTitle,
                        separatorColor = separatorColor.toUnresolvedColor(),
                        textColor = textColor.toUnresolvedColor(),
                        button = button,
                        joinButton = joinButton,
                        loyaltyBenefits = loyaltyInlineContent.map { content ->
                            LoyaltyBenefitModel(
                                iconUrl = content.iconURL,
                                title = content.title,
                            )
                        },
                        inlineTextColor = inlineTextColor.toUnresolvedColor(),
                        inlineImageUrl = urlProvider.buildImageUrl(
                            inlineImageURL,
                            ImageOptions(
                                height = (resources.getDimension(
                                    R.dimen.loyalty_card_default_image_height) / resources.displayMetrics.density).toInt(),
                                width = (resources.getDimension(R.dimen.loyalty_card_default_image_width) / resources.displayMetrics.density).toInt(),
                                mode = UrlImageOptionsImageMode.FILL
                            )
                        ),
                        trackingId = trackingID,
                        cardTrackingID = cardTrackingID,
                        adapterItemId = androidCardID,
                        type = "LOYALTY_CARD"
                    )
                }

                is LoyaltyBannerSection -> {
                    // This return exits transform with null for a banner that has no body entries.
                    // It also keeps the last() and first() calls below from throwing on an empty
                    // list.
                    if (it.loyaltyBannerBody.isEmpty()) return null
                    // The "default" entry wins when several share that state, since find returns
                    // the first match.
                    val authenticatedButton =
                        it.loyaltyBannerBody.find { it.state == "default" }?.button
                    // The button comes from the "hasRewards" entry, falling back to the first
                    // entry's button. An empty loyaltyBannerBody has no entry to fall back on, so
                    // such a banner gives null above.
                    val memberNotAuthenticatedButton =
                        it.loyaltyBannerBody.find { it.state == "hasRewards" }?.button
                    // The section is aliased because the find lambdas above reuse the name it for
                    // body entries.
                    val bannerData = it
                    // When no entry has state "default", defaultButtonData falls back to the last
                    // entry's button; when none has "hasRewards", hasRewardsButtonData falls back
                    // to the first entry's button. With entries [A "hasRewards", B "other"], the
                    // result is default = B.button and hasRewards = A.button. With a single entry,
                    // both buttons come from that entry. numberOfNewRewards is the size of the
                    // stored new-reward ids, read when the card is mapped.
                    LoyaltyModel.LoyaltyBannerModel(
                        adapterItemId = bannerData.androidCardID,
                        background = bannerData.backgroundGradient.toUnresolvedGradient(),
                        textColor = bannerData.textColor.toUnresolvedColor(),
                        titleImageURL = urlProvider.buildResizedImageUrl(
                            bannerData.titleImageHeight.toFloat(),
                            bannerData.titleImageURL,
                            UrlImageOptionsImageMode.FILL_HEIGHT
                        ),
                        titleImageHeight = bannerData.titleImageHeight,
                        separatorColor = it.separatorColor.toUnresolvedColor(),
                        trackingId = bannerData.trackingID,
                        badgeTextColor = it.badgeTextColor.toUnresolvedColor(),
                        badgeColor = it.badgeColor.toUnresolvedColor(),
                        defaultButtonData = authenticatedButton
                            ?: bannerData.loyaltyBannerBody.last().button,
                        hasRewardsButtonData = memberNotAuthenticatedButton
                            ?: bannerData.loyaltyBannerBody.first().button,
                        cardTrackingID = bannerData.cardTrackingID,
                        findingMethod = bannerData.findingMethod,
                        findingReferenceValue = bannerData.findingReferenceValue,
                        numberOfNewRewards = accountPreferencesManager.newRewardsIds.size
                    )
                }
                is SimpleLoyaltyBannerSection -> it.run {
                    // Like the full loyalty banner, but with a single button and no rewards count
                    // or badge colours.
                    LoyaltyModel.SimpleLoyaltyBannerModel(
                        adapterItemId = androidCardID,
                        background = backgroundGradient.toUnresolvedGradient(),
                        textColor = textColor.toUnresolvedColor(),
                        titleImageURL = urlProvider.buildResizedImageUrl(
                            titleImageHeight.toFloat(),
                            titleImageURL,
                            UrlImageOptionsImageMode.FILL_HEIGHT
                        ),
                        titleImageHeight = titleImageHeight,
                        separatorColor = separatorColor.toUnresolvedColor(),
                        trackingId = trackingID,
                        button = button,
                        cardTrackingID = cardTrackingID,
                        findingMethod = findingMethod,
                        findingReferenceValue = findingReferenceValue
                    )
                }
                is SimpleBannerTwoDTO -> it.run {
                    // A null titleImageHeight stays null rather than becoming 0f.
                    // addBackgroundImage is true only when inlineImageURL holds non-blank text, so
                    // a null, "" or "  " URL gives false.
                    SimpleBannerTwoModel(
                        title = title,
                        body = body,
                        background = backgroundGradient.toUnresolvedGradient(),
                        textColor = textColor.toUnresolvedColor(),
                        bodyColor = bodyColor.toUnresolvedColor(),
                        showIcon = showIcon,
                        inlineImageUrl = inlineImageURL,
                        titleImageHeight = titleImageHeight?.toFloat(),
                        addBackgroundImage = !inlineImageURL.isNullOrBlank(),
                        button = button,
                        trackingId = trackingID,
                        cardTrackingID = cardTrackingID,
                        adapterItemId = androidCardID,
                        dismissible = dismissible?.run {
                            // Dismissal settings are copied field by field into the UI
                            // Dismissible; a card without them gets a null dismissible.
                            Dismissible(
                                componentID = componentID,
                                accessibleTitle = accessibleTitle,
                                trackingID = trackingID,
                                dismissOnClick = dismissOnClick,
                                reshowOnNewAppVersion = reshowOnNewAppVersion,
                                reshowAfterDays = reshowAfterDays
                            )
                        }
                    )
                }
                else -> null
            }
        }
    }

    /**
     * A card is displayed when any one of its permissions matches the user's current state
     * @return true if card can be displayed
     */
    private fun canUserDisplayCard(userPermissions: List<UserPermission>): Boolean {
        // The auth token state is read once here and reused by the later conditions, though the
        // LOGGED_IN test reads it again.
        val hasAuth = accountManager.hasAuthToken()
        // The card is shown when at least one listed permission fits the current state: ANY always
        // fits, LOGGED_IN and LOYALTY or NON_LOYALTY need a token, LOGGED_OUT needs no token, and
        // loyalty depends on membership. For example, a logged-in non-member sees a card listing
        // [LOYALTY, NON_LOYALTY] but not one listing only [LOYALTY, LOGGED_OUT]. An empty list
        // never fits, so such a card is always hidden.
        return userPermissions.contains(UserPermission.ANY) ||
            (accountManager.hasAuthToken() && userPermissions.contains(UserPermission.LOGGED_IN)) ||
            (hasAuth && membershipRepository.isMember() && userPermissions.contains(UserPermission.LOYALTY)) ||
            (hasAuth && !(membershipRepository.isMember()) && userPermissions.contains(UserPermission.NON_LOYALTY)) ||
            (!hasAuth && userPermissions.contains(UserPermission.LOGGED_OUT))
    }
}
