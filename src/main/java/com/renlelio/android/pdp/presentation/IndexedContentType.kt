package com.renlelio.android.pdp.presentation

/**
 * Resolves the content type of the lazy list entry at the given index.
 */
class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * index must lie within items, otherwise the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
