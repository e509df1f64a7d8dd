/*
 * Abstract TypedItem base that passes its view-type string straight through.
 */
package app.banner4

import product.gallery.TypedItem

abstract class AbstractItemDelegate<T> constructor(type: String) : TypedItem<T>(type)
