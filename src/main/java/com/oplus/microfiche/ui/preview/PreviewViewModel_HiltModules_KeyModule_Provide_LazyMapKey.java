/*
 * Gives KeyModule's lazy class key PreviewViewModel's name as a string. The annotations let code
 * shrinking keep the class and rewrite the string if it is renamed.
 */
package com.oplus.microfiche.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PreviewViewModel previewViewModel;

  public static String lazyClassKeyName = "com.oplus.microfiche.ui.preview.PreviewViewModel";
}
