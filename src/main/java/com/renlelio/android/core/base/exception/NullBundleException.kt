/*
 * Unchecked exception whose fixed message reports that a required Bundle was null.
 */
package com.renlelio.android.core.base.exception

class NullBundleException : RuntimeException("Bundle shouldn't be null!!!")
