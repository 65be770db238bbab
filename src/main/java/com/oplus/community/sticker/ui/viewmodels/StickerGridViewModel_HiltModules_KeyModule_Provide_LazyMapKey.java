/*
 * Holds the class-name string used as the lazy map key of KeyModule's key-set entry, plus a field
 * of the view model type that ties the string to the class.
 */
package com.oplus.community.sticker.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class StickerGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's binary class name to match the key-set map.
   */
  public static String lazyClassKeyName = "com.oplus.community.sticker.ui.viewmodels.StickerGridViewModel";

  @KeepFieldType
  static StickerGridViewModel keepFieldType;
}
