/*
 * Member exposing a single non-null JavaType as its type.
 */
package reflect.javamodel

interface JavaArrayType : JavaMemberBase {
    val type: JavaType
}
