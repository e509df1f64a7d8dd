/*
 * An empty type with no members; Gson serializes an instance as {}.
 */
package com.renlelio.android.core.network.body

class Auth
