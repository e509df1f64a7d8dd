/*
 * Unchecked exception that carries only a message string.
 */
package com.renlelio.android.brands.chanel.data.repository

class JLChanelException(errorMessages: String) : RuntimeException(errorMessages)
