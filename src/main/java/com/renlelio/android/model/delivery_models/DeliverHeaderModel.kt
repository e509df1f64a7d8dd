/*
 * Header row model carrying its header text; type and adapter id both default to DELIVER_HEADER.
 */
package com.renlelio.android.model.delivery_models

import app.ui.stub.ViewTypes

class DeliverHeaderModel @JvmOverloads constructor(val header: String,
                         override val type: String = "DELIVER_HEADER",
                         override val adapterItemId: String = "DELIVER_HEADER"
) : ViewTypes(true)
