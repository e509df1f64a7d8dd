/*
 * Holds menu view types and optional member data as a Parcelable; the list is written as a raw
 * parcel value.
 */
package com.renlelio.android.core.models.more

import android.os.Parcelable
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.MemberData

@kotlinx.parcelize.Parcelize
data class MenuData(val menuItems: @kotlinx.parcelize.RawValue List<ViewTypes> = emptyList(),
                    val memberData: MemberData? = null) : Parcelable
