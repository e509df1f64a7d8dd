package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

class Price {

    /**
     * Nullable despite the default, so callers must handle a null domestic amount.
     */
    @b_2("domestic") var domestic: Money? = Money()
}
