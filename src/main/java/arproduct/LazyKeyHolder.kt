package arproduct

import app.basket.service.BasketInteractor

/** Brings the basket's item count up to date after an AR screen has added a product. */
class LazyKeyHolder(private val basketInteractor: BasketInteractor) {
    fun update() = basketInteractor.clear()
}
