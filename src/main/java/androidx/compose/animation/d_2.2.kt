/*
 * Holds another f_2 in field a while also being both a c_2 and an f_2.
 */
package androidx.compose.animation

class d_2(@JvmField val a: f_2) : c_2, f_2
