package app.productsection.detail

import com.renlelio.android.core.network.ApiException
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository

/**
 * Fetches one product section through the given ProductRepository.
 */
class ProductSectionDetailValidator(
    val productSectionDetailRepository: ProductRepository
) {
    /**
     * A failed fetch is thrown as an ApiException, for the caller to show as an error.
     */
    suspend operator fun invoke(productId: String) =
        when (val result = productSectionDetailRepository.getProductSpecification(productId)) {
            is ProductRepository.ProductSpecificationResult.Success -> result.productSpecification
            ProductRepository.ProductSpecificationResult.Error -> throw ApiException()
        }
}
