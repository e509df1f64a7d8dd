/*
 * Root naming interface whose name may be null.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaNamedElement {
    val name: Name?
}
