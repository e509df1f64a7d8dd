/*
 * Method model with a raw name, type arguments, a varargs flag, an optional containing class and a
 * signature string.
 */
package reflect.javamodel

interface JavaMethod : JavaType {
    val rawName: String
    val typeArguments: ArrayList<JavaType?>
    val isVarargs: Boolean
    val containingClass: JavaAnnotatedNamed?
    val signature: String
}
