/*
 * Lets a Function0Adapter be called with a property reference, which is ignored.
 */
package app.concurrency

import app.reflect.PropertyReference

operator fun <T : Any> Function0Adapter<T>.invoke(p: PropertyReference<*>): T = invoke()
