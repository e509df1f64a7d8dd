package com.renlelio.android.pdp.domain.use_case

import com.renlelio.android.pdp.data.repository.pdp.ProductRepository

/**
 * Keeps the repository private and declares no members, so it offers no calls.
 */
class ProductUseCase(private val productRepository: ProductRepository)
