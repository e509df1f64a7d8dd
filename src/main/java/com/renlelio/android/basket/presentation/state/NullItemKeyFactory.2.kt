package com.renlelio.android.basket.presentation.state

// Default content type for list items: always null
object NullItemKeyFactory : (Any?) -> Void? {
    /**
     * A null type lets any product row reuse another row's slot.
     */
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
