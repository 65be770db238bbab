/*
 * Holds the fully qualified class name used as the lazy class key for BindsModule's map entry. The
 * keepFieldType field keeps ArenaFullscreenViewModel referenced next to that name.
 */
package com.oplus.community.shorts.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ArenaFullscreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel";

  @KeepFieldType
  static ArenaFullscreenViewModel keepFieldType;
}
