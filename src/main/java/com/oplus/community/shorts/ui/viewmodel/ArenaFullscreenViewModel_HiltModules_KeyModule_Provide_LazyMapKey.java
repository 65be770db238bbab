/*
 * Holds the class-name string that serves as the lazy key for KeyModule's entry. keepFieldType
 * keeps ArenaFullscreenViewModel referenced beside that name.
 */
package com.oplus.community.shorts.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ArenaFullscreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel";

  @KeepFieldType
  static ArenaFullscreenViewModel keepFieldType;
}
