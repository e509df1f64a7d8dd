/*
 * Lists the kinds of view a component can take, each paired with a lowercase string value. The
 * enum is Parcelable by hand: writeToParcel stores the constant's name, and CREATOR turns that
 * name back into the constant with valueOf.
 */
package com.renlelio.android.family_life.domain.model.base

import android.os.Parcel
import android.os.Parcelable

enum class ValriNoTypeView(val value: String) : Parcelable {
    TEXT("text"),
    TITLE("title"),
    HEADER("header"),
    BENEFITS_LIST("benefits_list"),
    INFORMATION_PROMPT("information_prompt"),
    BUTTONS("buttons");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name rather than value, because createFromParcel restores the constant with
        // valueOf, which matches constant names such as BENEFITS_LIST and not "benefits_list".
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoTypeView> = object : Parcelable.Creator<ValriNoTypeView> {
            override fun createFromParcel(parcel: Parcel): ValriNoTypeView {
                // A null string throws here, and so does a name that matches no constant.
                return ValriNoTypeView.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ValriNoTypeView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
