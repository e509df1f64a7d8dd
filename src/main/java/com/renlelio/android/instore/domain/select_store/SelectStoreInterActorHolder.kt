/*
 * Wraps one SelectStoreInterActor as a read-only public property, adding no behaviour.
 */
package com.renlelio.android.instore.domain.select_store

class SelectStoreInterActorHolder(val selectStoreInterActor: SelectStoreInterActor)
