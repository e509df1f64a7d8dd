/*
 * Supplies a type-constructor comparison for b_2.a_2. Constructors equal by == match at once.
 * Otherwise, a match is possible only when both are declared by type parameters, and that case is
 * decided by a_2.a.b with the strictness flag and a DescriptorPairMatcher over the two stored
 * descriptors.
 */
package app.impl

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.checker.b_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

internal class TypeEqualityChecker(
    private val firstDescriptor: a_2,
    private val secondDescriptor: a_2,
    private val isStrict: Boolean,
) : b_2.a_2 {
    override fun a(firstConstructor: TypeConstructor, secondConstructor: TypeConstructor): Boolean = when {
        firstConstructor == secondConstructor -> true
        else -> {
            // Either declaration descriptor may be null, and a null fails the type-parameter
            // checks and ends in false.
            val d1 = firstConstructor.declarationDescriptor
            val d2 = secondConstructor.declarationDescriptor
            // Any other pairing, such as two distinct class constructors or a class against a type
            // parameter, yields false.
            when {
                d1 is TypeParameterDescriptor && d2 is TypeParameterDescriptor -> {
                    kotlin.reflect.jvm.internal.impl.resolve.a_2.a
                        .b(
                            d1,
                            d2,
                            isStrict,
                            DescriptorPairMatcher(
                                first = firstDescriptor,
                                second = secondDescriptor
                            )
                        )
                }
                else -> false
            }
        }
    }
}
