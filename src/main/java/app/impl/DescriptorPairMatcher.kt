/*
 * Serves as a two-argument predicate that is true only when its arguments equal, by ==, the stored
 * first and second values, in that order.
 */
package app.impl

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a_2

internal class DescriptorPairMatcher(
    private val first: a_2,
    private val second: a_2
) : (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {
    override fun invoke(first: DeclarationDescriptor, second: DeclarationDescriptor): Boolean = first == this.first && second == this.second
}
