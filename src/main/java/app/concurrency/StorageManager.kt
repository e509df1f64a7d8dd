// EmptyList is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.concurrency

import app.loading.ValueLoader
import app.touch.TouchListener
import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

/**
 * Every return type comes from the internal storage package of kotlin-reflect, so any
 * implementation is bound to that library's internals.
 */
interface StorageManager {
    fun getLock(): LockBasedStorageManager.c_2
    fun getReentrantLock(): LockBasedStorageManager.b_2
    fun createLazy(compute: () -> Any?): LockBasedStorageManager.h_2
    fun createNullableLazy(compute: () -> Any?): LockBasedStorageManager.f_2
    /**
     * postCompute is typed as EmptyList, a single object, so the only value a caller can pass is
     * that empty list.
     */
    fun createRecursionTolerantLazy(
        postCompute: EmptyList,
        compute: () -> Any?
    ): kotlin.reflect.jvm.internal.impl.storage.a_2

    fun createCache(
        touchListener: TouchListener,
        valueLoader: ValueLoader
    ): kotlin.reflect.jvm.internal.impl.storage.b_2

    fun createMemoizedFunction(
        compute: (Any?) -> Any?
    ): LockBasedStorageManager.k_2

    /**
     * Has the same parameter type as createMemoizedFunction and differs from it only in return
     * type.
     */
    fun createMemoizedFunctionWithNullableValues(
        compute: (Any?) -> Any?
    ): LockBasedStorageManager.j_2
}
