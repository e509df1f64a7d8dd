/*
 * Holds per-screen display settings (title, close icon, app bar, bottom navigation, portrait lock)
 * and carries them through a Parcel. Each flag is nullable, so "not set" stays distinct from
 * false. writeToParcel and the creator must keep the same field order. The callback is never
 * written, so an instance rebuilt from a Parcel always has onApplyActionRequested null.
 */
package com.renlelio.android.core.presentation.fragmentConfiguration

import android.os.Parcel
import android.os.Parcelable

data class FragmentConfiguration(
        val title: String? = null,
        val showCloseAppBarIcon: Boolean? = null,
        val hideAppBar: Boolean? = null,
        val hideBottomNavigationView: Boolean? = null,
        val lockScreenOrientationPortrait: Boolean? = null,
        // What the shown page asks its host to do; it stays with this instance and is not parcelled.
        val onApplyActionRequested: ((Runnable?) -> Unit)? = null
) : Parcelable {

    /** Returns a copy with the title and the close icon flag cleared. */
    fun withoutTitleAndCloseIcon(): FragmentConfiguration {
        return copy(title = null, showCloseAppBarIcon = null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The title goes first because createFromParcel reads it first.
            writeString(title)
            // Each nullable flag is written as a presence marker followed by its value
            showCloseAppBarIcon?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            hideAppBar?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            hideBottomNavigationView?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            lockScreenOrientationPortrait?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentConfiguration> = FragmentConfigurationCreator()
    }

    class FragmentConfigurationCreator : Parcelable.Creator<FragmentConfiguration> {
        override fun createFromParcel(`in`: Parcel): FragmentConfiguration {
            return with(`in`) {
                // Named arguments are evaluated in the order written, which matches the write
                // order. For each flag, a marker of 0 gives null and no value is read. Otherwise
                // the next int is the value: the stored ints 1, 0 give false.
                FragmentConfiguration(
                        title = readString(),
                        showCloseAppBarIcon = if (readInt() == 0) null else readInt() != 0,
                        hideAppBar = if (readInt() == 0) null else readInt() != 0,
                        hideBottomNavigationView = if (readInt() == 0) null else readInt() != 0,
                        lockScreenOrientationPortrait = if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<FragmentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
