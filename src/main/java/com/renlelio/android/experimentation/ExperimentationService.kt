/*
 * Holds a dagger Lazy ShopService, which the manager resolves only when posting impressions.
 */
package com.renlelio.android.experimentation

import api.ShopService
import dagger.Lazy

class ExperimentationService(
    val bffApi: Lazy<ShopService>
)
