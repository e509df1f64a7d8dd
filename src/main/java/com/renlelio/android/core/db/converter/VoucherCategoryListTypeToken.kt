/*
 * TypeToken subclass that keeps the generic List<VoucherCategory> type, which erasure would
 * otherwise hide from Gson.
 */
package com.renlelio.android.core.db.converter

import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.db.entities.VoucherCategory

class VoucherCategoryListTypeToken : TypeToken<List<VoucherCategory>>()
