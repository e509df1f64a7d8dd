/*
 * Holds a BrandHeadingMatcher in a public property and adds no methods.
 */
package com.renlelio.android.pdp.domain.use_case

import app.deeplink3.BrandHeadingMatcher

class OwnBrandV3UseCase(
    val ownBrandHelperV3: BrandHeadingMatcher
)
