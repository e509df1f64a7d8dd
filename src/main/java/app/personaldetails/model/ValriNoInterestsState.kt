package app.personaldetails.model

import com.renlelio.android.family_life.domain.model.ValriNoInterests

/** The family interests section: the stored interests, whether they loaded, and the opt-in. */
data class ValriNoInterestsState(
    val valriNoInterests: List<ValriNoInterests>,
    val hasAttributes: Boolean,
    val isOptedIn: Boolean
)
