/*
 * Holds the class-name string used as the lazy map key of BindsModule's binding, plus a field
 * whose type ties that string to the view model class.
 */
package com.oplus.community.sticker.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class StickerGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's binary class name to match the map key.
   */
  public static String lazyClassKeyName = "com.oplus.community.sticker.ui.viewmodels.StickerGridViewModel";

  @KeepFieldType
  static StickerGridViewModel keepFieldType;
}
