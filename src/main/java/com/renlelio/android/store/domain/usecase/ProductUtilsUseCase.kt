/*
 * Wraps a SkuHelper, exposed as a public property, and adds no methods.
 */
package com.renlelio.android.store.domain.usecase

import app.analytics.helpers.SkuHelper

class ProductUtilsUseCase(val productUtils: SkuHelper)
