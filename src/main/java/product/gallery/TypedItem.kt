package product.gallery

import app.adapter.delegate.AdapterDelegate

/**
 * Base item that allows to set an arbitrary "type".
 */
abstract class TypedItem<T>(val type: String) : AdapterDelegate<T>()
