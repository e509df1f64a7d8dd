/*
 * Pairs a view with a padding flag to satisfy ViewSizeSource. Equality and hashing both use the
 * view and the flag.
 */
package size

import android.view.View

class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeSource<T> {

    override fun equals(other: Any?) = other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
