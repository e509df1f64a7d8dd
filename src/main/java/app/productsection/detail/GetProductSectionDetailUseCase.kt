package app.productsection.detail

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository

/**
 * Holds only the given ProductRepository and declares no behaviour of its own.
 */
class GetProductSectionDetailUseCase(
    val productSectionDetailRepository: ProductRepository
)
