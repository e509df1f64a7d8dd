/*
 * Named element paired with a required ReflectType.
 */
package reflect.javamodel

import reflection.ReflectType

interface JavaTypedElement : JavaNamedElement {
    val type: ReflectType
}
