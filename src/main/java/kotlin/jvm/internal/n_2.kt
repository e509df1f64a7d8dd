/*
 * A TypeDescriptor that also exposes its underlying java.lang.reflect.Type.
 */
package kotlin.jvm.internal

import java.lang.reflect.Type
import reflection.TypeDescriptor

interface n_2 : TypeDescriptor {
    val javaType: Type
}
