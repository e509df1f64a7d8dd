package com.renlelio.android.basket.presentation.state

import app.promo.model.BasketProduct2

class ItemContentMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<BasketProduct2>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        // p1 must be inside items; a larger index throws IndexOutOfBoundsException.
        return contentType(items[p1])
    }
}
