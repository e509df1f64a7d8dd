/*
 * Declaration whose name is always non-null, unlike JavaNamedElement.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaNamedDeclaration : JavaElement {
    val name: Name
}
