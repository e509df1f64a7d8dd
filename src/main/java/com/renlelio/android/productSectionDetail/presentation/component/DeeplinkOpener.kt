package com.renlelio.android.productSectionDetail.presentation.component

import android.content.Context
import android.net.Uri
import navigation.Navigator

/** Opens this app link in the activity's current nav host. */
fun Uri?.openDeeplink(context: Context) = Navigator.navigateToUri(context, this)
