package validation

/** Checks one value a form holds. */
interface Validator {
    fun isValid(value: String?): Boolean
}
