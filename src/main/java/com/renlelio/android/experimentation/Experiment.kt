/*
 * Each constant ties an experiment to the id that ExperimentationManager matches against the
 * customData uniqueId of cached experiment settings. Only that string is ever compared, so
 * renaming a constant changes nothing at runtime, while editing its id changes which settings it
 * resolves to.
 */
package com.renlelio.android.experimentation

enum class Experiment(val uniqueId: String) {
  /**
   * Unlike the other constants, this id is not in UUID form.
   */
  DUMMY_EXPERIMENT("FOR_TEST"),
  DELIVERY_HIGHLIGHT_ON_PDP("07e0156d-9628-4342-9b61-c3d464e7ce13"),
  SUGGESTED_SEARCHES_WITH_DEPARTMENTS("e9b8a23e-ad0f-4169-a124-504bcff2130e"),
  CHECK_IN_STORE_STOCK_CHIP("67f0b7d1-e755-496d-a834-ae4948a1ee2b"),
  ACCOUNT_RETURN_ALL_ORDERS("cbb0dee5-f571-45cf-887a-e261fdd1682d"),
  BASKET_PROMO_MESSAGES("d36f33aa-93c2-408f-a472-2f50884519f6"),
  TRUE_TO_SIZE("fc544bb4-6d63-44b9-9dd3-6483803ee22a"),
  HOMEPAGE_PREFERENCE_SETTINGS("8be98c37-4c7b-457b-b4bf-92f525562f5d"),
  BOTTOM_CHECKOUT_BASKET("dc1a2a9c-7581-4d81-a4ca-f21b7d023535"),
  PDP_SOCIAL_PROOF("450317f9-1731-4d06-9244-ba51eb088ce5"),
  PLP_SINGLE_GRID_VIEW("23670c04-f9d0-47f1-b82b-783b470eafaa"),
  PDP_VIEW_AA("b8d15b09-2a85-446b-9c7e-522a3ee2f59e"),
  BASKET_VIEW_AA("880efe7c-884a-492b-b85f-3d697fa509ac"),
  PDP_SOCIAL_PROOF_TOP_BOTTOM("96fe6461-ec27-4f8f-b4d6-cf7ff2027506"),
  PDP_SOCIAL_PROOF_BOTTOM_FADE("9389144e-a091-4ec3-9c66-c7dc65641062"),
  HIGHLIGHTED_REVIEW_WITH_BEST_REVIEW("0ab24c99-1b06-4311-b917-c96711e5e1ee"),
  PRODUCT_NOT_RESERVED_MESSAGE("70988505-14d5-4ec8-b774-f6e831368b69"),
  PLP_VIEW_AA("69c6b062-2c14-4584-84c5-dc21c1be4b40"),
  SEARCH_TRENDING_SEARCHES("71dc96ba-4d9a-4484-a4f3-28902202026a"),
  EXPRESS_CHECKOUT("4bf0d815-53f8-44d6-88cb-953d11b0b741")
}
