/*
 * Holds one banner's image URLs, term, type and campaign fields for list display. The primary
 * constructor is private, so every instance comes from the full constructor.
 */
package com.renlelio.android.model

import app.ui.stub.ViewTypes

/**
 * Banner Model.
 *
 */
class BannerSpec private constructor(overrideEquals: Boolean = true) : ViewTypes(overrideEquals) {

    var imageUrl = ""
        private set

    var tabletImageUrl = ""
        private set

    var term = ""
        private set

    var bannerType = BannerType.NONE
        private set

    var campaignId = ""

    var name = ""

    var facetId = ""

    var title = ""

    /**
     * Every banner reports the same type, "BANNER".
     */
    override val type: String = "BANNER"

    override var adapterItemId = ""

    constructor(imageUrl: String
                , tabletImageUrl: String
                , term: String
                , bannerType: BannerType
                , campaignId: String
                , name: String
                , facetId: String
                , title: String
    ) : this() {
        this.imageUrl = imageUrl
        this.tabletImageUrl = tabletImageUrl
        this.term = term
        this.bannerType = bannerType
        this.campaignId = campaignId
        this.name = name
        this.facetId = facetId
        // The phone image URL doubles as the adapter identity, so two banners with the same
        // imageUrl share an adapterItemId.
        adapterItemId = imageUrl
        this.title = title
    }
}
