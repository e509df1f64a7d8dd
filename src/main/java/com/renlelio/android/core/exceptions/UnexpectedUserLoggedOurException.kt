/*
 * Exception with a fixed message that signals the user was logged out.
 */
package com.renlelio.android.core.exceptions

class UnexpectedUserLoggedOurException : Exception("User was logged out")
