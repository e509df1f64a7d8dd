/*
 * Keeps the same three helpers as private constructor properties, with no body, so nothing outside
 * can reach them.
 */
package com.renlelio.android.home.domain.usecase

import helpers.IsAnydayBrandHelper
import helpers.OwnBrandHelper
import com.renlelio.android.product_common.models.RefinementsDataHelper

class BrandRefinementsDataSource(
    private val refinementsDataHelper: RefinementsDataHelper,
    private val anydayBrandHelper: IsAnydayBrandHelper,
    private val ownBrandHelper: OwnBrandHelper
)
