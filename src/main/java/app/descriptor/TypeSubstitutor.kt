/*
 * Rewrites type projections against their declaring type parameters and renders byte strings as
 * escaped text. substituteType runs substituteProjection over each argument of an
 * IntersectionType, pairing arguments with parameters by position, and wraps any other type whole.
 * escapeBytes is independent of both, and none of the three keeps state.
 */
package app.descriptor

import androidx.datastore.preferences.protobuf.ByteString
import capture.CapturedProjection
import capture.SubstitutionCapture
import capture.TypeWrapper
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import functions.ValueSupplier
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.Variance
import types.IntersectionType
import types.LazyStorageValue
import types.ProjectionHolder
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class TypeSubstitutor {
    companion object {
        /**
         * Picks one of three results. The projection comes back unchanged when there is no
         * parameter or the projection is invariant. When the parameter's declared variance equals
         * the projection kind, the result is a ProjectionHolder around the projected type.
         * Otherwise it is a ProjectionHolder around a CapturedProjection built from the
         * projection.
         */
        @JvmStatic
        fun substituteProjection(
            typeProjection: TypeProjection,
            typeParameter: TypeParameterDescriptor?
        ): TypeProjection = when {
            typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT -> typeProjection
            typeParameter.variance == typeProjection.projectionKind -> {
                ProjectionHolder(
                    when {
                        // A star projection is not read eagerly here; its value is wrapped in a
                        // LazyStorageValue created with LockBasedStorageManager.NO_LOCKS.
                        typeProjection.isStarProjection ->
                            LazyStorageValue(
                                LockBasedStorageManager.NO_LOCKS,
                                ValueSupplier(typeProjection, 5)
                            )
                        else -> typeProjection.type
                    }
                )
            }
            else -> ProjectionHolder(
                CapturedProjection(
                    typeProjection,
                    SubstitutionCapture(typeProjection),
                    false,
                    TypeAttributes.empty
                )
            )
        }

        @JvmStatic
        fun substituteType(type: UnwrappedType): UnwrappedType {
            return if (type is IntersectionType) {
                // zip stops at the shorter list, so surplus arguments or parameters without an
                // argument are dropped from the rebuilt type.
                val parameters = type.parameters
                IntersectionType(
                    parameters,
                    type.arguments.zip(parameters)
                        .map { (typeProjection, typeParameter) -> substituteProjection(typeProjection, typeParameter) }
                        .toTypedArray(), true
                )
            } else {
                TypeWrapper(type, true)
            }
        }

        /**
         * Copies bytes from 0x20 to 0x7e as characters and gives each byte value listed below a
         * fixed two-character backslash escape. Every other byte is written as a backslash plus
         * three octal digits.
         */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            var b: Byte
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                b = input.byteAt(i)
                when (b.toInt()) {
                    92 -> builder.append("\\\\")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    10 -> builder.append("\\n")
                    12 -> builder.append("\\f")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    13 -> builder.append("\\r")
                    else ->
                        when {
                            // Byte is signed, so any byte of 0x80 or above is negative here and
                            // falls through to the octal branch.
                            b >= 0x20 && b <= 0x7e -> builder.append(b.toInt().toChar())
                            else -> {
                                // Three-digit octal escape
                                builder.append('\\')
                                // The masks keep only the low eight bits of the sign-extended int:
                                // byte -1 gives digits 3, 7, 7, so \377, and byte 1 gives \001.
                                builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                                builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                                builder.append(((b.toInt() and 7) + 48).toChar())
                            }
                        }
                }
            }
            return builder.toString()
        }
    }
}
