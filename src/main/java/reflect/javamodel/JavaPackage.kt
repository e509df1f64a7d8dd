package reflect.javamodel

import naming.FqName
import naming.Name

interface JavaPackage : JavaAnnotationOwner {
    /**
     * The filter receives nullable names, so it must handle null.
     */
    fun filterMembers(nameFilter: (Name?) -> Boolean): List<*>

    val packageFqName: FqName

    val subPackages: List<*>
}
