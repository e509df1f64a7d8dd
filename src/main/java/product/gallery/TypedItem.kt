package product.gallery

import delegates.BaseAdapterItem

/**
 * Base item that allows to set an arbitrary "type".
 */
abstract class TypedItem<T>(val type: String) : BaseAdapterItem<T>()
