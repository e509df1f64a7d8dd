package socialproofdomain

import app.callaza.MessagesState
import com.renlelio.android.calrator.data.repository.CalraTorRepository

/**
 * The social-proof messages of one product, as the repository loads them.
 */
class CalraTorForProductUseCase(private val calraTorRepository: CalraTorRepository) {
    suspend operator fun invoke(productId: String, experienceId: String, appId: String): MessagesState =
        calraTorRepository.getCalraTorForProduct(productId, experienceId, appId)
}
