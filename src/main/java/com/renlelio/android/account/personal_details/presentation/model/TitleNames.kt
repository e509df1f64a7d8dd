/*
 * Lists five fixed title identifiers, including optional and required date-of-birth variants.
 */
package com.renlelio.android.account.personal_details.presentation.model

enum class TitleNames {
    CONTACT_DETAILS,
    EMAIL_ADDRESS,
    DATE_OF_BIRTH_OPTIONAL,
    DATE_OF_BIRTH,
    MY_INTERESTS
}
