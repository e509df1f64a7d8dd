/*
 * Member parameter with a default-value flag and a required JavaType.
 */
package reflect.javamodel

interface JavaValueParameter : JavaMemberBase {
    val hasDefault: Boolean
    val type: JavaType
}
