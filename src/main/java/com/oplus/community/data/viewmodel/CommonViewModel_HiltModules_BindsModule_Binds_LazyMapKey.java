/*
 * Holds the class-name string behind the lazy map key of BindsModule.binds, plus a typed field
 * that keeps CommonViewModel referenced.
 */
package com.oplus.community.data.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class providing lazy map key for a {@link ViewModel}.
 */
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class CommonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must name CommonViewModel exactly, since the map is keyed by this string.
  public static String lazyClassKeyName = "com.oplus.community.data.viewmodel.CommonViewModel";

  @KeepFieldType
  static CommonViewModel keepFieldType;
}
