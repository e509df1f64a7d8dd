/*
 * Abstract base that combines the ViewTypes superclass, constructed with true, with Parcelable for
 * its subclasses.
 */
package com.renlelio.android.core.models.ui

import android.os.Parcelable
import app.ui.stub.ViewTypes

abstract class BaseBottomSheetUiModel : ViewTypes(true), Parcelable
