package app.actions

import validation.EmailValidator
import validation.Validator

/**
 * Holds the injected email validator.
 */
class EmailValidatorHolder(
    emailValidator: EmailValidator
) {
    /**
     * Exposed as the general Validator type, and as a plain field with no getter.
     */
    @JvmField
    val emailValidator: Validator = emailValidator
}
