/*
 * Represents a bundle's product code as a list item whose id defaults to the code.
 */
package com.renlelio.android.model.product_info.bundle

import app.ui.stub.ViewTypes

data class BundleProductCodeModel(
		val code: String = "",
		override val type: String = "BUNDLE_PRODUCT_CODE",
		override val adapterItemId: String = code) : ViewTypes(false)
