/*
 * Holds one top-level name constant, which ExcludeAnnotatedFunctions passes to its annotation
 * check.
 */
package deserialized

import Ph.p_2
import oi.c_2

val builtinFqName: c_2 = p_2.a_2.z
