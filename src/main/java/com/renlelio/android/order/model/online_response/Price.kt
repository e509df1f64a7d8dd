package com.renlelio.android.order.model.online_response

import c8.b_2

class Price {

    /**
     * Nullable despite the default, so callers must handle a null domestic amount.
     */
    @b_2("domestic") var domestic: Money? = Money()
}
