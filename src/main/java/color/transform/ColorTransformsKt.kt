/*
 * Float array helpers: the first three elements become a Vector3, and every element is raised to
 * the power 2.2.
 */
package color.transform

import math.vector.Vector3

import kotlin.math.pow

internal fun FloatArray.toVec3() = Vector3(this[0], this[1], this[2])

internal fun FloatArray.expandGamma() = map { it.pow(2.2f) }.toFloatArray()
