package app.support

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class TypeInspector {
    companion object {
        /**
         * True for an inline class other than StandardNames.RESULT_FQ_NAME, or for a type
         * variable; otherwise a type parameter is judged by its upper bound, and any other type
         * gives false.
         */
        @JvmStatic
        fun isSpecialClassType(type: KotlinType): Boolean {
            val declarationDescriptor = type.constructor.declarationDescriptor

            if (declarationDescriptor != null) {
                val isSpecialClass =
                    if (DescriptorUtils.isClass(declarationDescriptor)) {
                        InlineClassesUtilsKt.isInlineClass(declarationDescriptor) &&
                                DescriptorUtilsKt.getFqNameSafe(declarationDescriptor as ClassDescriptor) != StandardNames.RESULT_FQ_NAME
                    } else {
                        false
                    }

                if (isSpecialClass || InlineClassesUtilsKt.needsMfvcFlattening(type)) {
                    return true
                }
            }

            // A type parameter is checked through its upper bound
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
            // Recurses again whenever the bound is itself a type parameter.
            return isSpecialClassType(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))
        }
    }
}
