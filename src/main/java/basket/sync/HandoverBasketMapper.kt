package basket.sync

import com.renlelio.android.core.network.body.HandoverBody
import io.reactivex.rxjava3.functions.Function as g_2

class HandoverBasketMapper<T, R>(
    private val basketRepository: BasketRepository,
    private val basketIdOverride: String,
    private val handoverBody: HandoverBody
) : g_2<String, Any> {

    override fun apply(basketId: String): Any {
        val api = basketRepository.api
        // The incoming id is used only while basketIdOverride is empty; any non-empty override
        // wins, even a blank one.
        val id = basketId.takeIf {
            basketIdOverride.isEmpty()
        } ?: basketIdOverride
        return api.handoverBasket(
            id,
            G2.a_2.a(),
            handoverBody
        )
    }
}
