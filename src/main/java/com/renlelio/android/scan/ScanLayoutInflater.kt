/*
 * Provides CaptureActivity's default binding inflater, a function object that inflates
 * ActivityCaptureBinding from a LayoutInflater.
 */
package com.renlelio.android.scan

import android.view.LayoutInflater
import com.renlelio.android.databinding.ActivityCaptureBinding

object ScanLayoutInflater : (LayoutInflater) -> ActivityCaptureBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCaptureBinding {
        return ActivityCaptureBinding.inflate(inflater)
    }
}
