/*
 * Lets serialized objects be read back into local classes whose names differ from those recorded
 * in the stream. It applies the same name substitution at two points: when a class descriptor is
 * read, and when a descriptor is resolved to a class.
 */
package serialization

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

// Rewrites the class names read from the stream with two regex replacements before the classes are loaded.
internal class ClassNameRemapStream(
    inputStream: ByteArrayInputStream?,
    val firstPattern: String,
    val secondPattern: String,
    val secondReplacement: String,
    ) : ObjectInputStream(inputStream) {

    /**
     * Fixed replacement for the first match of firstPattern; unlike the second replacement, the
     * caller cannot set it.
     */
    private val firstTarget = "com.renlelio.android.core.models.BasketService"

    override fun readClassDescriptor(): ObjectStreamClass {
        val objectStreamClass = super.readClassDescriptor()
        val className = objectStreamClass.name
            .replaceFirst(firstPattern.toRegex(), firstTarget)
            .replaceFirst(secondPattern.toRegex(), secondReplacement)
        // Only a changed name triggers a fresh lookup, which loads the renamed class and returns
        // its local descriptor instead of the stream's. Class.forName throws
        // ClassNotFoundException if that class is missing.
        if (className != objectStreamClass.name) {
            return ObjectStreamClass.lookup(Class.forName(className))
        }
        return objectStreamClass
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        // Uses the same two replacements as readClassDescriptor, so a descriptor that kept its
        // stream name still resolves through the mapping.
        val fqn = desc.name
            .replaceFirst(firstPattern.toRegex(), firstTarget)
            .replaceFirst(secondPattern.toRegex(), secondReplacement)
        return Class.forName(fqn)
    }
}
