/*
 * Draws the personal details screen as a scrolling list whose rows depend on the kind of each
 * PersonalDetailItem: section titles, address, e-mail, date of birth, interests and a link banner.
 * The address and date-of-birth rows show an add button when their value is null, and otherwise
 * text beside an edit pencil built by EditableRow. Every click handler comes from the item itself,
 * so this code keeps no state and only forwards taps. Title items get their string resource from
 * titleRes.
 */
package com.renlelio.android.account.personal_details.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.TertiaryButtonComposable.TertiaryButton
import app.personaldetails.model.PersonalDetailItem
import com.renlelio.android.R
import com.renlelio.android.account.personal_details.presentation.model.TitleNames
import com.renlelio.android.ui.views.composables.CasingText
import java.time.format.DateTimeFormatter

/** The personal details list: each item drawn by the component for its kind. */
@Composable
fun PersonalDetailsItems(listState: LazyListState, items: List<PersonalDetailItem>) {
    LazyColumn(
        state = listState,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.standard)
    ) {
        // No key is given, so rows are tracked by their position in items.
        items(items) { item ->
            when (item) {
                is PersonalDetailItem.Title -> TitleText(
                    titleString = stringResource(titleRes(item.title)),
                    modifier = Modifier.padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.small)
                )
                is PersonalDetailItem.Address -> {
                    val address = item.address
                    // With no saved address, the row is an add button that calls the item's
                    // onAddAddress.
                    if (address == null) {
                        TertiaryButton(
                            text = stringResource(R.string.add_address_description),
                            tag = "TestTag_PersonalDetails_addAddress",
                            onClick = item.onAddAddress
                        )
                    } else {
                        // Builds up to five lines: the name parts joined by spaces, the street
                        // parts joined by spaces, then town, postcode and mobile. Empty parts, and
                        // then empty lines, are dropped. For example, title "Ms", first name "Ann"
                        // and last name "" give "Ms Ann". Street1 "1 High St" with two empty
                        // street lines gives "1 High St". An empty postcode leaves no blank line.
                        val lines = listOf(
                            listOf(address.title, address.firstName, address.lastName).filter { it.isNotEmpty() }.joinToString(" "),
                            listOf(address.street1, address.street2, address.street3).filter { it.isNotEmpty() }.joinToString(" "),
                            address.townOrCity,
                            address.postcode,
                            address.mobileNumber
                        ).filter { it.isNotEmpty() }
                        // The lines are joined with newlines into one text, so a single CasingText
                        // shows the whole address beside one pencil.
                        EditableRow(lines.joinToString("\n"), "TestTag_PersonalDetails_editAddress", item.onEditAddress)
                    }
                }
                is PersonalDetailItem.Email -> EmailAddressRow(email = item.email, onEditEmailAddress = item.onEditEmail)
                is PersonalDetailItem.DateOfBirth -> {
                    val dateOfBirth = item.dateOfBirth
                    if (dateOfBirth == null) {
                        TertiaryButton(
                            text = stringResource(R.string.app_bar_title_add_date_of_birth),
                            tag = "TestTag_PersonalDetails_addDateOfBirth",
                            onClick = item.onAddDateOfBirth
                        )
                    } else {
                        // The pattern gives a two-digit day, the full month name in the default
                        // locale and a four-digit year, so 5 March 1990 shows as "05 March 1990".
                        EditableRow(
                            dateOfBirth.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")),
                            "TestTag_PersonalDetails_editDateOfBirth",
                            item.onEditDateOfBirth
                        )
                    }
                }
                is PersonalDetailItem.Interests -> FamilyInterestsSection(
                    interests = item.interests,
                    onEditInterests = item.onEditInterests,
                    onSubscribe = item.onSubscribe,
                    onUnsubscribe = item.onUnsubscribe
                )
                is PersonalDetailItem.Banner -> OpenLinkText(
                    modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
                    openLink = item.onClick
                )
            }
        }
    }
}

/**
 * The when is an expression with no else, so a new TitleNames constant stops this from compiling
 * until it is given a string here.
 */
private fun titleRes(title: TitleNames): Int = when (title) {
    TitleNames.CONTACT_DETAILS -> R.string.personal_details_title_contact_details
    TitleNames.EMAIL_ADDRESS -> R.string.personal_details_title_email_address
    TitleNames.DATE_OF_BIRTH_OPTIONAL -> R.string.personal_details_title_date_of_birth_optional
    TitleNames.DATE_OF_BIRTH -> R.string.personal_details_title_date_of_birth
    TitleNames.MY_INTERESTS -> R.string.personal_details_section_title__family_interests
}

/** A value with the pencil icon that edits it, as the e-mail row draws it. */
@Composable
private fun EditableRow(text: String, testTag: String, onEdit: () -> Unit) {
    // The row spans the full width and centres the text and the icon vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the text take the space left of the icon and wrap there, so the pencil is
        // not pushed off the row.
        CasingText(text = text, modifier = Modifier.weight(1f), style = AppTheme.typography.body)
        // Only the pencil is clickable and carries the test tag; tapping the text does nothing.
        Image(
            painter = painterResource(id = R.drawable.jl_ic_pencil),
            contentDescription = stringResource(id = R.string.personal_details_edit),
            modifier = Modifier
                .testTag(testTag)
                .clickable { onEdit() }
        )
    }
}
