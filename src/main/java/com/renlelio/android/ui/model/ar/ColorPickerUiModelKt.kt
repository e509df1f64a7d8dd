/*
 * True only for a selected, decorated Christmas tree swatch.
 */
package com.renlelio.android.ui.model.ar

fun ColorPickerUiModel.isDecoration() = isSelected && isXmasTree && decoratedXmasTrees
