/*
 * Holds an AddressFieldsValidator in a private field and exposes no members.
 */
package app.address

class AddressFieldValidatorWrapper(private val fieldValidator: AddressFieldsValidator) {

}
