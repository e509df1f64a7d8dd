package com.renlelio.android.ugc.domain.tracking

import analytics.tracker.CoreTracker

/** The customer-photo post's events, each with the post's tracking key where it has one. */
class UgcPostTracker(private val coreTracker: CoreTracker) {

    fun trackPostOpened(trackingKey: String) =
        coreTracker.trackPageView("jl:ugc post", "ugc", "ugc post", mapOf("page.detail" to trackingKey))

    fun trackShowMoreClicked(trackingKey: String) =
        coreTracker.logEventWithParams("ugc post", "show more", trackingKey)

    fun trackContentClickedEvent(pageDetail: String) =
        coreTracker.logEventWithParams("ugc post", "content clicked", pageDetail)

    fun trackUgcGalleryCtaClickEvent() =
        coreTracker.logEventWithParams("ugc post", "view gallery")
}
