/*
 * Holds an optional title and subtitle as a UGC component.
 */
package com.renlelio.android.ugc.domain.models

import com.renlelio.android.core.models.ui.UgcComponent

class UgcComponentHeaderModel(val title: String?, val subtitle: String?) : UgcComponent()
