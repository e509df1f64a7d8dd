package banners

/**
 * The product banners' mapper that the fragment component builds once per fragment and hands to
 * [app.analytics.mappers.ProductAnalyticsModelMapper]; no member of it is read yet.
 */
class ProductBannerMapper
