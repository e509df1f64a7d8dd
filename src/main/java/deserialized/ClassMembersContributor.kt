/*
 * Defines a hook that supplies extra constructors, functions, nested class names and companion
 * names for a deserialized class descriptor. Every query receives the descriptor it is asked
 * about. EmptyContributor is a stateless implementation that answers every query with an empty
 * list, so using it adds nothing to any class.
 */
package deserialized

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import oi.e_2

interface ClassMembersContributor {
    fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*>

    /**
     * Functions are requested one name at a time, and the result is an untyped collection.
     */
    fun getFunctions(
        name: e_2,
        classDescriptor: DeserializedClassDescriptor
    ): Collection<*>

    fun getNestedClassNames(classDescriptor: DeserializedClassDescriptor): Collection<e_2>

    fun getCompanionNames(classDescriptor: DeserializedClassDescriptor): Collection<e_2>

    object EmptyContributor : ClassMembersContributor {
        override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*> =
            emptyList<Any>()

        override fun getFunctions(
            name: e_2,
            classDescriptor: DeserializedClassDescriptor
        ): Collection<*> =
            emptyList<Any>()

        override fun getNestedClassNames(classDescriptor: DeserializedClassDescriptor): Collection<e_2> =
            emptyList()

        override fun getCompanionNames(classDescriptor: DeserializedClassDescriptor): Collection<e_2> =
            emptyList()
    }
}
