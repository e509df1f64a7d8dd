package app.productsection.detail

import com.renlelio.android.core.network.ApiException
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository

/**
 * Fetches one product section through the given ProductRepository.
 */
class GetProductSectionDetailUseCase(
    val productSectionDetailRepository: ProductRepository
) {
    /**
     * A failed fetch is thrown as an ApiException, for the caller to show as an error.
     */
    suspend operator fun invoke(productId: String, index: String) =
        when (val result = productSectionDetailRepository.getAdditionalMessage(productId, index)) {
            is ProductRepository.HtmlResult.Success -> result.htmlInformation
            ProductRepository.HtmlResult.Error -> throw ApiException()
        }
}
