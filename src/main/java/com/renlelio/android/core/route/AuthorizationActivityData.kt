/*
 * Describes how an authorization activity is started and ended: a request code, extras, an
 * optional result code, and the clearTask, clearTop and finishOnResult flags. It crosses a Parcel
 * through writeToParcel and the creator. Their shared field order differs from the constructor
 * order, so both sides must change together. The builder offers mutable fields with the same
 * defaults, so an instance can be filled in step by step.
 */
package com.renlelio.android.core.route

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class AuthorizationActivityData(
        val requestCode: Int = REQUEST_CODE_UNDEFINED,
        val extras: Bundle? = null,
        val resultCode: Int? = null,
        val clearTask: Boolean = false,
        val clearTop: Boolean = false,
        val finishOnResult: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (clearTask) 1 else 0)
            writeInt(if (clearTop) 1 else 0)
            writeInt(requestCode)
            writeBundle(extras)
            // A null resultCode writes a single 0, while a resultCode of 7 writes 1 and then 7.
            // The creator checks this marker before reading a value.
            resultCode?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(if (finishOnResult) 1 else 0)
        }
    }

    companion object {
        /**
         * This default for requestCode is shared by the constructor and the builder.
         */
        const val REQUEST_CODE_UNDEFINED: Int = -1

        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationActivityData> = AuthorizationActivityDataCreator()
    }

    class AuthorizationActivityDataCreator : Parcelable.Creator<AuthorizationActivityData> {
        override fun createFromParcel(input: Parcel): AuthorizationActivityData {
            return with(input) {
                // Reads clearTask, clearTop, requestCode, extras, resultCode and finishOnResult,
                // the same order writeToParcel uses. The class loader lets readBundle unmarshal
                // Parcelable values inside extras.
                AuthorizationActivityData(
                        clearTask = readInt() != 0,
                        clearTop = readInt() != 0,
                        requestCode = readInt(),
                        extras = readBundle(AuthorizationActivityData::class.java.classLoader),
                        resultCode = if (readInt() == 0) null else readInt(),
                        finishOnResult = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<AuthorizationActivityData?> {
            return arrayOfNulls(size)
        }
    }

    class AuthorizationActivityDataBuilder {
        var clearTask: Boolean = false
        var clearTop: Boolean = false
        var requestCode: Int = REQUEST_CODE_UNDEFINED
        var extras: Bundle? = null
        var resultCode: Int? = null
        var finishOnResult: Boolean = false

        fun build(): AuthorizationActivityData {
            return AuthorizationActivityData(
                    requestCode = requestCode,
                    extras = extras,
                    resultCode = resultCode,
                    clearTask = clearTask,
                    clearTop = clearTop,
                    finishOnResult = finishOnResult
            )
        }
    }

}
