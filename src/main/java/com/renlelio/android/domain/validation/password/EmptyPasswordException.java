/*
 * Unchecked exception type carrying no message, fields or behaviour beyond RuntimeException.
 */
package com.renlelio.android.domain.validation.password;

@SuppressWarnings("serial")
public class EmptyPasswordException extends RuntimeException {

}
