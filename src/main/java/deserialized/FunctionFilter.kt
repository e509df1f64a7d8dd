/*
 * Decides, function by function, whether a deserialized class keeps a function. AcceptAllFunctions
 * keeps every function, while ExcludeAnnotatedFunctions tests each function's annotations against
 * builtinFqName.
 */
package deserialized

import Ci.k_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface FunctionFilter {
    fun isFunctionIncluded(
        classDescriptor: DeserializedClassDescriptor,
        functionDescriptor: k_2
    ): Boolean

    object AcceptAllFunctions : FunctionFilter {
        override fun isFunctionIncluded(
            classDescriptor: DeserializedClassDescriptor,
            functionDescriptor: k_2
        ): Boolean = true
    }

    object ExcludeAnnotatedFunctions : FunctionFilter {
        override fun isFunctionIncluded(
            classDescriptor: DeserializedClassDescriptor,
            functionDescriptor: k_2
        ): Boolean =
            !functionDescriptor.annotations.C(builtinFqName)
    }
}
