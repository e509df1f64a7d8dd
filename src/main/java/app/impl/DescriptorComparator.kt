/*
 * Orders values by casting both to ClassDescriptor and comparing their g().asString() strings
 * through ComparisonUtils.compareValues; any other argument type throws ClassCastException.
 */
package app.impl

import comparison.ComparisonUtils
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import java.util.Comparator
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.g

internal class DescriptorComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = ComparisonUtils
        .compareValues((o1 as ClassDescriptor).g().asString(), (o2 as ClassDescriptor).g().asString())
}
