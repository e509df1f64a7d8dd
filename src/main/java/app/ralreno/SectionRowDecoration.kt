package app.ralreno

import com.renlelio.android.core.recyclerview.delegate.adapter.BaseRowTypeAdapter

import list.decoration.PageItemDecoration

/**
 * This class adds no behaviour and forwards every argument unchanged to PageItemDecoration.
 */
class SectionRowDecoration(
    spanCount: Int,
    verticalSpacing: Int,
    horizontalSpacing: Int,
    adapter: BaseRowTypeAdapter,
    smallestSize: Int
) : PageItemDecoration(spanCount, verticalSpacing, horizontalSpacing, adapter, smallestSize)
