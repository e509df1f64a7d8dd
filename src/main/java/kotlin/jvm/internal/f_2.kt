/*
 * An interface for a ClassContainer that exposes its Java Class; ClassReference implements it.
 */
package kotlin.jvm.internal

import reflection.ClassContainer

interface f_2 : ClassContainer {
    val jClass: Class<*>
}
