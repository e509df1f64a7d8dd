package app.productsection.detail

import com.renlelio.android.core.network.ApiException
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository

/**
 * Fetches one product section through the given ProductRepository.
 */
class ProductSectionDetailSubscriber(
    val productSectionDetailRepository: ProductRepository
) {
    /**
     * A failed fetch is thrown as an ApiException, for the caller to show as an error.
     */
    suspend operator fun invoke(productId: String) =
        when (val result = productSectionDetailRepository.getProductReturnInformation(productId)) {
            is ProductRepository.HtmlResult.Success -> result.htmlInformation
            ProductRepository.HtmlResult.Error -> throw ApiException()
        }
}
