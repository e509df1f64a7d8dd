package app.brand.helpers

/**
 * The brand helpers as one provider; BrandHelperBundle is the one that holds them.
 */
interface BrandHelperProvider
