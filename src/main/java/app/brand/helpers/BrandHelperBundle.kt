/*
 * Groups six helper collaborators into one BrandHelperProvider. It holds no logic, only the
 * read-only references passed at construction, so callers can be handed one object instead of six.
 */
package app.brand.helpers

import app.core.tracking.ConsentStore
import app.core.tracking.FlagChecker
import app.core.tracking.OwnBrandTracker
import app.core.tracking.DiorTitleMatcher
import app.search.BannerUtils
import com.renlelio.android.product_common.models.RefinementsDataHelper

class BrandHelperBundle(
    val diorBannerHelper: DiorTitleMatcher,
    val refinementsDataHelper: RefinementsDataHelper,
    val citrusAdUtils: BannerUtils,
    val chanelBrandHelper: ConsentStore,
    val anyDayBrandHelper: FlagChecker,
    val ownBrandHelper: OwnBrandTracker,
) : BrandHelperProvider
