/*
 * Generic type over a key and a value type, declaring no members.
 */
package app.concurrency

interface KeyValueHolder<K, V>
