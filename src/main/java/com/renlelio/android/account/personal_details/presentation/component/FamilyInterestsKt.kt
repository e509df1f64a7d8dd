/*
 * Renders a family-interests section that changes with subscription status, where subscribed means
 * opted in and having attributes. A subscribed card gets a secondary background, padding on all
 * sides, an edit icon, a block of formatted dates from the first interest entry, and an
 * unsubscribe link. Otherwise it shows a sign-up button above a divider. The composable keeps no
 * state of its own and passes every tap to the caller's callbacks, so the card only changes when
 * the caller recomposes it with a new interests value.
 */
package com.renlelio.android.account.personal_details.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import com.renlelio.android.R
import com.renlelio.android.design.components.DsButtonStyle
import com.renlelio.android.ui.views.composables.CasingText
import app.support2.DateUtils
import app.personaldetails.model.ValriNoInterestsState
import app.compose.AppTheme
import theme.underlined

/**
 * The modifier parameter applies only to the outer column; the inner card and rows build their own
 * modifiers from scratch.
 */
@Composable
internal fun FamilyInterestsSection(
    modifier: Modifier = Modifier,
    interests: ValriNoInterestsState,
    onEditInterests: () -> Unit,
    onSubscribe: () -> Unit,
    onUnsubscribe: () -> Unit
) {
    // The lambda of buildString below is not a composable scope, so the formatted date strings
    // there come from context.getString instead of stringResource.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth().clip(MaterialTheme.shapes.extraSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CasingText(
            text = stringResource(id = R.string.personal_details_section_title__family_interests),
            modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
            style = AppTheme.typography.body
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.small))

        // Both flags must hold: a user who is opted in but has no attributes sees the same sign-up
        // layout as one who is not opted in.
        val isSubscribed =
            interests.isOptedIn && interests.hasAttributes
        // The subscribed card is inset on every side inside its tinted background, while the
        // unsubscribed content gets only vertical padding and keeps the full width.
        val contentPadding = if (isSubscribed) {
            PaddingValues(all = AppTheme.spacing.medium)
        } else {
            PaddingValues(vertical = AppTheme.spacing.medium)
        }
        val backgroundColor = if (isSubscribed) {
            AppTheme.colors.backgroundSecondary
        } else {
            AppTheme.colors.background
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.extraSmall)
                .background(color = backgroundColor)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.extraSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CasingText(
                    text = stringResource(id = R.string.family_interests__title),
                    style = AppTheme.typography.heading
                )
                // The header row's right-hand slot holds either the edit icon or the sign-up
                // button, never both.
                if (isSubscribed) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = stringResource(id = R.string.family_interests__edit_preferences__cta),
                        modifier = Modifier
                            .testTag("TestTag_PersonalDetails_editInterests")
                            .clickable(onClick = onEditInterests)
                    )
                } else {
                    TertiaryButton(
                        text = stringResource(id = R.string.family_life_signup_button),
                        style = DsButtonStyle.TonalDark,
                        tag = "TestTag_PersonalDetails_signUp",
                        onClick = onSubscribe
                    )
                }
            }

            if (isSubscribed) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                // Only the first entry of valriNoInterests is read and any further entries are
                // ignored; an empty list gives an empty text.
                val familyInterests = interests.valriNoInterests
                // Due date first, then each date of birth, one per line.
                val text = when {
                    familyInterests.isNotEmpty() -> {
                        // birthDay is the dueDate of the first attribute whose dueDate is neither
                        // null nor empty, so blank due dates are skipped rather than shown.
                        val birthDay = familyInterests.first().attributes
                            .firstOrNull { it.dueDate.isNullOrEmpty().not() }
                            ?.dueDate
                        // Every non-null dateOfBirth is kept, in attribute order; nulls are
                        // dropped without leaving a gap.
                        val babyBirthDays = familyInterests.first().attributes
                            .mapNotNull { it.dateOfBirth }

                        buildString {
                            if (birthDay.isNullOrEmpty().not()) {
                                // Each date is converted from the pattern yyyy-MM-dd to dd MMMM
                                // yyyy before it is inserted into the string mask.
                                append(
                                    context.getString(
                                        R.string.personal_details__your_babys_birthday__info_mask,
                                        DateUtils.convertPattern(
                                            "yyyy-MM-dd",
                                            "dd MMMM yyyy",
                                            birthDay
                                        )
                                    )
                                )
                                // The newline after the due date is added only when dates of birth
                                // follow, so a lone due date leaves no trailing line break.
                                if (babyBirthDays.isNotEmpty()) {
                                    append("\n")
                                }
                            }

                            if (babyBirthDays.isNotEmpty()) {
                                babyBirthDays.forEachIndexed { index, date ->
                                    val convertedDate =
                                        DateUtils.convertPattern(
                                            "yyyy-MM-dd",
                                            "dd MMMM yyyy",
                                            date
                                        )
                                    append(
                                        context.getString(
                                            R.string.personal_details__baby_birthdays__info_mask,
                                            convertedDate
                                        )
                                    )

                                    // With three dates of birth, newlines go after indices 0 and 1
                                    // only. A due date plus two dates of birth therefore give
                                    // three lines with no trailing break.
                                    if (index != babyBirthDays.size - 1) {
                                        append("\n")
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        ""
                    }
                }

                // The text is shown even when it is empty, for example when no attribute has a due
                // date or a date of birth.
                CasingText(text = text, style = AppTheme.typography.body)

                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                // The unsubscribe action is underlined body text made clickable, not a button, and
                // carries its own test tag for UI tests.
                CasingText(
                    text = stringResource(id = R.string.family_life_unsubscribe),
                    modifier = Modifier
                        .testTag("TestTag_PersonalDetails_unsubscribe")
                        .clickable { onUnsubscribe() },
                    style = AppTheme.typography.body.underlined()
                )
                // This spacer keeps a small gap below the unsubscribe link inside the tinted card.
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            } else {
                // The divider appears only in the unsubscribed layout, spaced below the sign-up
                // row to close off the section.
                HorizontalDivider(
                    modifier = Modifier.padding(top = AppTheme.spacing.medium).fillMaxWidth(),
                    color = AppTheme.colors.divider
                )
            }
        }
    }
}
