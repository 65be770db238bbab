/*
 * Gives KeyModule's lazy class key GalleryViewModel's name as a string. The annotations let code
 * shrinking keep the class and rewrite the string if it is renamed.
 */
package com.oplus.microfiche.ui.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GalleryViewModel galleryViewModel;

  public static String lazyClassKeyName = "com.oplus.microfiche.ui.gallery.GalleryViewModel";
}
