/*
 * A separator row model whose adapter item ID defaults to the background string itself.
 */
package com.renlelio.android.home.model.ui

import app.ui.stub.ViewTypes

data class UISeparatorModel(val background: String,
                            override val type: String = "SEPARATOR",
                            override val adapterItemId: String = background) : ViewTypes(true)
