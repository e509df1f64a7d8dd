package com.renlelio.android.experimentation

import api.ShopService
import dagger.Lazy as AdobeTracker

/**
 * Holds the API accessor that ExperimentationManager uses to post managed impression ids.
 */
class ExperimentationService(
    val bffApi: AdobeTracker<ShopService>
)
