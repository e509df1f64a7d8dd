/*
 * Wraps a Java Class as a class reference whose equality and hash code depend only on that Class,
 * not on moduleName.
 */
package kotlin.jvm.internal

public class ClassReference(public override val jClass: Class<*>, moduleName: String) : f_2 {
    override fun equals(other: Any?): Boolean =
        other is ClassReference && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
