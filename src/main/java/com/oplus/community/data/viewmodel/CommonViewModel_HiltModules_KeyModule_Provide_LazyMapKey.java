/*
 * Holds the class-name string behind the lazy map key of KeyModule.provide, plus a typed field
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
public final class CommonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Must match the string used for the BindsModule key, since both maps are keyed by this name.
  public static String lazyClassKeyName = "com.oplus.community.data.viewmodel.CommonViewModel";

  @KeepFieldType
  static CommonViewModel keepFieldType;
}
