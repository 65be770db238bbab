/*
 * Dagger factory that builds a GalleryViewModel from a Context and a SavedStateHandle. create()
 * stores the two providers, and each get() reads them and passes the values to newInstance(). The
 * qualifier metadata marks the Context as the application-qualified one.
 */
package com.oplus.microfiche.ui.gallery;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GalleryViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Both providers are read on every call, so each get() builds a new view model unless the
    // caller keeps the result.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GalleryViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static GalleryViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
    return new GalleryViewModel(context, savedStateHandle);
  }
}
