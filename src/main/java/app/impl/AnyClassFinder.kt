/*
 * Implements ClassFinder as a stateless singleton that hands the module's a call the
 * KnownClassIds.ANY id and returns its nullable result.
 */
package app.impl

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a
import names.KnownClassIds

internal object AnyClassFinder : ClassFinder {
    override fun findAnyClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor? =
        moduleDescriptor.a(KnownClassIds.ANY)
}
