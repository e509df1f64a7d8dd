/*
 * Package model that filters its members by a name predicate and lists its subpackages, both
 * returned as untyped lists.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaPackage : JavaAnnotationOwner {
    fun filterMembers(nameFilter: (Name?) -> Boolean): List<*>

    val packageFqName: FqName

    val subPackages: List<*>
}
