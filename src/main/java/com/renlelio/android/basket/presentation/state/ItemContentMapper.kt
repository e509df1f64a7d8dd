/*
 * Maps a list index to what contentType returns for the item at that index.
 */
package com.renlelio.android.basket.presentation.state

class ItemContentMapper<Item>(
    private val contentType: Function1<Item, Any?>,
    private val items: List<Item>
) : Function1<Int, Any?> {
    override fun invoke(args: Int): Any? {
        return contentType(items[args])
    }
}
