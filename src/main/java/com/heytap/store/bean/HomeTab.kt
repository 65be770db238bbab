package com.heytap.store.bean

/**
 * Home page tab enum
 */
enum class HomeTab(
  val index: Int,
  val pageGroup: String,
) {
  /**
   * Index values run from 0 to 3 in declaration order.
   */
  HOME(0, "Home"),
  CATEGORY(1, "Category"),
  DISCOVERY(2, "Discovery"),
  ME(3, "Me")
}
