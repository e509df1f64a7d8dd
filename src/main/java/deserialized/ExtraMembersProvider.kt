/*
 * Declares three queries over c_2 and b_2 values; getClassDescriptor's result is nullable.
 */
package deserialized

import oi.b_2
import oi.c_2
import oi.e_2

interface ExtraMembersProvider {
    fun containsName(classDescriptor: c_2, name: e_2): Boolean

    fun getSupertypes(classDescriptor: c_2): Collection<Rh.b_2>

    fun getClassDescriptor(classId: b_2): Rh.b_2?
}
