package com.renlelio.android.home.model.ui

import app.ui.stub.ViewTypes as Product2

data class UISeparatorModel(val background: String,
                            override val type: String = "SEPARATOR",
                            override val adapterItemId: String = background) : Product2(true)
