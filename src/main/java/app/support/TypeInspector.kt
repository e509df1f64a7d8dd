package app.support

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.g
import app.impl.DescriptorPredicates
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import typeutils.TypeUtils

class TypeInspector {
    companion object {
        /**
         * True for an inline class other than StandardNames.excludedClassName, or for a type
         * variable; otherwise a type parameter is judged by its upper bound, and any other type
         * gives false.
         */
        @JvmStatic
        fun isSpecialClassType(type: KotlinType): Boolean {
            val declarationDescriptor = type.constructor.declarationDescriptor

            if (declarationDescriptor != null) {
                val isSpecialClass =
                    if (DescriptorPredicates.isClass(declarationDescriptor)) {
                        DescriptorPredicates.isInlineClass(declarationDescriptor) &&
                                (declarationDescriptor as ClassDescriptor).g() != StandardNames.excludedClassName
                    } else {
                        false
                    }

                if (isSpecialClass || DescriptorPredicates.isTypeVariable(type)) {
                    return true
                }
            }

            // A type parameter is checked through its upper bound
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
            // Recurses again whenever the bound is itself a type parameter.
            return isSpecialClassType(TypeUtils.upperBound(typeParameter))
        }
    }
}
