package product.decorate

import app.core.tracking.ConsentStore
import app.core.tracking.FlagChecker
import app.core.tracking.OwnBrandTracker

/**
 * No body is declared; its dependencies are only held privately.
 */
class ProductTitleDecorator(
         private val chanelBrandHelper: ConsentStore,
         private val anydayBrandHelper: FlagChecker,
         private val anydayTitleDecorator : TitleTextSpans,
         private val ownBrandHelper: OwnBrandTracker)
