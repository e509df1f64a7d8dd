/*
 * Named element holding its methods in a mutable list of nullable entries.
 */
package reflect.javamodel

interface JavaMemberContainer : JavaNamedElement {
    val methods: ArrayList<JavaMethod?>
}
