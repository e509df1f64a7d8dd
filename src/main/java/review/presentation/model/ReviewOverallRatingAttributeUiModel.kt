package review.presentation.model

import app.ui.stub.ViewTypes

/**
 * @property name The name of this rating.
 * @property value The value of this rating.
 * @property highestValue The highest value of this rating.
 * @property lowestValueLabel Text describing the lowest value.
 * @property highestValueLabel Text describing the highest value.
 * @property multiFilledSections Indicates whether the rating sections are filled from the first
 * one up to the current value, or only the section of the current value is filled.
 * @property isFullScreenSize Indicates whether this attribute will be full width or not.
 * @property type The view holder type for this attribute.
 */
data class ReviewOverallRatingAttributeUiModel(
  val name: String,
  val value: Int,
  val highestValue: Int,
  val lowestValueLabel: String,
  val highestValueLabel: String,
  val order: Int,
  val multiFilledSections: Boolean,
  override val isFullScreenSize: Boolean,
  override val type: String
) : ViewTypes(isFullScreenSize) {
  /**
   * Keyed by name, so two attributes sharing a name get the same adapter id. Unlike most models
   * here, the ViewTypes flag follows isFullScreenSize instead of being fixed to true.
   */
  override val adapterItemId: String = name
}
