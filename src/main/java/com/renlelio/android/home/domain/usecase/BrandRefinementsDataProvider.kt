/*
 * Holds a refinements data helper and two brand helpers as private constructor properties, and
 * declares no members of its own.
 */
package com.renlelio.android.home.domain.usecase

import helpers.IsAnydayBrandHelper
import helpers.OwnBrandHelper
import com.renlelio.android.product_common.models.RefinementsDataHelper

final class BrandRefinementsDataProvider(
    private val refinementsDataHelper: RefinementsDataHelper,
    private val anydayBrandHelper: IsAnydayBrandHelper,
    private val ownBrandHelper: OwnBrandHelper
)
