/*
 * Holds a radio button's description, with value equality over description and isChecked instead
 * of identity.
 */
package com.renlelio.android.family_life.presentation.model

class RadioButtonModel(
    val description: String
) {

    /**
     * Set to false at construction and never reassigned, so equals and hashCode in practice differ
     * only by description.
     */
    val isChecked: Boolean = false

    enum class RadioButtonType {
        FIRST_BUTTON,
        SECOND_BUTTON,
        THIRD_BUTTON
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonModel) return false

        if (description != other.description) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // Standard 31-multiplier combination; equal objects get equal hashes because equals
        // compares exactly these two fields.
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "RadioButtonModel(description=$description, isChecked=$isChecked)"
    }

}
