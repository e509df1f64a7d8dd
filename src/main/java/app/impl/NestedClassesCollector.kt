/*
 * Walks the classifiers listed in a member scope and resolves each expect class to the classifier
 * the same scope returns for its name. It adds every class that has a supertype for which
 * refersTo(descriptor) holds to a set the caller owns. When deep is set, it recurses into each
 * class's inner-classes scope, so nested matches are added after their enclosing class in visiting
 * order. The BaseFragment2 subclass holds no state, and all of the logic sits in the companion
 * function.
 */
package app.impl

import base.BaseFragment2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class NestedClassesCollector : BaseFragment2() {

    companion object {
        /**
         * Adds to [result] every class in [memberScope] that has [descriptor] among its supertypes,
         * also searching inner classes when [deep] is set.
         */
        internal fun collectNestedClasses(
            descriptor: DeserializedClassDescriptor,
            result: LinkedHashSet<ClassDescriptor>,
            memberScope: MemberScope,
            deep: Boolean,
        ) {
            for (member in
            memberScope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS)) {
                // Classifiers that are not ClassDescriptor, such as type aliases listed in the
                // scope, become null here and are skipped further down.
                var cls: ClassDescriptor? = member as? ClassDescriptor

                if (cls != null && cls.isExpect) {
                    // Look up the classifier that actually stands for this class in the scope
                    val location = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                    val value = memberScope.getContributedClassifier(cls.name, location)
                    // A type alias yields its classDescriptor, which may itself be null, and any
                    // other classifier, or none at all, yields null, so the member is dropped.
                    cls = if (value is ClassDescriptor) {
                        value
                    } else if (value is TypeAliasDescriptor) {
                        value.classDescriptor
                    } else {
                        null
                    }
                }

                if (cls == null) {
                    continue
                }

                if (cls.typeConstructor.supertypes.any { it.refersTo(descriptor) }) {
                    // The LinkedHashSet keeps first-insertion order and ignores repeats, so a
                    // class reached twice is recorded once.
                    result.add(cls)
                }

                if (deep) {
                    // The recursion runs whether or not this class matched, so matching inner
                    // classes of non-matching classes are still found.
                    collectNestedClasses(descriptor, result, cls.unsubstitutedInnerClassesScope, deep)
                }
            }
        }
    }
}
