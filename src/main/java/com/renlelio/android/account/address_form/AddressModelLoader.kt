/*
 * Subclasses PhoneNumberValidator for AddressModel, passing the context up and keeping an
 * AccountPreferences reference exposed as a property.
 */
package com.renlelio.android.account.address_form

import android.content.Context
import address.phone.PhoneNumberValidator
import app.preferences.AccountPreferences
import com.renlelio.android.core.models.AddressModel

class AddressModelLoader constructor(context: Context,
 val accountPreferencesManager: AccountPreferences) : PhoneNumberValidator<AddressModel>(context)
